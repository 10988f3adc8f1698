/*
 * Shows a dialog-styled message box whose text comes from the launching intent's "displayMessage"
 * extra, with either one OK button or a Yes/No pair, chosen by the "messageBoxType" extra.
 * onCreate builds the whole view tree in code and installs it after super.onCreate. OK and Yes
 * finish with RESULT_OK and No finishes with RESULT_CANCELED, so a caller that started the box for
 * a result learns the choice. Sizes come from AppSettings.screenWidth and
 * AppSettings.unitCellSize. AppSettings.initialize receives the saved state before any of them is
 * read, and onSaveInstanceState writes those values back into the bundle.
 */
package lanberex.batterykabaap;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DisplayMsgBox extends android.support.v7.app.AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		// This runs before screenWidth and unitCellSize are read below. When the activity is
		// recreated, the bundle it receives holds the keys written by onSaveInstanceState.
		AppSettings.initialize(this,savedInstanceState);

		// The theme and the no-title feature must be set before setContentView at the end;
		// requestWindowFeature throws if it is called after content has been installed.
		this.setTheme(R.style.Theme_AppCompat_Dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setTitle(Html.fromHtml("<font color=\"#000000\"></font>"));
        Drawable dWindow = getResources().getDrawable(R.drawable.shape_rounded_rect);
        this.getWindow().setBackgroundDrawable(dWindow);
		LinearLayout parentLayout = new LinearLayout(this);

		parentLayout.setOrientation(LinearLayout.VERTICAL);
		parentLayout.setGravity(Gravity.CENTER);
		parentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

		TextView tvMsgLabel = new TextView(this);
		tvMsgLabel.setTextColor(getResources().getColor(R.color.black));
		tvMsgLabel.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The label is half the screen wide: a 1080 px screen gives 540 px, with unitCellSize
		// margins on each side.
		lParams.width = AppSettings.screenWidth/2;
		lParams.leftMargin = AppSettings.unitCellSize;
		lParams.rightMargin = AppSettings.unitCellSize;
		lParams.gravity = Gravity.CENTER;
	    // In the vertical parent, weight 3 here against the button row's weight 1 gives the label
	    // three quarters of any leftover height.
	    lParams.weight = 3.0f;

	    Bundle bundle = this.getIntent().getExtras();

        // Without extras the label stays empty. If reading the message throws, a fixed error text
        // is shown instead.
        if (bundle != null)
    	{
    		try
    		{
    			tvMsgLabel.setText(bundle.getString("displayMessage"));
    		}
    		catch (Exception e)
    		{
    			tvMsgLabel.setText("Some error has occurred.");
    		}
      	}

	    tvMsgLabel.setLayoutParams(lParams);
	    parentLayout.addView(tvMsgLabel);

	    // A missing extra and an explicit 0 both end up as type 1, the OK box. Only types 1 and 2
	    // add buttons; any other value leaves the button row empty.
	    int messageBoxType = 0;

	    if (bundle != null)
	    	messageBoxType = bundle.getInt("messageBoxType",0);

	    if( messageBoxType == 0)
	    	messageBoxType = 1;
        LinearLayout buttonLayout = new LinearLayout(this);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        if( messageBoxType == 1)
    	{
        	TouchHighlightView btnOk = new TouchHighlightView(this);
        	btnOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_offwhite));
        	btnOk.setTextColor(getResources().getColor(R.color.darkslategray));
        	btnOk.setClickable(true);
        	btnOk.setGravity(Gravity.CENTER);
        	btnOk.setTypeface(null,Typeface.BOLD);
        	btnOk.setText("OK");
        	btnOk.setMinHeight(AppSettings.unitCellSize);

        	btnOk.setOnClickListener(new OnClickListener()
        	{
				@Override
				public void onClick(View v)
				{
			    	// OK reports RESULT_OK, the same code that Yes returns.
			    	DisplayMsgBox.this.setResult(Activity.RESULT_OK);
			    	DisplayMsgBox.this.finish();
				}
        	});

        	LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
        	lParams2.gravity = Gravity.CENTER;
        	lParams2.weight = 1.0f;
        	btnOk.setLayoutParams(lParams2);
        	buttonLayout.addView(btnOk);
    	}
    	else if ( messageBoxType == 2)
    	{
    		TouchHighlightView btnYes = new TouchHighlightView(this);
        	btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_offwhite));
        	btnYes.setTextColor(getResources().getColor(R.color.darkslategray));
        	btnYes.setClickable(true);
        	btnYes.setGravity(Gravity.CENTER);
        	btnYes.setTypeface(null,Typeface.BOLD);
        	btnYes.setText("Yes");
        	btnYes.setMinHeight(AppSettings.unitCellSize);

        	btnYes.setOnClickListener(new OnClickListener()
        	{
				@Override
				public void onClick(View v)
				{
			    	DisplayMsgBox.this.setResult(Activity.RESULT_OK);
			    	DisplayMsgBox.this.finish();
				}
        	});

        	TouchHighlightView btnNo = new TouchHighlightView(this);
        	btnNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_offwhite));
        	btnNo.setTextColor(getResources().getColor(R.color.darkslategray));
        	btnNo.setClickable(true);
        	btnNo.setGravity(Gravity.CENTER);
        	btnNo.setTypeface(null,Typeface.BOLD);
        	btnNo.setText("No");
        	btnNo.setMinHeight(AppSettings.unitCellSize);

        	btnNo.setOnClickListener(new OnClickListener()
        	{
				@Override
				public void onClick(View v)
				{
			    	// No reports RESULT_CANCELED, which is also what a caller gets if the box is
			    	// closed with Back.
			    	DisplayMsgBox.this.setResult(Activity.RESULT_CANCELED);
			    	DisplayMsgBox.this.finish();
				}
        	});

        	LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
        	// Yes and No each have weight 1, so they split the row's width equally. Their
        	// gravities push Yes to the left and No to the right.
        	lParams2.gravity = Gravity.LEFT;
        	lParams2.weight = 1.0f;
        	btnYes.setLayoutParams(lParams2);
        	buttonLayout.addView(btnYes);

        	LinearLayout.LayoutParams lParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
        	lParams3.gravity = Gravity.RIGHT;
        	lParams3.weight = 1.0f;
        	btnNo.setLayoutParams(lParams3);
        	buttonLayout.addView(btnNo);
    	}

    	// The button row fills the width and is 1.5 × unitCellSize tall, truncated to an int: a
    	// unitCellSize of 80 gives 120 px. The top margin separates the row from the message.
    	LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(1.5 * AppSettings.unitCellSize));
    	lParams1.topMargin = AppSettings.unitCellSize;
    	lParams1.weight = 1.0f;
    	buttonLayout.setLayoutParams(lParams1);
    	parentLayout.addView(buttonLayout);

        // super.onCreate runs after the views are built but before setContentView, so the theme
        // and window feature set above are already in place.
        super.onCreate(savedInstanceState);
        this.setContentView(parentLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
    	super.onSaveInstanceState(savedInstanceState);
    	// These four AppSettings values are stored under fixed keys, so the bundle that a
    	// recreated activity passes to AppSettings.initialize carries them.
    	savedInstanceState.putBoolean("is_app_running", AppSettings.appRunning);
    	savedInstanceState.putInt("screen_height", AppSettings.screenHeight);
    	savedInstanceState.putInt("screen_width", AppSettings.screenWidth);
    	savedInstanceState.putInt("unit_cell_size", AppSettings.unitCellSize);
    }

}
