// Stand-in for the obfuscated Firebase Realtime Database client: plays DatabaseError
// (why a read failed, e.g. no database location set or an unreadable/unparseable tree).
package com.google.firebase.database;

public final class b {
    private final String reason;

    b(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + reason;
    }
}
