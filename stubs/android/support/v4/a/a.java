// Stand-in for the obfuscated support library's ActivityCompat permission request: hands the
// request to the platform (API 23+; earlier versions grant at install time, so nothing is asked).
package android.support.v4.a;

import android.app.Activity;
import android.os.Build;

public final class a {
    private a() {
    }

    /** Requests the permissions; the result comes to onRequestPermissionsResult with requestCode. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
