/*
 * A text view that tints its background while pressed: a touch down applies a translucent black
 * tint, and up, cancel or outside clears it. Every event is still passed on to the normal text
 * view handling.
 */
package lanberex.batterykabaap;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;

public final class TouchHighlightView extends AppCompatTextView {
    public TouchHighlightView(Context context) {
    	super(context);
        // The alpha byte of 0xffffff is zero, so the starting background is fully transparent.
        setBackgroundColor(0xffffff);
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 0x44000000 is black at about 27% opacity.
			ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(0x44000000));//light grey
			ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_ATOP);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:
			ViewCompat.setBackgroundTintList(this, null);
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
}
