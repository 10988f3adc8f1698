/*
 * Starts a one-time read of appTable/versionCode from the Firebase Realtime Database and reports
 * the outcome only through AppSettings static fields. The return value tells whether the read was
 * registered: 1 on success, 0 if registering threw, after recording the error. The listener runs
 * later and, unless the check was abandoned, stores the code or the error and clears
 * versionCheckPending, which the caller polls.
 */
package lanberex.batterykabaap;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public final class VersionFetcher {

    public static int fetchVersionCode() {
        try {
            final DatabaseReference dr = FirebaseDatabase.getInstance().getReference();
            dr.child("appTable").child("versionCode").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public final void onDataChange(final DataSnapshot dataSnapshot) {
                    if (!AppSettings.versionCheckAbandoned) {
                        try {
                            // These fields are set before versionCheckPending is cleared, so the
                            // polling loop sees a finished result once pending turns false.
                            AppSettings.latestVersionCode = dataSnapshot.getValue(Integer.class);
                            AppSettings.versionCheckFailed = false;
                            AppSettings.versionCheckPending = false;
                        } catch (Exception ex) {
                            AppSettings.latestVersionCode = 0;
                            AppSettings.versionCheckError = ex.toString();
                            AppSettings.versionCheckFailed = true;
                            AppSettings.versionCheckPending = false;
                        }
                    }
                }

                @Override
                public final void onCancelled(final DatabaseError databaseError) {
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
