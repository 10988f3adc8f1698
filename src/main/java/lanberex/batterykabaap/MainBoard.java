/*
 * Runs the app's settings screen and starts its background monitors, keeping nearly all shared
 * state in static AppSettings fields. onCreate takes one of three paths: it hands an alert intent
 * on to AlertMsgBox, closes a duplicate launcher instance, or sizes the screen, loads settings,
 * sets the language texts and custom action bar, and checks seven permissions. A failed check
 * shows an error screen and a message box. An OK there leads to a permission request, and
 * buildLayout runs once all seven are granted. Otherwise the first-run screen or buildLayout
 * appears directly, and onWindowFocusChanged refines the sizes once.
 */
package lanberex.batterykabaap;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Per-instance state is limited to the fields below. Screen sizes, texts and option flags are read
 * from and written to static AppSettings fields, so they outlive any single instance of this
 * activity within the process.
 */
public class MainBoard extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate. The anonymous listeners and exitAfterDelay use it as
     * their Context, so it must not be read before onCreate runs.
     */
    Context activity;
    /**
     * The action bar's title image. It is kept so the language buttons in buildLayout can swap its
     * picture to the new titleResId without rebuilding the bar.
     */
    ImageView titleView;
    /**
     * Written only by applyLanguage. It is read when onCreate builds the bar and again by each
     * language button after applyLanguage has run.
     */
    private int titleResId;
    /**
     * Index of the page shown in the pager. onCreate loads it from AppSettings.lastSelectedTab,
     * onPageSelected updates it, and onPause writes it back to preferences.
     */
    private int currentTab;
    /**
     * Guards onWindowFocusChanged so the height and cell size are recomputed and saved once per
     * instance. A recreated activity starts again at false and recomputes them.
     */
    private boolean sizeComputed = false;

    /**
     * Posts a Runnable on a Handler bound to the calling thread's looper. After time milliseconds
     * it asks MyService to stop and then calls finish(). Nothing cancels the posted Runnable, so
     * each call schedules its own stop and finish. The callers use 1000 after the back key or a
     * cancelled permission box, and 5000 after the stealth button.
     */
    private void exitAfterDelay(int time) {
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                Intent i;
                // An explicit intent for MyService, the same class that toggleNetworkService and
                // the other helpers start. The stop request therefore reaches the service those
                // helpers run.
                i = new Intent(activity, MyService.class);
                activity.stopService(i);
                finish();
            }
        }, time);
    }

    /**
     * Stores the running flag and the three size values in the Bundle that the next onCreate
     * passes to AppSettings.initialize. Whatever reads that Bundle must use these same four keys.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_app_running",AppSettings.appRunning);
        outState.putInt("screen_width", AppSettings.screenWidth);
        outState.putInt("screen_height", AppSettings.screenHeight);
        outState.putInt("unit_cell_size", AppSettings.unitCellSize);
    }

    /**
     * Only the third branch builds any UI, and the order inside it matters. The sizes must be in
     * AppSettings before the views below use them, and applyLanguage must run before titleView
     * receives titleResId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Stored before any branch, so the listeners and static helper calls further down get a
        // valid Context.
        activity = this;

        // Forward an alert message to the message box.
        Intent appIntent = getIntent();
        // The launching intent must carry an action, because getAction() is dereferenced without a
        // null test. The action is compared ignoring case. On a match, all extras are copied to
        // AlertMsgBox and this instance closes without building any views.
        if (appIntent.getAction().equalsIgnoreCase("android.intent.action.ALERT_MSG")) {
            Bundle bundle = getIntent().getExtras();
            Intent i;
            i = new Intent(getApplicationContext(), AlertMsgBox.class);
            i.putExtras(bundle);
            startActivity(i);
            // Closes this activity straight after starting the message box, so only the box
            // remains. The else chain skips the rest of onCreate.
            finish();
        } else if (!isTaskRoot() && appIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(appIntent.getAction())) {
            // App is already running -> So finish this instance.
            finish();
        } else {

            // Compute the provisional screen height, recomputed later when the window gets focus.
            DisplayMetrics metrics = new DisplayMetrics();
            // getMetrics fills in the display size in pixels. The heights of this window's status
            // and action bars are not yet subtracted; onWindowFocusChanged does that later.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            AppSettings.screenWidth = screenWidth;
            AppSettings.totalScreenHeight = screenHeight; // Backup screen height as total screen height.
            // Applying *= with a double to an int truncates toward zero. A height of 1920 becomes
            // 1632 (1920 × 0.85 = 1632.0), and a height of 1281 becomes 1088 from 1088.85.
            screenHeight *= 0.85; // Provisional layout height.
            AppSettings.screenHeight = screenHeight;

            // Unit cell size is the smaller of width / 12 and height / 17.
            if( (screenWidth / 12) < (screenHeight / 17) ) {
                AppSettings.unitCellSize = (screenWidth / 12);
            }
            else {
                AppSettings.unitCellSize = (screenHeight / 17);
            }

            // Load the settings.
            AppSettings.initialize(this,savedInstanceState);
            // The texts are set before any view that shows them is built, because the bar and
            // buildLayout read the AppSettings labels and titleResId directly.
            applyLanguage(AppSettings.language);
            // Restores the page that was showing at the last onPause. buildLayout uses this value
            // both as the pager item and as an index into the dots array.
            currentTab = AppSettings.lastSelectedTab;

            // Inflated with a null parent, so the root's layout_ attributes from XML are not
            // applied. setCustomView then attaches the view to the action bar.
            ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.my_action_bar, null);
            ActionBar actionBar = getSupportActionBar();

            // getSupportActionBar() returns null when the activity's theme has no action bar. In
            // that case the custom view is not attached to any bar.
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setCustomView(actionBarLayout);
                // The custom view's parent is cast to Toolbar, which holds when the support action
                // bar is backed by a Toolbar. Zeroing its content insets and padding lets the
                // custom view span the full bar width.
                Toolbar p = (Toolbar) actionBarLayout.getParent();
                p.setContentInsetsAbsolute(0,0);
                p.setPadding(0, 0, 0, 0);
                // The resolved color int is wrapped in a ColorDrawable because
                // setBackgroundDrawable takes a drawable, not a color.
                int w = getResources().getColor(R.color.darkslategray);
                actionBar.setBackgroundDrawable(new ColorDrawable(w));
            }

            // Both views come from my_action_bar. The activity's findViewById finds them because
            // the custom view is now part of this window.
            ImageView logoView = findViewById(R.id.action_bar_logo);
            titleView = findViewById(R.id.action_bar_title);
            { // The bar's params stay in this block; the first-run screen declares its own.
            // The logo box measures AppSettings.lengthSmall by lengthMedium pixels, pinned left
            // and centered vertically. Its left margin is a third of a cell: 30 pixels for a
            // 90-pixel cell.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppSettings.lengthSmall,AppSettings.lengthMedium);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.leftMargin = AppSettings.unitCellSize / 3;
            logoView.setLayoutParams(params);
            logoView.setImageResource(R.mipmap.logo);
            logoView.setPadding(0, 0, 0, 0);
            logoView.setClickable(false);

            // A new params object is created instead of reusing the logo's. Changing the existing
            // object would also move and resize the logo, which still holds a reference to it.
            params = new RelativeLayout.LayoutParams(AppSettings.lengthLarge,AppSettings.lengthXMedium);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            titleView.setLayoutParams(params);
            titleView.setImageResource(titleResId);
            titleView.setPadding(0, 0, 0, 0);
            titleView.setClickable(false);
            }

            // From API level 23 on, check at runtime that the required permissions are granted.
            String[] permissions = {
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.GET_TASKS,
                    Manifest.permission.KILL_BACKGROUND_PROCESSES
            };
            int permissionStatus;
            // The flag stays false below API 23, so older devices go straight to the branch that
            // builds the normal screens.
            boolean permissionCheckFailed = false;

            // Each of the seven entries is checked in index order and ORed into the flag, so one
            // denied permission is enough to show the error screen. Every index is written out by
            // hand, so a permission added to the array also needs its own check here.
            if (Build.VERSION.SDK_INT >= 23) {
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[0]);
                permissionCheckFailed = (permissionStatus == PackageManager.PERMISSION_DENIED);
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[1]);
                permissionCheckFailed = permissionCheckFailed || (permissionStatus == PackageManager.PERMISSION_DENIED);
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[2]);
                permissionCheckFailed = permissionCheckFailed || (permissionStatus == PackageManager.PERMISSION_DENIED);
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[3]);
                permissionCheckFailed = permissionCheckFailed || (permissionStatus == PackageManager.PERMISSION_DENIED);
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[4]);
                permissionCheckFailed = permissionCheckFailed || (permissionStatus == PackageManager.PERMISSION_DENIED);
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[5]);
                permissionCheckFailed = permissionCheckFailed || (permissionStatus == PackageManager.PERMISSION_DENIED);
                permissionStatus = ContextCompat.checkSelfPermission(this,permissions[6]);
                permissionCheckFailed = permissionCheckFailed || (permissionStatus == PackageManager.PERMISSION_DENIED);
            }

            // The error screen is a plain RelativeLayout with a heading at the top and a
            // description at the bottom, each one cell in from the sides. It stays until
            // onActivityResult or onRequestPermissionsResult replaces it.
            if (permissionCheckFailed) {
                RelativeLayout layout = new RelativeLayout(this);
                layout.setBackgroundColor(getResources().getColor(R.color.darkgray));

                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(getResources().getColor(R.color.offwhite));
                // A null transformation method drops any transformation, such as all caps, that
                // the theme might apply, so the text shows exactly as written.
                textView.setTransformationMethod(null);
                textView.setIncludeFontPadding(false);
                // getTextSize() returns the default size in pixels, so the new size is set in
                // pixel units. Otherwise the density would be applied a second time on top of
                // scaleDouble.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textView.getTextSize() * AppSettings.scaleDouble);
                textView.setText("Insufficient\nPermission\nError");
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params2.leftMargin = AppSettings.unitCellSize;
                params2.rightMargin = AppSettings.unitCellSize;
                params2.topMargin = AppSettings.unitCellSize;
                textView.setLayoutParams(params2);
                layout.addView(textView);

                textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(null,Typeface.BOLD);
                textView.setTextColor(getResources().getColor(R.color.offwhite));
                textView.setTransformationMethod(null);
                textView.setIncludeFontPadding(false);
                textView.setText(getString(R.string.insufficient_permission_error_desc));
                params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params2.leftMargin = AppSettings.unitCellSize;
                params2.rightMargin = AppSettings.unitCellSize;
                // Three cells of bottom margin lift the description 270 pixels above the screen's
                // bottom edge for a 90-pixel cell.
                params2.bottomMargin = AppSettings.unitCellSize * 3;
                textView.setLayoutParams(params2);
                layout.addView(textView);

                // The layout is set before the message box starts, so this screen shows behind the
                // box and stays visible after the box closes.
                setContentView(layout);

                // Show the message box; its result arrives in onActivityResult().
                String message = getString(R.string.insufficient_permission_error_msg);
                Intent displayIntent = new Intent(getApplicationContext(), DisplayMsgBox.class);
                displayIntent.putExtra("displayMessage",message);
                // messageBoxType is handed to DisplayMsgBox as an extra. Request code 1000 is the
                // one onActivityResult handles; any other code would be ignored there.
                displayIntent.putExtra("messageBoxType",2);
                startActivityForResult(displayIntent, 1000);
            }

            // This is a second if rather than an else, but the two conditions are exact opposites,
            // so only one of the two branches runs.
            if (! permissionCheckFailed) {

                // While firstRun is true, this onCreate does not start the network, GPS or
                // background monitors. The button's listener calls only buildLayout, so the
                // monitors still do not start after it is pressed.
                if (AppSettings.firstRun) {

                    // First-run screen explaining the permissions.
                    LinearLayout overallVerticalLayout = new LinearLayout(this);
                    overallVerticalLayout.setOrientation(LinearLayout.VERTICAL);
                    overallVerticalLayout.setBackgroundColor(getResources().getColor(R.color.offwhite));

                    // The scroller fills the screen, and setFillViewport(true) stretches a short
                    // column to the scroller's full height. The explanation can therefore scroll
                    // on small screens while the background fills the space on large ones.
                    ScrollView scroller = new ScrollView(this);
                    scroller.setBackgroundColor(getResources().getColor(R.color.transparent));
                    scroller.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    scroller.setFillViewport(true);

                    LinearLayout verticalLayout = new LinearLayout(this);
                    verticalLayout.setOrientation(LinearLayout.VERTICAL);
                    verticalLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setTransformationMethod(null);
                    textView.setIncludeFontPadding(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * AppSettings.scaleDouble);
                    textView.setText("Settings");
                    // LinearLayout params are built with RelativeLayout constants. Both classes
                    // inherit MATCH_PARENT and WRAP_CONTENT from ViewGroup.LayoutParams, so the
                    // values are identical.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    params.leftMargin = AppSettings.unitCellSize;
                    params.rightMargin = AppSettings.unitCellSize;
                    params.topMargin = AppSettings.unitCellSize;
                    textView.setLayoutParams(params);
                    verticalLayout.addView(textView);

                    textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.darkslategray));
                    textView.setTransformationMethod(null);
                    textView.setIncludeFontPadding(false);
                    textView.setText(getString(R.string.first_run_permission_msg));
                    params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    params.leftMargin = AppSettings.unitCellSize / 2;
                    params.rightMargin = AppSettings.unitCellSize / 2;
                    params.topMargin = AppSettings.unitCellSize;
                    textView.setLayoutParams(params);
                    verticalLayout.addView(textView);

                    textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.darkslategray));
                    textView.setTransformationMethod(null);
                    textView.setIncludeFontPadding(false);
                    textView.setText(getString(R.string.autostart_permission_msg));
                    // Reuses the params of the previous message, so all three messages have
                    // half-cell side margins and a one-cell top margin. Changing that object later
                    // would move all three at once.
                    textView.setLayoutParams(params);
                    verticalLayout.addView(textView);

                    textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.darkslategray));
                    textView.setTransformationMethod(null);
                    textView.setIncludeFontPadding(false);
                    textView.setText(getString(R.string.wifi_bluetooth_permission_msg));
                    textView.setLayoutParams(params);
                    verticalLayout.addView(textView);

                    TouchHighlightView button = new TouchHighlightView(this);
                    button.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_deepyellow));
                    button.setTextColor(getResources().getColor(R.color.offwhite));
                    button.setClickable(true);
                    button.setGravity(Gravity.CENTER);
                    button.setTypeface(null, Typeface.BOLD);
                    button.setIncludeFontPadding(false);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getTextSize() * AppSettings.scaleLarge);
                    button.setText("Ok, Got it");
                    button.setMinHeight(AppSettings.unitCellSize);
                    // The padding is 1.5 cells across and half a cell down: 135 and 45 pixels for
                    // a 90-pixel cell. With a 91-pixel cell, the cast truncates 136.5 to 136.
                    button.setPadding((int) (AppSettings.unitCellSize * 1.5), AppSettings.unitCellSize / 2, (int) (AppSettings.unitCellSize * 1.5), AppSettings.unitCellSize / 2);
                    // c captures the activity for the listener's getString call. It is the same
                    // object that the activity field holds.
                    final Context c = this;

                    button.setOnClickListener(new OnClickListener() {
                        public final void onClick(View v) {
                            // commit() writes synchronously on the UI thread. If anything in this
                            // block throws, AppSettings.firstRun keeps its old value, but
                            // buildLayout still runs after the catch.
                            try {
                                SharedPreferences savedSettings = getSharedPreferences(AppSettings.preferencesName, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = savedSettings.edit();
                                editor.putBoolean(c.getString(R.string.first_run_key), false);
                                editor.commit();
                                AppSettings.firstRun = false;
                            } catch (Exception e) {
                            }

                            // buildLayout replaces the first-run content in place. The permission
                            // check is not repeated and the monitors are not started from here.
                            buildLayout();
                        }
                    });
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    // The button sits 1.5 cells below the last message, 135 pixels for a 90-pixel
                    // cell. The int cast truncates odd sizes, so a 91-pixel cell gives 136.
                    params.topMargin = (int)(AppSettings.unitCellSize * 1.5);
                    params.bottomMargin = AppSettings.unitCellSize;
                    button.setLayoutParams(params);
                    verticalLayout.addView(button);

                    scroller.addView(verticalLayout);
                    overallVerticalLayout.addView(scroller);
                    setContentView(overallVerticalLayout);
                } else { // Not first run.
                    // On a normal start the main screen is built first. Then each background
                    // feature whose AppSettings flag is set is armed again through its static
                    // helper, with activity as the Context.
                    buildLayout();

                    if (AppSettings.networkOffAlert) {
                        // With start true, MyService is sent an intent only for a radio that is
                        // switched on at this moment.
                        toggleNetworkService(activity,true);
                    }
                    if (AppSettings.gpsTracking) { // Start alarm if settings option selected.
                        // The alarm is set only if the location mode uses GPS right now. Calling
                        // set() again with the same PendingIntent replaces any alarm still pending
                        // from an earlier launch.
                        setGpsTimeoutAlarm(activity,true);
                    }

                    if (AppSettings.backgroundApps) {
                        // Arms the repeating alarm again. The same PendingIntent replaces any
                        // earlier schedule, so the five-minute first delay starts over on each
                        // launch.
                        setBackgroundAppsMonitor(activity, true);
                    }
                }
            }
        }
    }

    /**
     * Every case must assign titleResId and all seventeen texts (lowBatteryLabel to selectLanguageLabel), because buildLayout
     * reads them directly. An option outside 0 to 2 changes nothing. The previous language's text
     * then stays, and on the first call titleResId stays 0.
     */
    private void applyLanguage(int selectedOption) {
        // The labels are static fields, so after a switch every later reader of AppSettings in
        // this process sees the new texts, not only this activity.
        switch(selectedOption) {
        case 0:
            titleResId = R.mipmap.title_english;

            AppSettings.lowBatteryLabel = "Tell me when battery is running low";
            AppSettings.repeatAlarmLabel = "Do not sound alarm more than once";
            AppSettings.silentZoneLabel = "Do not sound alarm between: ";
            AppSettings.silentZoneSeparator = "- to -";

            AppSettings.batteryFullNote = "When a phone gets fully charged, it must be disconnected from the power outlet. If still plugged in, it will reduce the lifespan of the battery. Thus the battery will slowly become weak if regularly overcharged. Better to even disconnect the plug when it is 95% charged.";
            AppSettings.batteryFullLabel = "Tell me when battery is overcharged";

            AppSettings.networkOffNote = "Wireless connections such as WiFi and Blootooth consume considerable battery. When the phone is idle, we should turn off these network connections - but we often forget. And they drain the battery very quickly.";
            AppSettings.networkOffLabel = "Turn off Wifi and Bluetooth if the phone is idle for 15 minutes";

            AppSettings.gpsTrackingNote = "Many location specific apps like map service or cab service etc often use your phone's GPS for precise location. GPS consumes lot of battery. Moreover, when we send these apps to background, they keep the GPS enabled, which continuously drain the battery. We should switch off GPS as soon as the purpose is over.";
            AppSettings.gpsTrackingLabel = "Alert me when GPS Location Service is running for long";

            AppSettings.backgroundAppsNote = "When we exit from an app or stop using it, the app does not actually close. Often many such app keep running in the background and consume memory and battery. The phone gets slow and the battery quickly gets discharged.";
            AppSettings.backgroundAppsLabel = "Regularly monitor and tell me about top 4 battery consuming apps";
            AppSettings.backgroundAppsKillLabel ="Also kill those apps if the phone is locked at that moment";

            AppSettings.stealthModeNote = "Even when this app runs in the background, it is not actually running. In order to save battery, this app kills itself and turns on for few seconds only when required. No battery impact.";
            AppSettings.stealthModeLabel = "Run in the stealth mode";

            AppSettings.contactLinksLabel = "Contact Me \u2022 Privacy Policy";
            AppSettings.selectLanguageLabel = "Select your language for the alarm";

            break;
        // Option 1 assigns the same fields in the same order as option 0. Any field left out here
        // would keep whatever text the previous call stored.
        case 1:
            titleResId = R.mipmap.title_bangla;

            AppSettings.lowBatteryLabel = "\u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf\u09b0 \u099a\u09be\u09b0\u09cd\u099c \u0995\u09ae\u09c7 \u0997\u09c7\u09b2\u09c7 \u099c\u09be\u09a8\u09be\u09ac\u09c7";
            AppSettings.repeatAlarmLabel = "\u09b6\u09c1\u09a7\u09c1 \u098f\u0995\u09ac\u09be\u09b0 \u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae \u09a6\u09bf\u09b2\u09c7\u0987 \u099a\u09b2\u09ac\u09c7";
            AppSettings.silentZoneLabel = "\u09a8\u09bf\u09ae\u09cd\u09a8\u09b2\u09bf\u0996\u09bf\u09a4 \u09b8\u09ae\u09df\u09c7 \u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae \u09ac\u09a8\u09cd\u09a7 \u09b0\u09be\u0996\u09ac\u09c7: ";
            AppSettings.silentZoneSeparator = "- \u09a5\u09c7\u0995\u09c7 -";

            AppSettings.batteryFullNote = "\u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf \u09aa\u09c1\u09b0\u09cb \u099a\u09be\u09b0\u09cd\u099c \u09b9\u09df\u09c7 \u0997\u09c7\u09b2\u09c7 \u09b8\u0999\u09cd\u0997\u09c7 \u09b8\u0999\u09cd\u0997\u09c7 \u09a4\u09be \u09aa\u09cd\u09b2\u09be\u0997 \u09a5\u09c7\u0995\u09c7 \u0996\u09c1\u09b2\u09c7 \u09a8\u09c7\u0993\u09df\u09be \u0989\u099a\u09bf\u09ce\u0964 \u09a8\u09df\u09a4\u09cb \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf\u09b0 \u0986\u09df\u09c1 \u0995\u09cd\u09b0\u09ae\u09b6\u0983 \u0995\u09ae\u09a4\u09c7 \u09a5\u09be\u0995\u09c7\u0964 \u0985\u09a4\u09bf\u09b0\u09bf\u0995\u09cd\u09a4 \u099a\u09be\u09b0\u09cd\u099c \u098f\u0987\u09ad\u09be\u09ac\u09c7 \u0986\u09b8\u09cd\u09a4\u09c7 \u0986\u09b8\u09cd\u09a4\u09c7 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf\u0995\u09c7 \u09a6\u09c1\u09b0\u09cd\u09ac\u09b2 \u0995\u09b0\u09c7 \u09a6\u09c7\u09df\u0964 \u09ef\u09eb% \u099a\u09be\u09b0\u09cd\u099c\u09c7\u09b0 \u09aa\u09b0\u09c7\u0987 \u09aa\u09cd\u09b2\u09be\u0997 \u09a5\u09c7\u0995\u09c7 \u0996\u09c1\u09b2\u09c7 \u09a8\u09bf\u09b2\u09c7 \u0986\u09b0\u09cb \u09ad\u09be\u09b2\u09cb\u0964";
            AppSettings.batteryFullLabel = "\u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf \u0985\u09a4\u09bf\u09b0\u09bf\u0995\u09cd\u09a4 \u099a\u09be\u09b0\u09cd\u099c \u09b9\u09b2\u09c7 \u099c\u09be\u09a8\u09be\u09ac\u09c7";

            AppSettings.networkOffNote = "\u0993\u09df\u09be\u0987\u09ab\u09be\u0987 \u0993 \u09ac\u09cd\u09b2\u09c1\u099f\u09c1\u09a5 \u099c\u09be\u09a4\u09c0\u09df \u09a8\u09c7\u099f\u0993\u09df\u09be\u09b0\u09cd\u0995 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09be\u09a8 \u09aa\u09cd\u09b0\u099a\u09c1\u09b0 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09c0 \u0996\u09be\u09df\u0964 \u09af\u0996\u09a8 \u0986\u09ae\u09b0\u09be \u09ab\u09cb\u09a8 \u09ab\u09c7\u09b2\u09c7 \u09b0\u09be\u0996\u09bf, \u09a4\u0996\u09a8 \u098f\u0987 \u09b8\u09ae\u09b8\u09cd\u09a4 \u09a8\u09c7\u099f\u0993\u09df\u09be\u09b0\u09cd\u0995 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09be\u09a8 \u09ac\u09a8\u09cd\u09a7 \u09b0\u09be\u0996\u09be \u0989\u099a\u09bf\u09a4 - \u0995\u09bf\u09a8\u09cd\u09a4\u09c1 \u0986\u09ae\u09b0\u09be \u09aa\u09cd\u09b0\u09be\u09df\u09b6\u0987 \u09a4\u09be \u09ad\u09c1\u09b2\u09c7 \u09af\u09be\u0987\u0964 \u09ab\u09b2\u09c7 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09c0 \u09a6\u09cd\u09b0\u09c1\u09a4 \u0995\u09ae\u09a4\u09c7 \u09a5\u09be\u0995\u09c7\u0964";
            AppSettings.networkOffLabel = "\u09ab\u09cb\u09a8 \u09e7\u09eb \u09ae\u09bf\u09a8\u09bf\u099f \u098f\u09ae\u09a8\u09bf \u09aa\u09b0\u09c7 \u09a5\u09be\u0995\u09b2\u09c7 \u0993\u09df\u09be\u0987\u09ab\u09be\u0987 \u0986\u09b0 \u09ac\u09cd\u09b2\u09c1\u099f\u09c1\u09a5 \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c7 \u09a6\u09c7\u09ac\u09c7";

            AppSettings.gpsTrackingNote = "\u09ae\u09cd\u09af\u09be\u09aa \u09ac\u09be \u099f\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09bf \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8\u09c7\u09b0 \u09ae\u09a4\u09cb \u0985\u09a8\u09c7\u0995 \u0985\u09cd\u09af\u09be\u09aa \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09ab\u09cb\u09a8\u09c7\u09b0 \u099c\u09bf\u09aa\u09bf\u098f\u09b8 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09c7\u0964 \u0986\u09b0 \u099c\u09bf\u09aa\u09bf\u098f\u09b8 \u09ad\u09c0\u09b7\u09a3 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09c0 \u0996\u09b0\u099a \u0995\u09b0\u09c7\u0964 \u09a4\u09be\u099b\u09be\u09dc\u09be, \u098f\u0987\u09b8\u09ac \u0985\u09cd\u09af\u09be\u09aa \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c7 \u09a6\u09bf\u09b2\u09c7\u0993 \u098f\u09b0\u09be \u09aa\u09bf\u099b\u09a8\u09c7 \u099a\u09b2\u09a4\u09c7\u0987 \u09a5\u09be\u0995\u09c7 \u0986\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf\u09a8\u09bf\u09df\u09a4 \u099c\u09bf\u09aa\u09bf\u098f\u09b8 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09a5\u09be\u0995\u09c7\u0964 \u09a4\u09be\u0987 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09ab\u09c1\u09b0\u09bf\u09df\u09c7 \u0997\u09c7\u09b2\u09c7 \u099c\u09bf\u09aa\u09bf\u098f\u09b8-\u0987 \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c7 \u09a6\u09c7\u0993\u09df\u09be \u0989\u099a\u09bf\u09a4\u0964";
            AppSettings.gpsTrackingLabel = "\u099c\u09bf\u09aa\u09bf\u098f\u09b8 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8 \u09a6\u09c0\u09b0\u09cd\u0998\u0995\u09cd\u09b7\u09a3 \u099a\u09b2\u09a4\u09c7 \u09a5\u09be\u0995\u09b2\u09c7 \u099c\u09be\u09a8\u09be\u09ac\u09c7";

            AppSettings.backgroundAppsNote = "\u0995\u09cb\u09a8\u09cb \u0995\u09cb\u09a8\u09cb \u0985\u09cd\u09af\u09be\u09aa \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c7 \u09a6\u09bf\u09b2\u09c7\u0993 \u0985\u09a8\u09c7\u0995 \u09b8\u09ae\u09df \u09a4\u09be \u09ac\u09a8\u09cd\u09a7 \u09b9\u09df \u09a8\u09be\u0964 \u09aa\u09cd\u09b0\u09be\u09df\u09b6\u0987 \u098f\u09b0\u0995\u09ae \u09aa\u09cd\u09b0\u099a\u09c1\u09b0 \u0985\u09cd\u09af\u09be\u09aa \u09a8\u09bf\u0983\u09b6\u09ac\u09cd\u09a6\u09c7 \u099a\u09b2\u09a4\u09c7 \u09a5\u09be\u0995\u09c7, \u0986\u09b0 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf \u0996\u09c7\u09a4\u09c7 \u09a5\u09be\u0995\u09c7\u0964 \u09ab\u09b2\u09a4\u0983 \u09ab\u09cb\u09a8 \u09ae\u09a8\u09cd\u09a5\u09b0 \u09b9\u09df\u09c7 \u09af\u09be\u09df \u0986\u09b0 \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf\u0993 \u0996\u09c1\u09ac \u09a4\u09be\u09dc\u09be\u09a4\u09be\u09dc\u09bf \u09b6\u09c7\u09b7 \u09b9\u09a4\u09c7 \u09a5\u09be\u0995\u09c7\u0964";
            AppSettings.backgroundAppsLabel = "\u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09c0 \u09a7\u09cd\u09ac\u0982\u09b8 \u0995\u09b0\u09be \u09ea \u099f\u09bf \u0985\u09cd\u09af\u09be\u09aa \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u0986\u09ae\u09be\u0995\u09c7 \u09a8\u09bf\u09df\u09ae\u09bf\u09a4 \u099c\u09be\u09a8\u09be\u09ac\u09c7";
            AppSettings.backgroundAppsKillLabel ="\u09ab\u09cb\u09a8 \u09b8\u09c7\u0987 \u09b8\u09ae\u09df \u09b2\u0995 \u09a5\u09be\u0995\u09b2\u09c7 \u0993\u0987 \u0985\u09cd\u09af\u09be\u09aa\u0997\u09c1\u09b2\u09cb \u09aa\u09c1\u09b0\u09cb\u09aa\u09c1\u09b0\u09bf \u09ac\u09a8\u09cd\u09a7\u0993 \u0995\u09b0\u09c7 \u09a6\u09c7\u09ac\u09c7";

            AppSettings.stealthModeNote = "\u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09a8\u09bf\u0983\u09b6\u09ac\u09cd\u09a6\u09c7 \u099a\u09b2\u09be\u09b0 \u09b8\u09ae\u09df\u09c7\u0993 \u09aa\u09cd\u09b0\u0995\u09c3\u09a4\u09aa\u0995\u09cd\u09b7\u09c7 \u0995\u09cb\u09a8\u09cb \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf-\u0995\u09cd\u09b7\u09df \u0995\u09b0\u09c7 \u09a8\u09be, \u0995\u09be\u09b0\u09a3 \u098f\u099f\u09bf \u09b8\u09b0\u09cd\u09ac\u09a6\u09be \u099a\u09b2\u09c7\u0987 \u09a8\u09be\u0964 \u09b6\u09c1\u09a7\u09c1\u09ae\u09be\u09a4\u09cd\u09b0 \u09af\u09c7 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8, \u098f\u099f\u09bf \u099c\u09be\u0997\u09cd\u09b0\u09a4 \u09b9\u09df\u09c7 \u09a8\u09bf\u099c\u09c7\u09b0 \u0995\u09be\u099c\u099f\u09bf \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u09a8\u09bf\u099c\u09c7\u0987 \u09a8\u09bf\u099c\u09c7\u0995\u09c7 \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c7 \u09a6\u09c7\u09df\u0964";
            AppSettings.stealthModeLabel = "\u09b6\u0995\u09cd\u09a4\u09bf \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09c7 \u099a\u09be\u09b2\u09be\u0993";

            AppSettings.contactLinksLabel = "Contact Me \u2022 Privacy Policy";
            AppSettings.selectLanguageLabel = "\u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09a4\u09cb\u09ae\u09be\u09b0 \u09ad\u09be\u09b7\u09be \u09ac\u09c7\u099b\u09c7 \u09a8\u09be\u0993";

            break;
        // Option 2 follows the same pattern and must also assign every label, since no default
        // texts are restored before the switch.
        case 2:
            titleResId = R.mipmap.title_hindi;

            AppSettings.lowBatteryLabel = "\u092c\u0948\u091f\u0930\u0940 \u0915\u093e \u091a\u093e\u0930\u094d\u091c \u0915\u092e \u0939\u094b \u091c\u093e\u092f\u0947 \u0924\u094b \u092c\u0924\u093e\u090f\u0902";
            AppSettings.repeatAlarmLabel = "\u090f\u0915 \u092c\u093e\u0930 \u0905\u0932\u093e\u0930\u094d\u092e \u0926\u0947\u0928\u093e \u0939\u0940 \u0915\u093e\u092b\u0940 \u0939\u0948";
            AppSettings.silentZoneLabel = "\u0907\u0938 \u091f\u093e\u0907\u092e \u0915\u0947 \u092c\u0940\u091a \u0905\u0932\u093e\u0930\u094d\u092e \u092c\u0902\u0926 \u0930\u0916\u0947\u0902: ";
            AppSettings.silentZoneSeparator = "- \u0938\u0947 \u0932\u0947\u0915\u0930 -";

            AppSettings.batteryFullNote = "\u091c\u0948\u0938\u0947 \u0939\u0940 \u092c\u0948\u091f\u0930\u0940 \u092a\u0942\u0930\u093e \u091a\u093e\u0930\u094d\u091c \u0939\u094b \u091c\u093e\u092f\u0947, \u0909\u0938\u0915\u094b \u0924\u0941\u0930\u0902\u0924 \u092a\u094d\u0932\u0917 \u0938\u0947 \u0905\u0932\u0917 \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u093f\u090f\u0964 \u0935\u0930\u0928\u093e \u0935\u0939 \u092c\u0948\u091f\u0930\u0940 \u0915\u0940 \u0906\u092f\u0941 \u0915\u094b \u0918\u091f\u093e \u0926\u0947\u0924\u093e \u0939\u0948\u0964 \u0905\u0927\u093f\u0915 \u091a\u093e\u0930\u094d\u091c \u0938\u0947 \u092c\u0948\u091f\u0930\u0940 \u0927\u0940\u0930\u0947 \u0927\u0940\u0930\u0947 \u0915\u092e\u091c\u094b\u0930 \u0939\u094b\u0928\u0947 \u0932\u0917\u0924\u093e \u0939\u0948\u0964 \u092c\u0947\u0939\u0924\u0930 \u092f\u0939 \u0939\u0948 \u0915\u0940 \u096f\u096b% \u091a\u093e\u0930\u094d\u091c \u0915\u0947 \u092c\u093e\u0926 \u0939\u0940 \u092a\u094d\u0932\u0917 \u0938\u0947 \u0905\u0932\u0917 \u0915\u0930 \u0926\u0947\u0964";
            AppSettings.batteryFullLabel = "\u092c\u0948\u091f\u0930\u0940 \u0905\u0927\u093f\u0915 \u091a\u093e\u0930\u094d\u091c \u0939\u094b \u091c\u093e\u092f\u0947 \u0924\u094b \u092c\u0924\u093e\u090f\u0902";

            AppSettings.networkOffNote = "\u0935\u093e\u0908-\u092b\u093e\u0908 \u092f\u093e \u092c\u094d\u0932\u0942\u091f\u0942\u0925 \u091c\u0948\u0938\u0947 \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u092c\u0939\u0941\u0924 \u091c\u094d\u092f\u093e\u0926\u093e \u092c\u0948\u091f\u0930\u0940 \u0916\u093e\u0924\u0947 \u0939\u0948\u0964 \u091c\u092c \u0939\u092e \u092b\u094b\u0928 \u0915\u0947 \u092a\u093e\u0938 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u0947 \u0939\u0948, \u0939\u092e\u0947 \u0910\u0938\u0947 \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u092c\u0902\u0926 \u0930\u0916\u0928\u093e \u091a\u093e\u0939\u093f\u090f - \u092e\u0917\u0930 \u0939\u092e \u092f\u0939 \u0905\u0915\u094d\u0938\u0930 \u092d\u0942\u0932 \u091c\u093e\u0924\u0947 \u0939\u0948\u0964 \u0914\u0930 \u092c\u0948\u091f\u0930\u0940 \u092d\u0940 \u0959\u0924\u092e \u0939\u094b\u0924\u093e \u0930\u0939\u0924\u093e \u0939\u0948\u0964";
            AppSettings.networkOffLabel = "\u092c\u093f\u0928\u093e \u0915\u0941\u091b \u0915\u093f\u092f\u0947 \u0967\u096b \u092e\u093f\u0928\u093f\u091f \u0905\u0917\u0930 \u092b\u094b\u0928 \u092a\u095d\u093e \u0930\u0939\u0947, \u0924\u094b \u0935\u093e\u0908-\u092b\u093e\u0908 \u0914\u0930 \u092c\u094d\u0932\u0942\u091f\u0942\u0925 \u092c\u0902\u0926 \u0915\u0930 \u0926\u0947\u0902";

            AppSettings.gpsTrackingNote = "\u092e\u0948\u092a \u092f\u093e \u091f\u0948\u0915\u094d\u0938\u0940 \u0938\u0930\u094d\u0935\u093f\u0938 \u0915\u0947 \u091c\u0948\u0938\u093e \u092c\u0939\u0941\u0924 \u0938\u093e\u0930\u0947 \u0910\u092a \u0939\u092e\u093e\u0930\u0947 \u092b\u094b\u0928 \u0915\u093e \u091c\u0940\u092a\u0940\u090f\u0938 \u0932\u094b\u0915\u0947\u0936\u0928 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930\u0924\u093e \u0939\u0948\u0964 \u0914\u0930 \u091c\u0940\u092a\u0940\u090f\u0938 \u092c\u0939\u094b\u0924 \u092c\u0948\u091f\u0930\u0940 \u0916\u0930\u094d\u091a \u0915\u0930\u0924\u093e \u0939\u0948\u0964 \u0914\u0930 \u0910\u0938\u093e \u0910\u092a \u092c\u0902\u0926 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u092d\u0940 \u092a\u093f\u091b\u0947\u0938\u0947 \u091a\u0932\u0924\u093e \u0930\u0939\u0924\u093e \u0939\u0948 \u0914\u0930 \u091c\u0940\u092a\u0940\u090f\u0938 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930\u0924\u093e \u0930\u0939\u0924\u093e \u0939\u0948\u0964 \u0907\u0938\u0932\u093f\u090f \u091c\u0930\u0941\u0930\u0940 \u0939\u0948 \u0915\u0940 \u0915\u093e\u092e \u0959\u0924\u092e \u0939\u094b\u0928\u0947 \u0915\u0947 \u0938\u093e\u0925 \u0938\u093e\u0925 \u091c\u0940\u092a\u0940\u090f\u0938 \u0915\u094b \u0939\u0940 \u092c\u0902\u0926 \u0915\u0930 \u0926\u093f\u092f\u093e \u091c\u093e\u092f\u0947\u0964";
            AppSettings.gpsTrackingLabel = "\u091c\u0940\u092a\u0940\u090f\u0938 \u0932\u094b\u0915\u0947\u0936\u0928 \u0938\u0930\u094d\u0935\u093f\u0938 \u0932\u0917\u093e\u0924\u093e\u0930 \u092a\u0940\u091b\u0947 \u0938\u0947 \u091a\u0932 \u0930\u0939\u093e \u0939\u094b \u0924\u094b \u092c\u0924\u093e\u090f\u0902";

            AppSettings.backgroundAppsNote = "\u0915\u094b\u0908 \u0915\u094b\u0908 \u0910\u092a \u0939\u0948 \u091c\u094b \u092c\u0902\u0926 \u0915\u0930\u0928\u0947 \u0938\u0947 \u092d\u0940 \u092a\u0942\u0930\u0940 \u0924\u0930\u0939\u093e \u092c\u0902\u0926 \u0939\u094b\u0924\u093e \u0928\u0939\u0940\u0902 \u0939\u0948\u0964 \u0910\u0938\u0947 \u0915\u0908 \u0938\u093e\u0930\u0947 \u0910\u092a \u092b\u094b\u0928 \u092a\u0947 \u0905\u092a\u0928\u0947 \u0906\u092a \u091a\u0932\u0924\u0947 \u0930\u0939\u0924\u0947 \u0939\u0948 \u0914\u0930 \u092c\u0948\u091f\u0930\u0940 \u0916\u093e\u0924\u0947 \u0930\u0939\u0924\u0947 \u0939\u0948\u0964 \u0907\u0938\u0915\u0947 \u0926\u094c\u0930\u093e\u0928 \u0905\u092a\u0928\u093e \u092b\u094b\u0928 \u092e\u0902\u0925\u0930 \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u092c\u0948\u091f\u0930\u0940 \u092d\u0940 \u092c\u0939\u094b\u0924 \u091c\u0932\u094d\u0926 \u0959\u0924\u092e \u0939\u094b\u0928\u0947 \u0932\u0917\u0924\u093e \u0939\u0948\u0964";
            AppSettings.backgroundAppsLabel = "\u0938\u092c\u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u092c\u0948\u091f\u0930\u0940 \u0916\u093e\u0928\u0947 \u0935\u093e\u0932\u0947 \u096a \u0910\u092a \u0915\u0947 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 \u0928\u093f\u092f\u092e\u093f\u0924 \u0924\u094c\u0930 \u092a\u0930 \u092c\u0924\u093e\u090f\u0902";
            AppSettings.backgroundAppsKillLabel ="\u0909\u0938 \u0935\u0915\u094d\u0924 \u092b\u094b\u0928 \u0932\u0949\u0915 \u0930\u0939\u093e \u0924\u094b \u0909\u0928 \u0910\u092a\u094d\u092a\u094d\u0938 \u0915\u094b \u092e\u093f\u091f\u093e \u092d\u0940 \u0926\u0947\u0902";

            AppSettings.stealthModeNote = "\u092f\u0939 \u0910\u092a \u0932\u0917\u093e\u0924\u093e\u0930 \u091a\u0932\u0928\u0947 \u0915\u0947 \u0935\u091c\u0942\u0926 \u092d\u0940 \u092c\u0948\u091f\u0930\u0940 \u0915\u093e \u0915\u094b\u0908 \u0928\u0941\u0915\u0938\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e \u0939\u0948, \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092f\u0939 \u0939\u0930 \u0935\u0915\u094d\u0924 \u091a\u0932\u0924\u093e \u0939\u0940 \u0928\u0939\u0940\u0902 \u0939\u0948\u0964 \u0938\u093f\u0930\u094d\u092b \u091c\u092c \u091c\u0930\u0941\u0930\u0924 \u092a\u095c\u0947\u0917\u0940, \u092f\u0939 \u0909\u0920 \u0915\u0930 \u0905\u092a\u0928\u093e \u0915\u093e\u092e \u0959\u0924\u092e \u0915\u0930\u0915\u0947 \u0935\u093e\u092a\u0938 \u0916\u0941\u0926\u0915\u094b \u0939\u0940 \u092c\u0902\u0926 \u0915\u0930 \u0926\u0947\u0924\u093e \u0939\u0948\u0964 \u0914\u0930 \u092c\u0948\u091f\u0930\u0940 \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u0930\u0939\u0924\u093e \u0939\u0948\u0964";
            AppSettings.stealthModeLabel = "\u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u0930\u0942\u092a \u0938\u0947 \u091a\u0932\u093e\u090f\u0902";

            AppSettings.contactLinksLabel = "Contact Me \u2022 Privacy Policy";
            AppSettings.selectLanguageLabel = "\u0905\u0932\u093e\u0930\u094d\u092e \u0915\u0947 \u0932\u093f\u090f \u0905\u092a\u0928\u0940 \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u0947\u0902";
            break;
        default:
            break;
        }
    }

    /**
     * A raw AsyncTask. doInBackground runs checkInBackground on a worker thread, and onPostExecute
     * reads updateStatus afterwards on the UI thread. It coordinates through static AppSettings
     * flags: it raises versionCheckPending, and the wait loop ends early only when something else
     * clears that flag.
     */
    private final class VersionCheckTask extends AsyncTask {
		
		/**
		 * 0 means no update; otherwise the field holds AppSettings.latestVersionCode. AsyncTask
		 * makes values written in doInBackground visible to onPostExecute.
		 */
		private int updateStatus = 0;
        Context appContext;

        /**
         * Keeps the application context rather than the activity, so a task that outlives the
         * activity still has a valid context for starting UpdateVersion. Starting an activity from
         * a non-activity context needs the FLAG_ACTIVITY_NEW_TASK set in onPostExecute.
         */
        private VersionCheckTask(Context context) {
            appContext = context.getApplicationContext();
        }

		/**
		 * Always returns null and leaves its outcome in updateStatus. Any exception, including an
		 * InterruptedException from wait, clears the pending flag and reports no update.
		 */
		private Void checkInBackground() {

			try {
				// Both flags are set before fetchVersionCode, so the check counts as pending and
				// not abandoned for the whole fetch and the wait that follows.
				AppSettings.versionCheckPending = true;
				AppSettings.versionCheckAbandoned = false;

				long versionCode = VersionFetcher.fetchVersionCode();

				// A code of 0 or below means there is nothing to wait for. The else branch then
				// clears the pending flag at once.
				if (versionCode > 0) {
					// wait(500) must hold this task's monitor, hence the synchronized block. The
					// loop rechecks the flag each time a wait returns, whether by timeout or by
					// notify.
					synchronized(this) {
	                    int i;
	                    boolean timeout;
	                    // Wait up to 10 seconds for the check to finish.
	                    for(i=0;AppSettings.versionCheckPending && (i<20);i++) {
	                        // Twenty rounds of 500 ms give the ten-second limit. If the flag
	                        // clears during the eighth wait (i = 7), the check at i = 8 fails and
	                        // the loop ends after at most 4 seconds.
	                        wait(500);
	                    }
	                    // Only a flag still set after the last round is a timeout; a reply in
	                    // that round is not. A timeout clears the pending flag itself and reports
	                    // no update.
	                    timeout = AppSettings.versionCheckPending;
	
	                    if(timeout) {
	                        AppSettings.versionCheckPending = false;
	                        AppSettings.versionCheckAbandoned = true;
	                        updateStatus = 0;	// no update.
	                    }
	                    else if(AppSettings.versionCheckFailed) {
	                        // A reply that arrived but failed counts as no update, the same as a
	                        // timeout, but versionCheckAbandoned stays false.
	                        updateStatus = 0;	// no update.
	                    }
	                    else {
	                        // Any latest code is stored as it stands; onPostExecute decides by
	                        // comparing it with 8.
	                        updateStatus = AppSettings.latestVersionCode;
	                    }
	                }
				}
				else {
					// Cleared here because no wait follows. Otherwise the flag would stay raised
					// after this task ends.
					AppSettings.versionCheckPending = false;
                    updateStatus = 0;	// no update.
				}

			} catch (Exception e) {
				// The same reset runs whether the exception comes before, during or after the
				// wait, so this task does not end with the flag raised.
				AppSettings.versionCheckPending = false;
                updateStatus = 0;	// no update.
			}

			return null;
		}
		
		@Override
        protected final Object doInBackground(Object[] arrayObj) {
            return checkInBackground();
        }
		
		@Override
        protected final void onPostExecute(Object obj) {
            // Only a stored code above 8 opens UpdateVersion. A 0 (no update, timeout, failure or
            // error) and codes 1 to 8 do nothing; for example, 9 opens the update screen and 8
            // does not.
            if (updateStatus > 8) {
                Intent intent = new Intent(appContext, UpdateVersion.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	appContext.startActivity(intent);
            }
        }
	}
	    
	/**
	 * Handles only request code 2000, which onActivityResult uses. All of the first seven results
	 * must be granted for buildLayout to replace the error screen. A partial grant, or a cancelled
	 * request with empty arrays, leaves the error screen showing and the activity open.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
        case 2000: {
            int successStatus = PackageManager.PERMISSION_GRANTED;

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length >= 7
                   	&& (grantResults[0] == successStatus)
                   	&& (grantResults[1] == successStatus)
                   	&& (grantResults[2] == successStatus)
                   	&& (grantResults[3] == successStatus)
                   	&& (grantResults[4] == successStatus)
                   	&& (grantResults[5] == successStatus)
                   	&& (grantResults[6] == successStatus)) {
           		// Unlike the success path in onCreate, this call does not show the first-run
           		// screen and does not start the monitors.
           		buildLayout();
       		}
            return;
        }
		}
	}

	/**
	 * Receives the result of the permission message box.
	 * @param	requestCode
	 *		the request code with which the activity was started.
	 * @param	resultCode
	 * 		RESULT_OK(-1) or RESULT_CANCELED(0).
	 * @param	data
	 * 		the returned intent, not used here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 switch (requestCode) {
         case 1000: {
              // An OK from the message box leads to the system permission request, whose answer
              // arrives in onRequestPermissionsResult with code 2000.
              if (resultCode == RESULT_OK) {
                 // Request the permissions.
            	 String[] permissions = {
            		        Manifest.permission.RECEIVE_BOOT_COMPLETED,
            		        Manifest.permission.ACCESS_WIFI_STATE,
            		        Manifest.permission.CHANGE_WIFI_STATE,
            		        Manifest.permission.BLUETOOTH,
            		        Manifest.permission.BLUETOOTH_ADMIN,
            		        Manifest.permission.GET_TASKS,
            		        Manifest.permission.KILL_BACKGROUND_PROCESSES
            		    };
                  // onRequestPermissionsResult needs at least seven results and checks the first
                  // seven, so this array must keep all seven entries.
                  ActivityCompat.requestPermissions(this, permissions, 2000);
              }
              else if(resultCode == RESULT_CANCELED) {
            	// Exit after a short delay.
            	exitAfterDelay(1000);
              }
              // Any result code other than OK or cancelled does nothing here and leaves the error
              // screen showing.
              break;
        }
        }
    }
	
	/**
	 * Rebuilds the whole main screen from AppSettings and replaces the activity's content on every
	 * call. The language buttons call it again after applyLanguage, so the old views and listeners
	 * are dropped and the pager reopens on currentTab. Each call also starts a new
	 * VersionCheckTask. Sizes come from AppSettings.unitCellSize as it stands when buildLayout
	 * runs, so a call before onWindowFocusChanged uses the provisional cell.
	 */
	public final void buildLayout() {
		// Create the overall layout group.
        RelativeLayout overallLayout = new RelativeLayout(this);
        overallLayout.setBackgroundColor(getResources().getColor(R.color.skyblue));

        // Create the layout to store all other layouts for horizontal moves.
        final ViewPager viewPager = new ViewPager(this);

        BatterySettingsPagerAdapter pagerAdapter = new BatterySettingsPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // currentTab must lie between 0 and pageCount - 1. It is also used as an index
        // into dots further down, where any other value throws ArrayIndexOutOfBoundsException.
        viewPager.setCurrentItem(currentTab);
        // LinearLayout params are given to a child of a RelativeLayout, which converts them and
        // keeps the MATCH_PARENT sizes. Because the pager is added first, it is drawn beneath the
        // band, dots and scroll view added later.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        overallLayout.addView(viewPager);

        // Band behind the page indicator.
        final TextView speechBubble = new TextView(this);
        speechBubble.setMinHeight(AppSettings.unitCellSize * 2);
        speechBubble.setBackgroundColor(getResources().getColor(R.color.paleyellow));

        // The band starts 9.5 cells from the top and is two cells tall, so it spans 9.5 to 11.5
        // cells: 855 to 1035 pixels for a 90-pixel cell. The dots and the scroll view are placed
        // to fit this span.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AppSettings.unitCellSize * 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = (int)(AppSettings.unitCellSize * 9.5);
        layoutParams.leftMargin = AppSettings.unitCellSize / 5;
        layoutParams.rightMargin = AppSettings.unitCellSize / 5;

        speechBubble.setLayoutParams(layoutParams);

        overallLayout.addView(speechBubble);


        LinearLayout pageIndicatorLayout = new LinearLayout(this);

        pageIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A transparent background lets the pale band behind the dots show through.
        pageIndicatorLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // One params object serves every dot. Each dot is one cell square with a fifth-cell margin
        // on each side, 90 and 18 pixels for a 90-pixel cell, so the row is pageCount × 126 pixels
        // wide.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(AppSettings.unitCellSize,AppSettings.unitCellSize);
        params3.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        params3.leftMargin = AppSettings.unitCellSize / 5;
        params3.rightMargin = AppSettings.unitCellSize / 5;


        // One dot per page. The count comes from AppSettings.pageCount, which must match
        // what the pager shows so that every page has a dot.
        final ImageView[] dots = new ImageView[AppSettings.pageCount];
        for(int i=0;i<AppSettings.pageCount;i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource(R.mipmap.circle_offwhite);
            // The index is stored as the tag so that one listener body can tell which dot was
            // tapped. The cast in onClick unboxes the tag back to an int.
            dots[i].setTag(i);
            dots[i].setLayoutParams(params3);
            pageIndicatorLayout.addView(dots[i]);

            // A tap moves the pager and recolors the dots directly. setCurrentItem also fires
            // onPageSelected when the page actually changes, and that repeats the same coloring.
            dots[i].setOnClickListener(new OnClickListener() {
                 public final void onClick(View v) {
                     try {
                             int selectedDot = (int) v.getTag();
                             viewPager.setCurrentItem(selectedDot);
                             for(int j = 0;j< AppSettings.pageCount; j++) {
                                 if (j==selectedDot) {
                                     dots[j].setImageResource(R.mipmap.circle_deepyellow);
                                 }
                                 else {
                                     dots[j].setImageResource(R.mipmap.circle_offwhite);
                                 }
                             }
                     } catch (Exception e) {
                             // Ignore the error.
                     }
                 }
            });
        }

        // Marks the starting page by hand, because the page change listener is attached only after
        // setCurrentItem and does not fire for that first item.
        dots[currentTab].setImageResource(R.mipmap.circle_deepyellow);

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
              @Override
              public final void onPageSelected(int position) {
                  // Stored so that onPause can save the page and a later buildLayout reopens on
                  // it.
                  currentTab = position;

                  for(int j = 0;j< AppSettings.pageCount; j++) {
                      if (j==currentTab) {
                          dots[j].setImageResource(R.mipmap.circle_deepyellow);
                      }
                      else {
                          dots[j].setImageResource(R.mipmap.circle_offwhite);
                      }
                  }
              }
        });

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Ten cells down places the one-cell dots inside the band's 9.5 to 11.5 cell span, half a
        // cell from each edge: 900 to 990 pixels for a 90-pixel cell.
        layoutParams3.topMargin = AppSettings.unitCellSize * 10;
        pageIndicatorLayout.setLayoutParams(layoutParams3);
        overallLayout.addView(pageIndicatorLayout);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);

        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // At 11.5 cells, the top of the scroll view meets the bottom of the band. The language bar
        // is added after the scroll view, so it is drawn on top of the scroll view's lower part.
        layoutParams4.topMargin = (int)(AppSettings.unitCellSize * 11.5);
        scrollView.setLayoutParams(layoutParams4);

        LinearLayout settingsLayout = new LinearLayout(this);
        settingsLayout.setOrientation(LinearLayout.VERTICAL);
        settingsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        settingsLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));

        TextView stealthModeNoteView = new TextView(this);
        stealthModeNoteView.setTextColor(getResources().getColor(R.color.black));
        stealthModeNoteView.setGravity(Gravity.CENTER);
        stealthModeNoteView.setTransformationMethod(null);
        stealthModeNoteView.setIncludeFontPadding(false);
        stealthModeNoteView.setTextSize(TypedValue.COMPLEX_UNIT_PX,stealthModeNoteView.getTextSize() * AppSettings.scaleMedium);
        stealthModeNoteView.setText(AppSettings.stealthModeNote);
        LinearLayout.LayoutParams stealthModeNoteParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stealthModeNoteParams.gravity = Gravity.CENTER_HORIZONTAL;
        stealthModeNoteParams.topMargin = AppSettings.unitCellSize / 4;
        stealthModeNoteParams.leftMargin = AppSettings.unitCellSize / 2;
        stealthModeNoteParams.rightMargin = AppSettings.unitCellSize / 2;
        stealthModeNoteView.setLayoutParams(stealthModeNoteParams);

        settingsLayout.addView(stealthModeNoteView);

            // Button that sends the app to the background and exits.
            TextView exitButton = new TextView(this);
            exitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_rect_maroon_deepyellow));
            exitButton.setTextColor(getResources().getColor(R.color.darkslategray));
            exitButton.setGravity(Gravity.CENTER);
            exitButton.setTypeface(null, Typeface.BOLD);
            exitButton.setTransformationMethod(null);
            exitButton.setIncludeFontPadding(false);
            exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,exitButton.getTextSize() * AppSettings.scaleXLarge);
            exitButton.setPadding(AppSettings.unitCellSize/2,AppSettings.unitCellSize/2,AppSettings.unitCellSize/2,AppSettings.unitCellSize/2);
            exitButton.setText(AppSettings.stealthModeLabel);

            exitButton.setOnClickListener(new OnClickListener() {
                 public final void onClick(View v) {
                     // moveTaskToBack(true) hides the whole task at once. Stopping MyService and
                     // calling finish() follow five seconds later through exitAfterDelay.
                     moveTaskToBack(true);
                     exitAfterDelay(5000);
                 }
            });
            LinearLayout.LayoutParams exitButtonParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            exitButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
            exitButtonParams.topMargin = AppSettings.unitCellSize / 4;
            exitButton.setLayoutParams(exitButtonParams);
            settingsLayout.addView(exitButton);


        // Contact and privacy policy links.
        TextView emailTextView = new TextView(this);
        emailTextView.setTextColor(getResources().getColor(R.color.darkgray));
        emailTextView.setGravity(Gravity.CENTER);
        emailTextView.setTransformationMethod(null);
        emailTextView.setIncludeFontPadding(false);
        emailTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,emailTextView.getTextSize() * AppSettings.scaleMedium);

        SpannableString ss = new SpannableString(AppSettings.contactLinksLabel);
            // The two ClickableSpans receive taps only because LinkMovementMethod is set on the
            // view further down.
            NoUnderlineClickableSpan clickableEmail = new NoUnderlineClickableSpan() {
                public void onClick(View textView) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The subject and body extras are filled in ahead of time, and createChooser
                    // lets the user pick a mail app under a fixed English chooser title.
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"contact@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "About Battery Ka Baap");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Write your msg here...");
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                 }
              };
            // The spans are tied to the exact text of contactLinksLabel, which is the same 27-character
            // string in every language case. The first span covers indices 0 to 9 and the second
            // covers 12 to 26. If that text changes, these offsets must move with it; an end
            // beyond the text length makes setSpan throw.
            ss.setSpan(clickableEmail, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Privacy policy link.
           NoUnderlineClickableSpan clickablePrivacyPolicy = new NoUnderlineClickableSpan() {
                 // Opens the policy page in whatever app handles ACTION_VIEW for this Uri.
                 public void onClick(View textView) {
                     Uri uri = Uri.parse("http://app-site.example/p/privacy-policy.html");
                     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                     startActivity(intent);
                 }
              };
              // End index 27 equals the full length of contactLinksLabel, so this span runs to the last
              // character.
              ss.setSpan(clickablePrivacyPolicy, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        emailTextView.setText(ss);
        // The link color matches the normal text color and the highlight is transparent, so
        // tapping a link shows no color change.
        emailTextView.setLinkTextColor(getResources().getColor(R.color.darkgray));
        emailTextView.setClickable(true);
        emailTextView.setMovementMethod(LinkMovementMethod.getInstance());
        emailTextView.setHighlightColor(getResources().getColor(R.color.transparent));

        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params7.gravity = Gravity.CENTER_HORIZONTAL;
        params7.topMargin = AppSettings.unitCellSize / 6;
        emailTextView.setLayoutParams(params7);
        settingsLayout.addView(emailTextView);

        // Printing a gap and white space before choice bar at the bottom.
        TextView paddingTextView = new TextView(this);
        paddingTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Two and a half cells is 225 pixels for a 90-pixel cell; the cast truncates 227.5 to 227
        // for a 91-pixel cell. The single space gives the view one line of text height.
        paddingTextView.setMinHeight((int) (AppSettings.unitCellSize * 2.5));
        paddingTextView.setText(" ");
        paddingTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        settingsLayout.addView(paddingTextView);

        // Create bar for language selection and button
        LinearLayout languageButtonLayout = new LinearLayout(this);
        languageButtonLayout.setOrientation(LinearLayout.VERTICAL);
        languageButtonLayout.setBackgroundColor(getResources().getColor(R.color.maroon));

        // Insert message
        TextView selectLanguageTextView = new TextView(this);
        selectLanguageTextView.setTextColor(getResources().getColor(R.color.offwhite));
        selectLanguageTextView.setGravity(Gravity.CENTER);
        selectLanguageTextView.setTransformationMethod(null);
        selectLanguageTextView.setIncludeFontPadding(false);
        selectLanguageTextView.setText(AppSettings.selectLanguageLabel);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        params1.topMargin = AppSettings.unitCellSize / 4;
        params1.bottomMargin = AppSettings.unitCellSize / 4;
        params1.leftMargin = AppSettings.unitCellSize / 2;
        params1.rightMargin = AppSettings.unitCellSize / 2;
        selectLanguageTextView.setLayoutParams(params1);
        languageButtonLayout.addView(selectLanguageTextView);

        LinearLayout languageChoiceLayout = new LinearLayout(this);
        languageChoiceLayout.setOrientation(LinearLayout.HORIZONTAL);
        languageChoiceLayout.setBackgroundColor(getResources().getColor(R.color.maroon));

        // Buttons to be added to this layout.
        TextView textView2 = new TextView(this);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTransformationMethod(null);
        textView2.setIncludeFontPadding(false);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,textView2.getTextSize() * AppSettings.scaleLarge);
        textView2.setMinimumHeight((int) (AppSettings.unitCellSize * 1.2));
        textView2.setText("English");
        // The button for the current language is drawn light, disabled and given no listener; the
        // others are dark and clickable. The same pattern repeats for options 1 and 2.
        if(AppSettings.language == 0) {
            textView2.setBackgroundColor(getResources().getColor(R.color.offwhite));
            textView2.setTextColor(getResources().getColor(R.color.darkslategray));
            textView2.setEnabled(false);
        }
        else {
            textView2.setBackgroundColor(getResources().getColor(R.color.black));
            textView2.setTextColor(getResources().getColor(R.color.offwhite));
            textView2.setEnabled(true);
            textView2.setOnClickListener(new OnClickListener() {
                 public final void onClick(View v) {
                     // The order matters: the static language is set and saved, applyLanguage
                     // refreshes the texts and titleResId, the bar image is updated, and
                     // buildLayout rebuilds the screen with the new texts and button states.
                     AppSettings.language = 0;
                     try {
                         // commit() blocks the UI thread while it writes. If it throws, the switch
                         // still applies in memory for this run, but the stored value stays as it
                         // was.
                         SharedPreferences savedSettings = getSharedPreferences(AppSettings.preferencesName, Context.MODE_PRIVATE);
                         SharedPreferences.Editor editor = savedSettings.edit();
                         editor.putInt(activity.getString(R.string.language_key), 0);
                         editor.commit();
                     } catch (Exception e) { // Ignore and do not try again.
                     }

                     // change language for variables and default UI labels, then update the UI labels
                     applyLanguage(0);
                     titleView.setImageResource(titleResId);
                     buildLayout();
                 }
            });
        }

        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params6.gravity = Gravity.CENTER_HORIZONTAL;
        // With wrap_content widths and equal weights, the row's leftover width is split evenly
        // among the three buttons, each getting the same extra space beyond its own text width.
        params6.weight = 1.0f;
        textView2.setLayoutParams(params6);
        languageChoiceLayout.addView(textView2);


        TextView textView4 = new TextView(this);
        textView4.setGravity(Gravity.CENTER);
        textView4.setTransformationMethod(null);
        textView4.setIncludeFontPadding(false);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,textView4.getTextSize() * AppSettings.scaleLarge);
        textView4.setMinimumHeight((int) (AppSettings.unitCellSize * 1.2));
        textView4.setText("  \u09ac\u09be\u0982\u09b2\u09be  ");
        if(AppSettings.language == 1) {
            textView4.setBackgroundColor(getResources().getColor(R.color.offwhite));
            textView4.setTextColor(getResources().getColor(R.color.darkslategray));
            textView4.setEnabled(false);
        }
        else {
            textView4.setBackgroundColor(getResources().getColor(R.color.black));
            textView4.setTextColor(getResources().getColor(R.color.offwhite));
            textView4.setEnabled(true);
            textView4.setOnClickListener(new OnClickListener() {
                 public final void onClick(View v) {
                     // Same sequence as the English button, with option 1 in memory, in
                     // preferences and in applyLanguage.
                     AppSettings.language = 1;
                     try {
                         SharedPreferences savedSettings = getSharedPreferences(AppSettings.preferencesName, Context.MODE_PRIVATE);
                         SharedPreferences.Editor editor = savedSettings.edit();
                         editor.putInt(activity.getString(R.string.language_key), 1);
                         editor.commit();
                     } catch (Exception e) { // Ignore and do not try again.
                     }

                     // change language for variables and default UI labels, then update the UI labels
                     applyLanguage(1);
                     titleView.setImageResource(titleResId);
                     buildLayout();
                 }
            });
        }

        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params8.gravity = Gravity.CENTER_HORIZONTAL;
        params8.weight = 1.0f;
        textView4.setLayoutParams(params8);
        languageChoiceLayout.addView(textView4);


        TextView textView8 = new TextView(this);
        textView8.setGravity(Gravity.CENTER);
        textView8.setTransformationMethod(null);
        textView8.setIncludeFontPadding(false);
        textView8.setTextSize(TypedValue.COMPLEX_UNIT_PX,textView8.getTextSize() * AppSettings.scaleLarge);
        textView8.setMinimumHeight((int) (AppSettings.unitCellSize * 1.2));
        textView8.setText("  \u0939\u093f\u0902\u0926\u0940  ");
        if(AppSettings.language == 2) {
            textView8.setBackgroundColor(getResources().getColor(R.color.offwhite));
            textView8.setTextColor(getResources().getColor(R.color.darkslategray));
            textView8.setEnabled(false);
        }
        else {
            textView8.setBackgroundColor(getResources().getColor(R.color.black));
            textView8.setTextColor(getResources().getColor(R.color.offwhite));
            textView8.setEnabled(true);
            textView8.setOnClickListener(new OnClickListener() {
                 public final void onClick(View v) {
                     // Same sequence again with option 2. The three values here must agree with
                     // the cases in applyLanguage.
                     AppSettings.language = 2;
                     try {
                         SharedPreferences savedSettings = getSharedPreferences(AppSettings.preferencesName, Context.MODE_PRIVATE);
                         SharedPreferences.Editor editor = savedSettings.edit();
                         editor.putInt(activity.getString(R.string.language_key), 2);
                         editor.commit();
                     } catch (Exception e) { // Ignore and do not try again.
                     }

                     // change language for variables and default UI labels, then update the UI labels
                     applyLanguage(2);
                     titleView.setImageResource(titleResId);
                     buildLayout();
                 }
            });
        }

        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params10.gravity = Gravity.CENTER_HORIZONTAL;
        params10.weight = 1.0f;
        textView8.setLayoutParams(params10);
        languageChoiceLayout.addView(textView8);

        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params11.gravity = Gravity.CENTER;
        languageChoiceLayout.setLayoutParams(params11);

        languageButtonLayout.addView(languageChoiceLayout);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom and added after the scroll view, so the bar stays visible over the
        // end of the scrolling content.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        languageButtonLayout.setLayoutParams(layoutParams2);

        // FOCUS_BLOCK_DESCENDANTS stops the children of the scroll content from taking focus, so a
        // focus change cannot make the ScrollView jump to one of them.
        settingsLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrollView.addView(settingsLayout);

        overallLayout.addView(scrollView);
        overallLayout.addView(languageButtonLayout);
        // Replaces whatever was shown before: the error screen, the first-run screen or an earlier
        // main screen.
        setContentView(overallLayout);

        // Check for any new version.
        new VersionCheckTask(activity).execute();
	}
	
    /**
     * The back key does not close the activity right away. The task goes to the background, and
     * one second later MyService is stopped and the activity finishes. super is not called, so the
     * default back handling does not run.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        exitAfterDelay(1000);
    }

	/**
	 * Runs each time the activity leaves the foreground, so the current page is saved even if the
	 * process is killed afterwards.
	 */
	@Override
    public void onPause() {
        super.onPause();

        // Updates the static copy as well as the stored preference, so code in the same process
        // that reads AppSettings sees the new page at once.
        AppSettings.lastSelectedTab = currentTab;
        try {
            SharedPreferences savedSettings = activity.getSharedPreferences(AppSettings.preferencesName, MODE_PRIVATE);
            SharedPreferences.Editor editor = savedSettings.edit();
            editor.putInt(activity.getString(R.string.last_selected_tab_key), AppSettings.lastSelectedTab);
            // commit() writes synchronously. Any exception is swallowed, and the page is then
            // simply not saved.
            editor.commit();
        } catch(Exception e) {
        }
	}

    /**
     * Focus changes arrive after the window has been laid out, when the action bar and content
     * view have real sizes. That is why the final cell size is computed here and not in onCreate.
     */
    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);

        // Runs only on the first focus change of this instance, whether focus is gained or lost.
        // It replaces the provisional 85% height from onCreate with the total height (totalScreenHeight)
        // minus the title and action bar heights. For example, 1920 total, a title bar of 0 and an
        // action bar of 147 give 1773. Then 1773 / 17 = 104 and 1080 / 12 = 90, so unitCellSize
        // stays 90.
        if(! sizeComputed) {
            Rect rect = new Rect();
            Window window= getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect); // gets the screen rectangle
            // rect.top is the first visible row of this window, which is the status bar height
            // when the window sits below the status bar.
            int statusBarHeight = rect.top;       // gets the height of status bar

            int contentViewTop = window.findViewById(android.R.id.content).getTop();
            // The content view's top is measured inside the decor view. For example, a content top
            // of 63 with a 63-pixel status bar gives a title bar of 0.
            int titleBarHeight = contentViewTop - statusBarHeight;
            int actionBarHeight;
            // Read after layout, so getHeight() returns the bar's measured height and not 0.
            if (getSupportActionBar() != null) {
                actionBarHeight = getSupportActionBar().getHeight();
            }
            else {
                // Without an action bar, its height is taken as 15% of the current screenHeight,
                // truncated: for 1632 that gives 244 from 244.8.
                actionBarHeight = (int)(AppSettings.screenHeight * 0.15);
            }
            AppSettings.screenHeight = AppSettings.totalScreenHeight - titleBarHeight - actionBarHeight;

            // Unit cell size is the smaller of width / 12 and height / 17.
            if( (AppSettings.screenWidth / 12) < (AppSettings.screenHeight / 17) ) {
                // The smaller value wins again. For example, a width of 720 and a height of 1200
                // give 60 and 70 (1200 / 17 truncated), so the cell is 60 pixels.
                AppSettings.unitCellSize = AppSettings.screenWidth / 12;
            }
            else {
                AppSettings.unitCellSize = AppSettings.screenHeight / 17;
            }

            // Recompute layout sizes after updating the screen height.
            AppSettings.computeLayoutSizes();
            // Set before the save, so a failed save still prevents a second recompute in this
            // instance.
            sizeComputed = true;

            // Save the computed sizes.
            SharedPreferences savedSettings = getSharedPreferences(AppSettings.preferencesName, MODE_PRIVATE);
		    // The editor is created outside the try so the catch can call clear() on it. clear()
		    // only marks pending changes in this editor, and nothing is written unless a later
		    // commit runs.
		    SharedPreferences.Editor editor = savedSettings.edit();
            try {
	            // The three sizes are stored under keys taken from string resources and written in
	            // a single commit.
	            editor.putInt(activity.getString(R.string.unit_size_key), AppSettings.unitCellSize);
	            editor.putInt(activity.getString(R.string.screen_width_key), AppSettings.screenWidth);
	            editor.putInt(activity.getString(R.string.screen_height_key), AppSettings.screenHeight);
	            editor.commit();
                // Only the in-memory flag changes here. The first-run preference key is written
                // only by the first-run button, and a first-run screen already showing stays in
                // place.
                AppSettings.firstRun = false;
            }  catch(Exception e) {
                editor.clear();

            }
        }
    }

	// Notifies the service of enabled Wi-Fi and Bluetooth, or that the option was deselected.
	public static void toggleNetworkService(Context context, boolean start) {
		// The action string is the only data passed, so MyService must match these strings
		// exactly. With start true and both radios off, no intent is sent at all.
		Intent i;
		if (start) {
			// The Wi-Fi manager is taken from the application context, so any Context passed in
			// works.
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			 
			// If Wi-Fi is enabled, notify the service.
			if(wifiManager.isWifiEnabled()) {
				i = new Intent(context, MyService.class);
				i.setAction("Wifi_On");
				context.startService(i);
			}

            // Same for Bluetooth, if the device has it.
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
				i = new Intent(context, MyService.class);
				i.setAction("Bluetooth_On");
				context.startService(i);
			}
		}
		else {
			// With start false, only the deselected action is sent; the current state of the
			// radios is not checked.
			i = new Intent(context, MyService.class);
			i.setAction("Network_Option_Deselected");
            context.startService(i);
		}
	}

    // Sets a one-time alarm for when GPS has been on for 30 minutes.
    public static void setGpsTimeoutAlarm(Context context, boolean start) {
        // With start true, the alarm is scheduled only in high-accuracy or sensors-only mode. The
        // default LOCATION_MODE_OFF is used if the setting has no value. With start false, the
        // method only sends GPS_Option_Deselected to MyService.
        Intent i;
        AlarmManager alarmManager;
        PendingIntent pendingIntent;
        int locationMode;

        if (start) {

            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            if ((locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) || (locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY)) { // Only these modes use GPS.
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                i = new Intent(context, MyAlarmReceiver.class);
                i.setAction("GPS_ON_Timeout");
                // Request code 0 and flags 0: a later call with an equal intent gets the same
                // PendingIntent, so the new alarm replaces the pending one instead of adding a
                // second.
                pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
                // 1800000 ms is 30 minutes on the elapsed-time clock. This clock counts from boot,
                // including sleep, so changes to the wall clock do not shift the alarm.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1800000L, pendingIntent);
            }
        }
        else {
            i = new Intent(context, MyService.class);
            i.setAction("GPS_Option_Deselected");
            context.startService(i);
        }
    }

    // Sets up a repeating alarm for monitoring background apps.
    public static void setBackgroundAppsMonitor(Context context, boolean start) {
        Intent i;
        AlarmManager alarmManager;
        PendingIntent pendingIntent;

        if (start) {
                // Each call with start true schedules the alarm again through an equal
                // PendingIntent, replacing any earlier schedule.
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                i = new Intent(context, MyAlarmReceiver.class);
                i.setAction("Background_Apps_On");
                // The action differs from the GPS alarm's, so the two PendingIntents stay distinct
                // even though both use request code 0.
                pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
                // First check after 5 minutes, then every 30 minutes.
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 300000L, 1800000L,  pendingIntent);
        }
        else {
            // With start false, the method only sends Background_Apps_Off to MyService; nothing
            // else in this method refers to the repeating alarm.
            i = new Intent(context, MyService.class);
            i.setAction("Background_Apps_Off");
            context.startService(i);
        }
    }
}
