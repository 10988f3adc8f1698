// Stand-in for the obfuscated Firebase Realtime Database client: plays DataSnapshot
// (the value read at a path, reached as snapshot.a.b.a(); null when nothing is there).
package com.google.firebase.database;

public final class a {
    public final Held a;

    a(Object value) {
        this.a = new Held(new Value(value));
    }

    /** Holds the node read at the path. */
    public static final class Held {
        public final Value b;

        Held(Value b) {
            this.b = b;
        }
    }

    /** The node read from the JSON tree, or null. */
    public static final class Value {
        private final Object value;

        Value(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
