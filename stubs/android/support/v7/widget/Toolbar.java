// Stand-in for the obfuscated support library's Toolbar: the platform android.widget.Toolbar plus
// the small content-insets helper (f() / m_2) that the app calls.
package android.support.v7.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    /** Content-insets helper; exists after f(). */
    public Insets m_2;

    public Toolbar(Context context) {
        super(context);
    }

    /** Makes sure the insets helper exists. */
    public void f() {
        if (m_2 == null) {
            m_2 = new Insets(this);
        }
    }

    /** Sets the toolbar's absolute content insets. */
    public static final class Insets {
        private final android.widget.Toolbar toolbar;

        Insets(android.widget.Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void b(int left, int right) {
            toolbar.setContentInsetsAbsolute(left, right);
        }
    }
}
