// Stand-in for the obfuscated Firebase Realtime Database client: plays the value converter
// (turns a value read from the tree into the requested class; only what the app asks for).
package com.google.android.gms.c;

public final class ro {
    private ro() {}

    /**
     * Converts value to cls, which the app asks only as Integer: an integral number that fits in
     * an int becomes an Integer; anything else (null, a String, an object, 9.5, too large) throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T a(Object value, Class<T> cls) {
        if (value instanceof Number) {
            Number n = (Number) value;
            long lv = n.longValue();
            if (n.doubleValue() == (double) lv && lv >= Integer.MIN_VALUE && lv <= Integer.MAX_VALUE) {
                return (T) Integer.valueOf((int) lv);
            }
        }
        throw new RuntimeException("Failed to convert value of type "
                + (value == null ? "null" : value.getClass().getName()) + " to " + cls.getName());
    }
}
