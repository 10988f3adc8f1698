// Stand-in for the Firebase Realtime Database client's DatabaseError
// (why a read failed, e.g. no database location set or an unreadable/unparseable tree).
package com.google.firebase.database;

public final class DatabaseError {
    private final String reason;

    DatabaseError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + reason;
    }
}
