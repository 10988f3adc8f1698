// Stand-in for the obfuscated support library's activity base (AppCompatActivity's code): a plain
// android.app.Activity that keeps an optional Toolbar action bar (created through d().a()) above
// the content set with setContentView.
package android.support.v7.app;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class c extends Activity {
    private f delegate;

    /** The delegate whose a() gives this activity's action bar. */
    public f d() {
        if (delegate == null) {
            delegate = new f(this);
        }
        return delegate;
    }

    /** Without a bar the view is passed straight on; with one, the bar is put on top of it. */
    @Override
    public void setContentView(View view) {
        if (delegate == null || delegate.toolbar == null) {
            super.setContentView(view);
            return;
        }
        View bar = delegate.toolbar;
        // The same toolbar is re-used on every call, so take it out of the previous layout.
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight()));
        root.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /** Looks in the window first, then in the bar (which may not be in the window yet). */
    @Override
    public <T extends View> T findViewById(int id) {
        T found = super.findViewById(id);
        if (found == null && delegate != null && delegate.toolbar != null) {
            found = delegate.toolbar.findViewById(id);
        }
        return found;
    }

    // The theme's action bar height, or wrap_content if the theme has none.
    private int barHeight() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
