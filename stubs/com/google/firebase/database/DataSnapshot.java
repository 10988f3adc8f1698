// Stand-in for the Firebase Realtime Database client's DataSnapshot: the value read at a path
// (null when nothing is there), converted on request.
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The value as valueType, which the app asks only as Integer: an integral number that fits in
     * an int becomes an Integer; anything else (null, a String, an object, 9.5, too large) throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value instanceof Number) {
            Number n = (Number) value;
            long lv = n.longValue();
            if (n.doubleValue() == (double) lv && lv >= Integer.MIN_VALUE && lv <= Integer.MAX_VALUE) {
                return (T) Integer.valueOf((int) lv);
            }
        }
        // A null value throws here, unlike Firebase, which returns null when nothing is at the
        // path.
        throw new RuntimeException("Failed to convert value of type "
                + (value == null ? "null" : value.getClass().getName()) + " to " + valueType.getName());
    }
}
