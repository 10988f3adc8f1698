// Stand-in for the support library's PagerAdapter: the four calls the pager makes.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** Number of pages. */
    public abstract int getCount();

    /** Whether view is the view of the page object. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Builds the page at position, adds its view to container, and returns the page object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page object at position from container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
