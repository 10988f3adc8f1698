/*
 * Shows a small dialog-styled screen that tells the user whether a newer build is available and
 * offers a link to the store listing. If AppSettings already holds a remote version code above
 * this build's, onCreate builds the expired message with Cancel and Update buttons straight away.
 * Otherwise it shows a progress animation, a hidden Update button and a Close button, and starts
 * VersionCheckTask. That task calls VersionFetcher on a background thread and polls the shared
 * AppSettings flags that the database callback sets, then onPostExecute rewrites the message and
 * buttons on the UI thread.
 */
package lanberex.batterykabaap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UpdateVersion extends android.support.v7.app.AppCompatActivity{

    /**
     * Set only on the checking path, read by checkVersion for the no-network test, and cleared in
     * onDestroy; being static, it is shared by every instance of this screen.
     */
    private static ConnectivityManager connectivityManager;
    Context context;
    ImageView progressImage;
    RelativeLayout buttonLayout;
    TextView messageView;
    TextView dismissButton;
    TextView updateButton;
    LinearLayout contentLayout;
    String upToDateMessage;
    String expiredMessage;

    //Local version checking flags
    boolean hasError = false;
    /**
     * hasError and errorMessage are written by VersionCheckTask on its background thread and read
     * in onPostExecute, which runs after doInBackground returns.
     */
    String errorMessage = "";

    //Animation Box
    int widthUnits = 8;
    /**
     * Size of the progress animation in grid cells: with unitCellSize 60 it is 480 by 60 pixels,
     * the same size passed to loadConnectionAnimation.
     */
    int heightUnits = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before anything reads AppSettings sizes, since the layout below is computed from
        // screenWidth, unitCellSize and scaleXLarge; the bundle passed in is the one filled by
        // onSaveInstanceState.
        AppSettings.initialize(this, savedInstanceState);
        context = this;

        upToDateMessage = "This version of " + context.getString(R.string.app_name) + " is up-to-date. No further update is available at present.";
        expiredMessage = "This version of the app has expired. Please check for the updates & download the latest version today.";

        // Loads the animation at exactly the progress image's pixel size; the checking path starts
        // it only when AppSettings.animationFailed is false.
        AppSettings.loadConnectionAnimation(context, AppSettings.unitCellSize * widthUnits, AppSettings.unitCellSize * heightUnits);

        // The theme and the no-title feature are set before setContentView at the end of the
        // method, which requestWindowFeature needs; the transparent window background lets the
        // rounded content shape act as the dialog's outline.
        setTheme(R.style.Theme_AppCompat_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Drawable d = getResources().getDrawable(R.drawable.shape_transparent_background);
        getWindow().setBackgroundDrawable(d);
        this.setTitle("");

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.shape_rounded_rect_maroon_white));

        //the already known remote version code is newer than this build (8)
        if(AppSettings.latestVersionCode > 8){
            // In this branch no network check is made and no task starts, so the screen opens
            // directly in the expired state.
            messageView = new TextView(this);
            messageView.setBackgroundColor(getResources().getColor(R.color.transparent));
            messageView.setTextColor(getResources().getColor(R.color.darkslategray));
            messageView.setTypeface(null, Typeface.BOLD);
            // Scales the default text size by scaleXLarge in pixels; the checking branch leaves
            // its message unscaled until onPostExecute shows a success result, so error text keeps
            // the default size.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (messageView.getTextSize() * AppSettings.scaleXLarge));
            messageView.setText(expiredMessage);
            messageView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

            // Message width is two thirds of the screen, e.g. 720 px on a 1080 px screen, with one
            // cell of margin on the left, right and top.
            LinearLayout.LayoutParams messageViewParams = new LinearLayout.LayoutParams(((AppSettings.screenWidth * 2) / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
            messageViewParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            messageViewParams.leftMargin = AppSettings.unitCellSize;
            messageViewParams.rightMargin = AppSettings.unitCellSize;
            messageViewParams.topMargin = AppSettings.unitCellSize;
            messageView.setLayoutParams(messageViewParams);
            contentLayout.addView(messageView);

            buttonLayout = new RelativeLayout(this);
            buttonLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

            dismissButton = new TextView(this);
            dismissButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_rect_darkslategray_no_border));
            dismissButton.setTextColor(getResources().getColor(R.color.offwhite));
            dismissButton.setTypeface(null, Typeface.BOLD);
            dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dismissButton.getTextSize() * AppSettings.scaleXLarge));
            dismissButton.setText("Cancel");
            dismissButton.setGravity(android.view.Gravity.CENTER);
            // The cast truncates: unitCellSize 45 gives a 67 px minimum height, alongside a 135 px
            // minimum width.
            dismissButton.setMinimumHeight((int) ((1.5 * AppSettings.unitCellSize)));
            dismissButton.setMinimumWidth((3 * AppSettings.unitCellSize));

            RelativeLayout.LayoutParams dismissButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Cancel sits at the left edge and Update at the right edge of the same
            // RelativeLayout, each inset by one cell.
            dismissButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            dismissButtonParams.leftMargin = AppSettings.unitCellSize;
            dismissButton.setLayoutParams(dismissButtonParams);
            buttonLayout.addView(dismissButton);

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Both buttons finish with RESULT_CANCELED, so the caller gets the same result
                    // whether the user cancels or goes to the store.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            updateButton = new TextView(this);
            updateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_rect_darkslategray_no_border));
            updateButton.setTextColor(getResources().getColor(R.color.offwhite));
            updateButton.setTypeface(null, Typeface.BOLD);
            updateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (updateButton.getTextSize() * AppSettings.scaleXLarge));
            updateButton.setText("Update");
            updateButton.setGravity(android.view.Gravity.CENTER);
            updateButton.setMinimumHeight((int) ((1.5 * AppSettings.unitCellSize)));
            updateButton.setMinimumWidth((3 * AppSettings.unitCellSize));

            RelativeLayout.LayoutParams updateButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            updateButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            updateButtonParams.rightMargin = AppSettings.unitCellSize;
            updateButton.setLayoutParams(updateButtonParams);
            buttonLayout.addView(updateButton);

            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Tries the store app's market URI first; if startActivity throws, for example
                    // ActivityNotFoundException when no app handles it, it retries with the web
                    // URL, and if that fails too the click only closes the screen.
                    // FLAG_ACTIVITY_NEW_TASK opens the store in its own task.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=lanberex.batterykabaap"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception anfe1) {
                        try {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=lanberex.batterykabaap"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception anfe2) {
                            //Do absolutely nothing
                        }
                    }
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }else{
            messageView = new TextView(this);
            messageView.setBackgroundColor(getResources().getColor(R.color.transparent));
            messageView.setTextColor(getResources().getColor(R.color.darkslategray));
            messageView.setTypeface(null, Typeface.BOLD);
            // The text size is not scaled here; onPostExecute scales it only when it replaces the
            // text with the up-to-date or expired message.
            messageView.setText("Checking for updates...");
            messageView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams messageViewParams = new LinearLayout.LayoutParams(((AppSettings.screenWidth * 2) / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
            messageViewParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            messageViewParams.leftMargin = AppSettings.unitCellSize;
            messageViewParams.rightMargin = AppSettings.unitCellSize;
            messageViewParams.topMargin = AppSettings.unitCellSize;
            messageView.setLayoutParams(messageViewParams);
            contentLayout.addView(messageView);

            progressImage = new ImageView(this);
            // When the animation could not be loaded the image stays blank but still takes its
            // space until onPostExecute removes it.
            if (!AppSettings.animationFailed) {
                progressImage.setBackgroundDrawable(AppSettings.connectionAnimation);
            }
            progressImage.setClickable(false);
            LinearLayout.LayoutParams progressImageParams = new LinearLayout.LayoutParams(AppSettings.unitCellSize * widthUnits, AppSettings.unitCellSize * heightUnits);
            progressImageParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            // Half a cell of top margin, e.g. 30 px with unitCellSize 60.
            progressImageParams.topMargin = (AppSettings.unitCellSize / 2);
            progressImage.setLayoutParams(progressImageParams);
            contentLayout.addView(progressImage);
            if (!AppSettings.animationFailed) {
                AppSettings.connectionAnimation.start();
            }

            buttonLayout = new RelativeLayout(this);
            buttonLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

            dismissButton = new TextView(this);
            dismissButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_rect_darkslategray_no_border));
            dismissButton.setTextColor(getResources().getColor(R.color.offwhite));
            dismissButton.setTypeface(null, Typeface.BOLD);
            dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dismissButton.getTextSize() * AppSettings.scaleXLarge));
            dismissButton.setText("Close");
            dismissButton.setGravity(android.view.Gravity.CENTER);
            dismissButton.setMinimumHeight((int) ((1.5 * AppSettings.unitCellSize)));
            dismissButton.setMinimumWidth((3 * AppSettings.unitCellSize));

            RelativeLayout.LayoutParams dismissButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Close is centred while the check runs; if the result shows a newer version,
            // onPostExecute moves it to the left edge and renames it Cancel to match the expired
            // layout.
            dismissButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dismissButton.setLayoutParams(dismissButtonParams);
            buttonLayout.addView(dismissButton);

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            updateButton = new TextView(this);
            updateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_rect_darkslategray_no_border));
            updateButton.setTextColor(getResources().getColor(R.color.offwhite));
            updateButton.setTypeface(null, Typeface.BOLD);
            updateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (updateButton.getTextSize() * AppSettings.scaleXLarge));
            updateButton.setText("Update");
            updateButton.setGravity(android.view.Gravity.CENTER);
            updateButton.setMinimumHeight((int) ((1.5 * AppSettings.unitCellSize)));
            updateButton.setMinimumWidth((3 * AppSettings.unitCellSize));
            // INVISIBLE rather than GONE keeps the button in the layout, so onPostExecute can show
            // it later without new layout params.
            updateButton.setVisibility(View.INVISIBLE);

            RelativeLayout.LayoutParams updateButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            updateButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            updateButtonParams.rightMargin = AppSettings.unitCellSize;
            updateButton.setLayoutParams(updateButtonParams);
            buttonLayout.addView(updateButton);

            // Same store-opening logic as the expired branch's Update button; it can only be
            // clicked after onPostExecute makes the button visible.
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=lanberex.batterykabaap"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception anfe1) {
                        try {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=lanberex.batterykabaap"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception anfe2) {
                            //Do absolutely nothing
                        }
                    }
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            // Must be assigned before the task starts, since checkVersion passes it to
            // AppSettings.isNetworkAvailable when the check fails.
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Runs checkVersion off the UI thread, because it blocks for up to about 10 seconds
            // while polling.
            new VersionCheckTask().execute();
        }
        // These params are applied to buttonLayout, not contentLayout: 1.5 cells above the buttons
        // and one below, e.g. 90 px and 60 px with unitCellSize 60.
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.topMargin = (int) (1.5 * AppSettings.unitCellSize);
        contentLayoutParams.bottomMargin = AppSettings.unitCellSize;
        contentLayoutParams.gravity = android.view.Gravity.CENTER;
        buttonLayout.setLayoutParams(contentLayoutParams);
        contentLayout.addView(buttonLayout);

        // super.onCreate runs only after the theme is set and all views are built.
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);
    }

    /**
     * The back key is ignored, so the user can close the screen only through its buttons.
     */
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Setting versionCheckAbandoned makes VersionFetcher's listener ignore a reply that
        // arrives after the screen is gone; clearing connectionAnimation leaves the static field
        // no longer pointing at this screen's drawable.
        AppSettings.connectionAnimation = null;
        AppSettings.versionCheckAbandoned = true;
        connectivityManager = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Stores AppSettings values in the bundle that onCreate hands to AppSettings.initialize
        // when the screen is recreated.
        outState.putBoolean("is_app_running", AppSettings.appRunning);
        outState.putInt("screen_width", AppSettings.screenWidth);
        outState.putInt("screen_height", AppSettings.screenHeight);
        outState.putInt("unit_cell_size", AppSettings.unitCellSize);
    }

    /**
     * A non-static inner class, so it can write the activity's hasError and errorMessage and
     * update its views in onPostExecute.
     */
    private final class VersionCheckTask extends AsyncTask<Void, Void, Void> {

        private VersionCheckTask(){}

        private Void checkVersion(){
            try{
                int count = 0;

                // Pending is raised and abandoned cleared before the fetch is registered, so the
                // listener accepts the reply and the loop below has a flag to wait on.
                AppSettings.versionCheckPending = true;
                AppSettings.versionCheckAbandoned = false;
                // A positive return only means the listener was registered; the value itself
                // arrives later through the callback, which clears versionCheckPending.
                if (VersionFetcher.fetchVersionCode() > 0) {
                    synchronized (this) {
                        // wait up to 20 x 500 ms for the database callback
                        while (AppSettings.versionCheckPending && count < 20) {
                            // wait releases this task's monitor for up to 500 ms, then the loop
                            // re-reads the shared flag; if the reply lands at 1.2 s, the third
                            // wait ends around 1.5 s with count 3 and the loop exits.
                            this.wait(500L);
                            ++count;
                        }
                        // Still pending after 20 waits, up to 10 seconds, the check is given up.
                        // Marking it abandoned keeps a late reply from overwriting the version
                        // fields.
                        if (AppSettings.versionCheckPending) {
                            hasError = true;
                            errorMessage = "Unable to get the version code due to some network error. Please try again later.\n\nError Details: Timeout happened while doing an Async task on the network.";
                            AppSettings.versionCheckPending = false;
                            AppSettings.versionCheckAbandoned = true;
                        } else if (AppSettings.versionCheckFailed) {
                            hasError = true;
                            errorMessage = "Unable to get the version code due to some network error. Please try again later.\n\nError Details: " + AppSettings.versionCheckError;
                        }
                    }
                } else {
                    // On this path VersionFetcher's own catch has already set versionCheckFailed
                    // and versionCheckError, so the details are appended.
                    AppSettings.versionCheckPending = false;
                    hasError = true;
                    errorMessage = "Unable to get the version code due to some network error. Please try again later.";
                    if (AppSettings.versionCheckFailed)
                        errorMessage += " Error Details: " + AppSettings.versionCheckError;
                }
            }catch(Exception exc){
                // Any exception in the steps above ends the check as a failure, with the exception
                // text as its details.
                AppSettings.versionCheckPending = false;
                hasError = true;
                errorMessage = "Unable to get the version code due to some network error. Please try again later.\n\nError Details: " + exc.toString();
            }
            // When the check failed and the device reports no network, the detailed message is
            // replaced by the no_internet_error_msg string resource.
            if(hasError && !AppSettings.isNetworkAvailable(connectivityManager))
                errorMessage = context.getString(R.string.no_internet_error_msg);
            return null;
        }

        @Override
        protected final Void doInBackground(Void[] params) {
            // Returns null; the outcome travels through hasError, errorMessage and
            // AppSettings.latestVersionCode instead.
            return checkVersion();
        }

        @Override
        protected final void onPostExecute(Void result){
            try {
                // Removing the image from contentLayout closes the gap between the message and the
                // buttons.
                progressImage.setVisibility(View.INVISIBLE);
                contentLayout.removeView(progressImage);
                // Errors show in red at the default text size, leaving Close centred and Update
                // hidden.
                if (hasError) {
                    messageView.setText(errorMessage);
                    messageView.setTextColor(getResources().getColor(R.color.red));
                } else {
                    // Same comparison as onCreate: a remote code above 8 switches to the expired
                    // layout, and any value up to 8 counts as up to date.
                    if (8 < AppSettings.latestVersionCode) {
                        messageView.setText(expiredMessage);
                        // getTextSize still returns the unscaled size here, so the message is
                        // scaled once, matching the expired branch of onCreate.
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (messageView.getTextSize() * AppSettings.scaleXLarge));

                        dismissButton.setText("Cancel");
                        RelativeLayout.LayoutParams dismissButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        dismissButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        dismissButtonParams.leftMargin = AppSettings.unitCellSize;
                        dismissButton.setLayoutParams(dismissButtonParams);

                        updateButton.setVisibility(View.VISIBLE);
                    } else {
                        messageView.setText(upToDateMessage);
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (messageView.getTextSize() * AppSettings.scaleXLarge));
                    }
                }
            }catch(Exception exc){}
        }
    }
}
