// Stand-in for the obfuscated Firebase Realtime Database client: plays ValueEventListener
// (called back with a snapshot when the value is read, or with an error when it can't be).
package com.google.firebase.database;

public interface m {
    void a(a snapshot);

    void a(b error);
}
