// Stand-in for the Firebase Realtime Database client's ValueEventListener
// (called back with a snapshot when the value is read, or with an error when it can't be).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
