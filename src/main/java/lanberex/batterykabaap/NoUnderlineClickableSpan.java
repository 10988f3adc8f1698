package lanberex.batterykabaap;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Removes the underline from a link.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan{

	/**
	 * Updates the visual state of the link so that it will not be underlined
	 * 
     * @param ds the text paint object used to draw the text
     */
	@Override
    public void updateDrawState(final TextPaint ds) {
        // The superclass sets the link colour first; only the underline is then turned off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
