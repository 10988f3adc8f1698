// Stand-in for the obfuscated support library's ActionBar: a thin wrapper that applies the action
// bar calls to a platform Toolbar.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

public class a {
    private final Activity activity;
    private final Toolbar toolbar;
    private View customView;
    private boolean showCustom;

    a(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    /** Shows the custom view. */
    public void a() {
        showCustom = true;
        if (customView != null) {
            customView.setVisibility(View.VISIBLE);
        }
    }

    /** Turns the home-as-up arrow on or off. */
    public void a(boolean up) {
        if (!up) {
            toolbar.setNavigationIcon(null);
            return;
        }
        TypedArray attrs = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(attrs.getDrawable(0));
        attrs.recycle();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /** Hides the title. */
    public void b() {
        toolbar.setTitle(null);
    }

    /** Hides the logo. */
    public void c() {
        toolbar.setLogo(null);
    }

    /** Puts the custom view into the bar, filling it. */
    public void a(View view) {
        if (customView != null) {
            toolbar.removeView(customView);
        }
        customView = view;
        view.setVisibility(showCustom ? View.VISIBLE : View.GONE);
        toolbar.addView(view, new Toolbar.LayoutParams(
                Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
    }

    /** Sets the bar's background. */
    public void a(Drawable background) {
        toolbar.setBackground(background);
    }

    /** The bar's height in pixels (0 until it has been laid out). */
    public int e() {
        return toolbar.getHeight();
    }
}
