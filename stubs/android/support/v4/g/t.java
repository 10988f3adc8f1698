// Stand-in for the obfuscated support library's PagerAdapter: the four calls the pager (ab) makes.
package android.support.v4.g;

import android.view.View;
import android.view.ViewGroup;

public abstract class t {
    /** Number of pages. */
    public abstract int a();

    /** Whether view is the view of the page object. */
    public abstract boolean a(View view, Object object);

    /** Builds the page at position, adds its view to container, and returns the page object. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page object at position from container. */
    public abstract void a(ViewGroup container, int position, Object object);
}
