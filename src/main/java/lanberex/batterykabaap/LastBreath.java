/*
 * Shows a dialog-styled fatal-error screen: a bold "Fatal Error" title, a fixed explanation
 * followed by the "errorMessage" extra, and a Close button that finishes with RESULT_OK. Unlike
 * the message box, it measures the display width itself and derives every size from it, without
 * using AppSettings. After the content is installed, it unmutes the ring, notification, music and
 * system audio streams. On API 23 and later it uses adjustStreamVolume with ADJUST_UNMUTE; earlier
 * versions use setStreamMute(false).
 */
package lanberex.batterykabaap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LastBreath extends android.support.v7.app.AppCompatActivity
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		this.setTheme(R.style.Theme_AppCompat_Dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setTitle(Html.fromHtml("<font color=\"#000000\"></font>"));
        Drawable dWindow = getResources().getDrawable(R.drawable.shape_rounded_rect);
        this.getWindow().setBackgroundDrawable(dWindow);
        DisplayMetrics outMetrics = new DisplayMetrics ();
        WindowManager wm = this.getWindowManager();
        Display dd = wm.getDefaultDisplay();
        // All sizes below are fractions of this pixel width. A 1080 px display gives a 972 px
        // title, 810 px details, 72 px top margins and 27 px side margins.
        dd.getMetrics(outMetrics);
        int windowWidth = outMetrics.widthPixels;

		LinearLayout parentLayout = new LinearLayout(this);

		parentLayout.setOrientation(LinearLayout.VERTICAL);
		parentLayout.setGravity(Gravity.CENTER);
		parentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

		TextView tvTitle = new TextView(this);
		tvTitle.setTextColor(getResources().getColor(R.color.black));
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setTypeface(null, Typeface.BOLD);
		// The text size is read in pixels and written back in pixels, so multiplying by 1.5 gives
		// exactly 1.5 × the default size with no second density scaling.
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(tvTitle.getTextSize()*1.5));
		tvTitle.setText("Fatal Error");
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.width = (9 * windowWidth) / 10;
		lParams.gravity = Gravity.CENTER;
	    // The title and details weights of 2 and 7 split any leftover height 2:7; the Close button
	    // has no weight and keeps its wrapped size.
	    lParams.weight = 2.0f;
	    tvTitle.setLayoutParams(lParams);
	    parentLayout.addView(tvTitle);

		String errorDetails = "";

		Bundle bundle = this.getIntent().getExtras();

        if (bundle != null)
    	{
    		// Without extras the details stay empty. With extras this default survives if the
    		// message is missing or the read throws.
    		errorDetails = "No error details are available, sorry.";

    		try
    		{
    			errorDetails = bundle.getString("errorMessage", errorDetails);
    		}
    		catch (Exception e){}
      	}

		TextView tvDetails = new TextView(this);
		tvDetails.setTextColor(getResources().getColor(R.color.black));
		tvDetails.setGravity(Gravity.CENTER);
		// The error details follow after a blank line. They are empty when the intent had no
		// extras.
		tvDetails.setText("A fatal error has occurred and this app will now close. Following details are available regarding the error. You can kindly send this screen shot to support@example.com for bug fixes & appropriate correction in future.\n\n" + errorDetails);

		LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams1.width = (3 * windowWidth) / 4;
		lParams1.topMargin = windowWidth / 15;
		lParams1.leftMargin = windowWidth / 40;
		lParams1.rightMargin = windowWidth / 40;
		lParams1.gravity = Gravity.CENTER;
	    lParams1.weight = 7.0f;
	    tvDetails.setLayoutParams(lParams1);
	    parentLayout.addView(tvDetails);

	    TouchHighlightView btnClose = new TouchHighlightView(this);
    	btnClose.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_rect_maroon_white));
    	btnClose.setTextColor(getResources().getColor(R.color.black));
    	btnClose.setTypeface(null,Typeface.BOLD);
    	// tvTitle.getTextSize() already returns the enlarged size, so Close text ends up at 3 ×
    	// the default size.
    	btnClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(tvTitle.getTextSize()*2));
    	btnClose.setText("Close");
    	// Dropping the font padding keeps the large Close text centred within its minimum size of
    	// half the width by an eighth of the width (540 × 135 px on a 1080 px display).
    	btnClose.setIncludeFontPadding(false);
    	btnClose.setGravity(Gravity.CENTER);
    	btnClose.setMinimumWidth(windowWidth / 2);
    	btnClose.setMinimumHeight(windowWidth / 8);

    	btnClose.setOnClickListener(new OnClickListener()
    	{
			@Override
			public void onClick(View v)
			{
		    	LastBreath.this.setResult(Activity.RESULT_OK);
		    	LastBreath.this.finish();
			}
    	});

    	LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	lParams2.topMargin = windowWidth / 15;
    	lParams2.bottomMargin = windowWidth / 15;
    	lParams2.gravity = Gravity.CENTER;
    	btnClose.setLayoutParams(lParams2);
    	parentLayout.addView(btnClose);

        super.onCreate(savedInstanceState);
        this.setContentView(parentLayout);

        AudioManager myAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // ADJUST_UNMUTE exists from API 23 (M), and setStreamMute is deprecated there. The flag 0
        // changes each stream without showing volume UI or playing a sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
	        myAudioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
	        myAudioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0);
			myAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
			myAudioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);
        }
        else
        {
			myAudioManager.setStreamMute(AudioManager.STREAM_RING, false);
			myAudioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
			myAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			myAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        }
    }
}
