// Stand-in for the support library's Toolbar: the platform android.widget.Toolbar, which has the
// calls the app makes (setContentInsetsAbsolute, setPadding).
package android.support.v7.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
