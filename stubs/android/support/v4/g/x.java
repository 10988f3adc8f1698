// Stand-in for the obfuscated support library's ViewCompat background tint calls: the platform
// View.setBackgroundTintList / setBackgroundTintMode.
package android.support.v4.g;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

public final class x {
    private x() {
    }

    public static void a(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static void a(View view, PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }
}
