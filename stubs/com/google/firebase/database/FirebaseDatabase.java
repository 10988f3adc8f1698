// Stand-in for the Firebase Realtime Database client's FirebaseDatabase (the instance that hands
// out references into the tree).
// The "database" is a JSON file whose path is given by the system property
// batterykabaap.database (a plain file-system path, e.g. -Dbatterykabaap.database=/tmp/db.json;
// no URL forms, no fixed address). The file is read afresh at each listener registration.
package com.google.firebase.database;

public final class FirebaseDatabase {
    /** Name of the system property giving the path of the JSON file that holds the tree. */
    public static final String SETTING = "batterykabaap.database";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference; picks up the database location from the setting (null when unset). */
    public DatabaseReference getReference() {
        // The location comes from a system property, unlike Firebase, which takes its URL from the
        // app's configuration.
        return new DatabaseReference(System.getProperty(SETTING), new String[0]);
    }
}
