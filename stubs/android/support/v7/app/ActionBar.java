// Stand-in for the support library's ActionBar: a thin wrapper that applies the action
// bar calls to a platform Toolbar.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

public class ActionBar {
    private final Activity activity;
    private final Toolbar toolbar;
    private View customView;
    private boolean showCustom;

    ActionBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    /** Shows or hides the custom view. */
    public void setDisplayShowCustomEnabled(boolean show) {
        showCustom = show;
        if (customView != null) {
            customView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Turns the home-as-up arrow on or off. */
    public void setDisplayHomeAsUpEnabled(boolean up) {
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

    /** Hides the title (showing it again is not needed here). */
    public void setDisplayShowTitleEnabled(boolean show) {
        if (!show) toolbar.setTitle(null);
    }

    /** Hides the home logo (showing it again is not needed here). */
    public void setDisplayShowHomeEnabled(boolean show) {
        if (!show) toolbar.setLogo(null);
    }

    /** Puts the custom view into the bar, filling it. */
    public void setCustomView(View view) {
        if (customView != null) {
            toolbar.removeView(customView);
        }
        customView = view;
        view.setVisibility(showCustom ? View.VISIBLE : View.GONE);
        toolbar.addView(view, new Toolbar.LayoutParams(
                Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
    }

    /** Sets the bar's background. */
    public void setBackgroundDrawable(Drawable background) {
        toolbar.setBackground(background);
    }

    /** The bar's height in pixels (0 until it has been laid out). */
    public int getHeight() {
        return toolbar.getHeight();
    }
}
