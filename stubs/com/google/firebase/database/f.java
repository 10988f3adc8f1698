// Stand-in for the obfuscated Firebase Realtime Database client: plays FirebaseDatabase
// (the instance that goes online and hands out the repository that references read from).
// The "database" is a JSON file whose path is given by the system property
// batterykabaap.database (a plain file-system path, e.g. -Dbatterykabaap.database=/tmp/db.json;
// no URL forms, no fixed address). The file is read afresh at each listener registration.
package com.google.firebase.database;

public final class f {
    /** Name of the system property giving the path of the JSON file that holds the tree. */
    public static final String SETTING = "batterykabaap.database";

    private static final f INSTANCE = new f();

    /** The repository handle that references are built on. */
    public final Repo a = new Repo();

    private f() {}

    /** The instance. */
    public static f a() {
        return INSTANCE;
    }

    /** Goes online: picks up the database location from the setting (null when unset). */
    public void c() {
        a.location = System.getProperty(SETTING);
    }

    /** The repository: where the JSON tree lives. */
    public static final class Repo {
        volatile String location;
    }
}
