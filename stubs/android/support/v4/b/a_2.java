// Stand-in for the obfuscated support library's ContextCompat permission check: asks the platform
// whether this process holds the permission.
package android.support.v4.b;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    private a_2() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
