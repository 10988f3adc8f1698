// Stand-in for the support library's ActivityCompat permission request: hands the
// request to the platform (API 23+; earlier versions grant at install time, so nothing is asked).
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    /** Requests the permissions; the result comes to onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
