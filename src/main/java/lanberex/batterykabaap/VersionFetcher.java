package lanberex.batterykabaap;

import com.google.android.gms.c.jr;
import com.google.android.gms.c.ro;
import com.google.firebase.database.d;
import com.google.firebase.database.f;
import com.google.firebase.database.m;

/**
 * Starts the version-code lookup. The outcome reaches the caller only through AppSettings fields.
 */
public final class VersionFetcher {

    /**
     * Returns 1 once the listener is registered, before any value arrives, and 0 if setup throws.
     * Callers then wait on versionCheckPending.
     */
    public static int fetchVersionCode() {
        try {
            final f database;
            database = f.a();
            database.c();
            final d dr = new d(database.a, jr.a());
            dr.a("appTable").a("versionCode").a(new m() {
                @Override
                public final void a(final com.google.firebase.database.a dataSnapshot) {
                    // Replies after the screen is gone or after the wait timed out are dropped.
                    if (!AppSettings.versionCheckAbandoned) {
                        try {
                            AppSettings.latestVersionCode = ro.a(dataSnapshot.a.b.a(), Integer.class);
                            // The failed flag is set before pending is cleared, so the waiter sees
                            // the final state when it stops waiting.
                            AppSettings.versionCheckFailed = false;
                            AppSettings.versionCheckPending = false;
                        } catch (Exception ex) {
                            // A value that can't be read as an integer counts as a failure and
                            // resets the code to 0, so no update is offered.
                            AppSettings.latestVersionCode = 0;
                            AppSettings.versionCheckError = ex.toString();
                            AppSettings.versionCheckFailed = true;
                            AppSettings.versionCheckPending = false;
                        }
                    }
                }

                @Override
                public final void a(final com.google.firebase.database.b databaseError) {
                    if (!AppSettings.versionCheckAbandoned) {
                        AppSettings.latestVersionCode = 0;
                        AppSettings.versionCheckError = databaseError.toString();
                        AppSettings.versionCheckFailed = true;
                        AppSettings.versionCheckPending = false;
                    }
                }
            });
        } catch (Exception e) {
            AppSettings.versionCheckFailed = true;
            AppSettings.versionCheckError = e.toString();
            return 0;
        }
        return 1;
    }
}
