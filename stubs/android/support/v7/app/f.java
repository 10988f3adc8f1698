// Stand-in for the obfuscated support library's activity delegate: a() creates (once) and returns
// the activity's action bar, a Toolbar wrapped in android.support.v7.app.a.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class f {
    private final Activity activity;
    private a bar;
    Toolbar toolbar; // read by c.setContentView

    f(Activity activity) {
        this.activity = activity;
    }

    /** The action bar; created on the first call and placed by the next setContentView. */
    public a a() {
        if (bar == null) {
            toolbar = new Toolbar(activity);
            bar = new a(activity, toolbar);
        }
        return bar;
    }
}
