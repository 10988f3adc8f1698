// Stand-in for the support library's AppCompatActivity: a plain android.app.Activity that keeps an
// optional Toolbar action bar (created by the first getSupportActionBar()) above the content set
// with setContentView.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AppCompatActivity extends Activity {
    private ActionBar bar;
    private Toolbar toolbar;

    /** The action bar; created on the first call and placed by the next setContentView. */
    public ActionBar getSupportActionBar() {
        if (bar == null) {
            toolbar = new Toolbar(this);
            bar = new ActionBar(this, toolbar);
        }
        return bar;
    }

    /** Without a bar the view is passed straight on; with one, the bar is put on top of it. */
    @Override
    public void setContentView(View view) {
        if (toolbar == null) {
            super.setContentView(view);
            return;
        }
        View barView = toolbar;
        // The same toolbar is re-used on every call, so take it out of the previous layout.
        if (barView.getParent() != null) {
            ((ViewGroup) barView.getParent()).removeView(barView);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(barView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight()));
        root.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /** Looks in the window first, then in the bar (which may not be in the window yet). */
    @Override
    public <T extends View> T findViewById(int id) {
        T found = super.findViewById(id);
        if (found == null && toolbar != null) {
            found = toolbar.findViewById(id);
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
