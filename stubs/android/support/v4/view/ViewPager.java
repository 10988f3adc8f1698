// Stand-in for the support library's ViewPager: a FrameLayout showing the adapter's
// current page only, moved by setCurrentItem or a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    /** Told the new position each time the page changes. */
    public static class SimpleOnPageChangeListener {
        public void onPageSelected(int position) {
        }
    }

    private final int touchSlop;
    private PagerAdapter adapter;
    private SimpleOnPageChangeListener listener;
    private int current;
    private Object page;
    private float downX;
    private float downY;

    public ViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        removePage();
        this.adapter = adapter;
        current = clamp(current);
        showPage();
    }

    public void setOnPageChangeListener(SimpleOnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Shows page item (clamped to the pages there are); the listener hears only real changes. */
    public void setCurrentItem(int item) {
        if (adapter == null) {
            current = Math.max(item, 0);
            return;
        }
        item = clamp(item);
        if (item == current && page != null) {
            return;
        }
        removePage();
        current = item;
        showPage();
        if (listener != null) {
            listener.onPageSelected(current);
        }
    }

    private int clamp(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        return Math.max(0, Math.min(item, count - 1));
    }

    private void showPage() {
        if (adapter != null && adapter.getCount() > 0) {
            page = adapter.instantiateItem(this, current); // the adapter adds the page's view itself
        }
    }

    private void removePage() {
        if (adapter == null || page == null) {
            return;
        }
        adapter.destroyItem(this, current, page);
        // Drop anything of the old page the adapter left behind.
        for (int n = getChildCount() - 1; n >= 0; n--) {
            View child = getChildAt(n);
            if (adapter.isViewFromObject(child, page)) {
                removeViewAt(n);
            }
        }
        page = null;
    }

    /** Takes over the touch from the page's views once it becomes a horizontal drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                return dx > touchSlop && dx > Math.abs(event.getY() - downY);
            default:
                return false;
        }
    }

    /** A swipe wider than a fifth of the pager moves one page: leftward to the next, rightward back. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > Math.max(touchSlop, getWidth() / 5) && Math.abs(dx) > Math.abs(dy)) {
                    setCurrentItem(dx < 0 ? current + 1 : current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
