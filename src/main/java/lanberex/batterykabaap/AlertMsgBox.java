/*
 * Shows a modal, dialog-styled alert built entirely in code from the launching Intent's extras: a
 * header with the logo, the "displayMessage" text, and a button row whose contents depend on the
 * "alertType" extra. Type 1 gives a single OK button. Type 2 gives Snooze and Forget, where Snooze
 * sets a broadcast alarm for fifteen minutes later. Type 3 hands the process name and ID lists to
 * populateProcessList, which draws a selectable grid of apps and a Kill Selected/Forget pair.
 * Snooze, and Kill Selected when enabled, run a 60-second countdown on a main-thread Handler and
 * click their own button at zero; each button sets a result and finishes the box.
 */
package lanberex.batterykabaap;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AlertMsgBox extends AppCompatActivity {
    /**
     * The Activity itself, kept in a field so the anonymous Snooze listener can reach the alarm
     * service and build its Intent.
     */
    Context context;
    /**
     * Root vertical layout given to setContentView. populateProcessList appends its icon and label
     * rows here before onCreate adds buttonLayout, so the app grid sits between the message and
     * the buttons.
     */
    LinearLayout contentLayout;
    /**
     * Created in onCreate before the alertType branch, because populateProcessList adds its Kill
     * Selected and Forget buttons to it and needs it to exist already.
     */
    LinearLayout buttonLayout;

    /**
     * Ticks counted by whichever countdown is running. Only one countdown exists per box, since
     * alertType picks a single branch; each branch resets the counter to 0 before posting its
     * first tick.
     */
    int elapsedSeconds = 0;

    /**
     * The three-argument SoundPool constructor used in onCreate is deprecated, hence the
     * suppression.
     */
    @SuppressWarnings("deprecation")
    SoundPool soundPool;

    /**
     * Overridden without calling super, so the back key does nothing; together with
     * setFinishOnTouchOutside(false), the box closes only through its buttons or the early finish
     * paths in onCreate.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A box closed before its sound was set up has no pool.
        if (soundPool != null) soundPool.release();
    }

    /**
     * Stores the shared AppSettings values in the saved state. onCreate passes this same Bundle to
     * AppSettings.initialize on recreation, so a key renamed here must be renamed wherever that
     * Bundle is read.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_app_running", AppSettings.appRunning);
        outState.putInt("screen_height", AppSettings.screenHeight);
        outState.putInt("screen_width", AppSettings.screenWidth);
        outState.putInt("unit_cell_size", AppSettings.unitCellSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because every size used below (unitCellSize, screenWidth, lengthSmall,
        // lengthMedium) is read from AppSettings.
        AppSettings.initialize(this, savedInstanceState);

        context = this;

        // Theme and window feature are set before any content is added. Android throws if
        // requestWindowFeature is called after content exists, which is why setContentView comes
        // only at the end.
        setTheme(R.style.Theme_AppCompat_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle(Html.fromHtml("<font color=\"#000000\"></font>"));

        Drawable d = getResources().getDrawable(R.drawable.shape_transparent_background);
        getWindow().setBackgroundDrawable(d);
        // Taps outside the dialog do not dismiss it.
        setFinishOnTouchOutside(false);

        // Content layout
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_half_rounded_rect));

        // Header layout
        {
            // Stacks a dark strip at least two cells tall and the logo in one RelativeLayout, both
            // centred, so the logo sits over the middle of the strip.
            RelativeLayout layout = new RelativeLayout(this);
            layout.setBackgroundColor(getResources().getColor(R.color.transparent));

            {
                TextView tv = new TextView(this);
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_half_rounded_rect_darkslategray));
                tv.setMinHeight(2 * AppSettings.unitCellSize);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv.setLayoutParams(params);
                layout.addView(tv);
            }

            {
                ImageView img = new ImageView(this);
                img.setImageResource(R.mipmap.logo);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppSettings.lengthSmall, AppSettings.lengthMedium);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                img.setLayoutParams(params);
                layout.addView(img);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);

            contentLayout.addView(layout);
        }

        // Message and buttons
        {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The fixed width leaves room for the margins, for example screenWidth 1080 and
            // unitCellSize 60 give 1080 − 4·60 = 840 px, with a 60 px margin on each side.
            params.width = AppSettings.screenWidth - 4 * AppSettings.unitCellSize;
            params.topMargin = AppSettings.unitCellSize;
            params.leftMargin = AppSettings.unitCellSize;
            params.rightMargin = AppSettings.unitCellSize;
            params.gravity = Gravity.CENTER;
            params.weight = 3;

            // Without extras there is nothing to show, so the box closes at once. super.onCreate
            // is still called first, because Android throws if onCreate returns without it.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            } else {
                try {
                    // getString yields null for a missing key, which leaves the text empty. The
                    // catch shows the generic line if reading the extra throws.
                    textView.setText(extras.getString("displayMessage"));
                } catch (Exception exc) {
                    textView.setText("Some error has occurred.");
                }
                textView.setLayoutParams(params);
                contentLayout.addView(textView);
            }

            // A missing or zero alertType falls back to 1, the plain OK box. A value other than 1,
            // 2 or 3 adds nothing to the button row.
            int alertType;
            if (extras != null) {
                alertType = extras.getInt("alertType", 0);
            } else {
                alertType = 0;
            }
            if (alertType == 0) {
                alertType = 1;
            }

            buttonLayout = new LinearLayout(this);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setGravity(Gravity.CENTER);
            buttonLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

            // Type 1: one OK button with weight 1, so it fills the whole row and closes the box
            // with RESULT_OK.
            if (alertType == 1) {
                TouchHighlightView yesButton = new TouchHighlightView(this);
                yesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_deepyellow));
                yesButton.setTextColor(getResources().getColor(R.color.darkslategray));
                yesButton.setClickable(true);
                yesButton.setGravity(Gravity.CENTER);
                yesButton.setTypeface(null, Typeface.BOLD);
                yesButton.setText("OK");
                yesButton.setMinHeight(AppSettings.unitCellSize);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                buttonParams.gravity = Gravity.CENTER;
                buttonParams.weight = 1;
                yesButton.setLayoutParams(buttonParams);
                buttonLayout.addView(yesButton);
            } else if (alertType == 2) {
                final TouchHighlightView snoozeButton = new TouchHighlightView(this);
                snoozeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_deepyellow));
                snoozeButton.setTextColor(getResources().getColor(R.color.darkslategray));
                snoozeButton.setClickable(true);
                snoozeButton.setGravity(Gravity.CENTER);
                snoozeButton.setTypeface(null, Typeface.BOLD);
                snoozeButton.setText("Snooze (60)");
                snoozeButton.setMinHeight(AppSettings.unitCellSize);
                snoozeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restart GPS ON alarm after fifteen minutes
                        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                        // Snooze schedules a broadcast to MyAlarmReceiver carrying the action
                        // "GPS_ON_Timeout", then closes the box with RESULT_OK.
                        Intent alarmIntent = new Intent(context, MyAlarmReceiver.class);
                        alarmIntent.setAction("GPS_ON_Timeout");
                        // Request code 0 and no flags, so an equal Intent gives a matching
                        // PendingIntent. AlarmManager.set with a matching PendingIntent replaces
                        // the earlier alarm, so repeated snoozes leave one pending alarm.
                        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
                        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the
                        // device. 1000 · 60 · 15 = 900000 ms, fifteen minutes from now.
                        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000 * 60 * 15, alarmPendingIntent);

                        setResult(RESULT_OK);
                        finish();
                    }
                });

                // The first tick comes after one second and shows "Snooze (59)". The 60th tick
                // shows "Snooze (0)" and clicks Snooze, so a box left alone snoozes after about a
                // minute. The Handler is made on the main thread, so its ticks may touch views.
                elapsedSeconds = 0;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A box already closed by Snooze or Forget stops counting.
                        if (isFinishing()) return;
                        elapsedSeconds++;
                        snoozeButton.setText("Snooze (" + (60 - elapsedSeconds) + ")");
                        // Each tick reposts itself one second later until the count reaches 60.
                        if (elapsedSeconds < 60) {
                            handler.postDelayed(this, 1000);
                        } else {
                            snoozeButton.performClick();
                        }
                    }
                }, 1000);

                TouchHighlightView forgetButton = new TouchHighlightView(this);
                forgetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_offwhite));
                forgetButton.setTextColor(getResources().getColor(R.color.darkslategray));
                forgetButton.setClickable(true);
                forgetButton.setGravity(Gravity.CENTER);
                forgetButton.setTypeface(null, Typeface.BOLD);
                forgetButton.setText("Forget");
                forgetButton.setMinHeight(AppSettings.unitCellSize);
                forgetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });

                // Equal weights of 1 split the row into halves, with Snooze on the left and Forget
                // on the right.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                buttonParams.gravity = Gravity.LEFT;
                buttonParams.weight = 1;
                snoozeButton.setLayoutParams(buttonParams);
                buttonLayout.addView(snoozeButton);

                buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                buttonParams.gravity = Gravity.RIGHT;
                buttonParams.weight = 1;
                forgetButton.setLayoutParams(buttonParams);
                buttonLayout.addView(forgetButton);
            } else if (alertType == 3) {
                // Type 3 needs both lists. If either is missing or empty, the box closes at once,
                // again after super.onCreate.
                ArrayList<Integer> processIDList = extras.getIntegerArrayList("processIDList");
                ArrayList<String> processNameList = extras.getStringArrayList("processNameList");

                if (processIDList == null || processIDList.isEmpty() || processNameList == null || processNameList.isEmpty()) {
                    super.onCreate(savedInstanceState);
                    finish();
                    return;
                } else {
                    // Runs before buttonLayout is added to contentLayout, which fixes the vertical
                    // order of the process rows and the buttons.
                    populateProcessList(processIDList, processNameList);
                }
            }

            // The button row is 1.5 cells tall with one cell above it, for example unitCellSize 60
            // gives a 90 px row.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1.5 * AppSettings.unitCellSize));
            params1.topMargin = AppSettings.unitCellSize;
            params1.weight = 1;
            buttonLayout.setLayoutParams(params1);
            contentLayout.addView(buttonLayout);
        }

        // Called after all views are built but before setContentView. This is the point where the
        // dialog theme and the no-title feature set above take effect.
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);

        // Up to 10 streams on the music stream; srcQuality 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // load runs asynchronously, so playback waits for this callback. It plays at full volume
        // on both channels, priority 1, with no loop, at normal rate.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, 1, 1, 1, 0, 1f);
            }
        });
        // The pool is released in onDestroy.
        soundPool.load(this, R.raw.alert_msg, 1);
    }

    /**
     * Matches each name in processNameList to an installed app that is neither a system app nor
     * this app. Each entry becomes an icon with a checkbox plus a label, two entries per row, and
     * the Kill Selected and Forget buttons go into buttonLayout. Names with no matching app show
     * with their raw name and a placeholder icon and cannot be selected or killed. The method
     * always returns true, and onCreate ignores the result.
     */
    private boolean populateProcessList(ArrayList<Integer> processIDList, ArrayList<String> processNameList) {
        // Parallel arrays sized by processIDList. Slot i belongs to the name at index i of
        // processNameList. The ID values themselves are never read, only the list's size.
        String[] processLabelArray = new String[processIDList.size()];
        Drawable[] processIconArray = new Drawable[processIDList.size()];
        String[] processPackageNameArray = new String[processIDList.size()];

        final ArrayList<String> processLabelList = new ArrayList<>();
        final ArrayList<Drawable> processIconList = new ArrayList<>();
        final ArrayList<String> processPackageNameList = new ArrayList<>();

        // One selection flag per entry. Its index equals the entry index because flags are added
        // in the same j, j+1 order the entries are laid out, and each flag starts as true.
        final ArrayList<Boolean> checkBoxStateList = new ArrayList<>();

        final PackageManager packageManager = getPackageManager();
        final ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        final String packageName = getApplicationContext().getPackageName();
        // Counts the installed apps matched. It stops the scan early, and it decides whether Kill
        // Selected is shown and whether its countdown starts.
        int h = 0;

        List<ApplicationInfo> packageList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packageList) {
            try {
                // indexOf gives the first position of the app's process name in the list, or -1 if
                // the name is not listed.
                int i = processNameList.indexOf(packageInfo.processName);
                // System apps and this app itself are never filled in, so the box never offers to
                // kill them.
                if (i >= 0 && (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM && !packageInfo.packageName.equals(packageName)) {
                    processLabelArray[i] = packageManager.getApplicationLabel(packageInfo).toString();
                    processIconArray[i] = packageManager.getApplicationIcon(packageInfo);
                    processPackageNameArray[i] = packageInfo.packageName;
                    h++;
                }
                // Once as many apps are matched as there are entries, the rest of the installed
                // apps are not scanned.
                if (h >= processIDList.size()) {
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }
        // Turns the arrays into lists. An unmatched slot gets its raw process name, a null package
        // and a null icon, and the null package later marks it as unknown. For names ["a","b"]
        // where only "b" matched, the labels are ["a", b's app label] and the packages are [null,
        // b's package].
        for (int i = 0; i < processIDList.size(); i++) {
            if (processLabelArray[i] == null || processLabelArray[i].isEmpty()) {
                processLabelList.add(processNameList.get(i));
                processPackageNameList.add(null);
                processIconList.add(null);
            } else {
                processLabelList.add(processLabelArray[i]);
                processPackageNameList.add(processPackageNameArray[i]);
                processIconList.add(processIconArray[i]);
            }
        }

        int l = processLabelList.size();
        // Lays out two entries per row, with j stepping by 2. For l = 5, j takes 0, 2 and 4; the
        // last row holds one entry because 4 < 4 fails.
        for (int j = 0; j < l; j += 2) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setBackgroundColor(getResources().getColor(R.color.transparent));

            // A final copy of j for the listeners. It indexes both the entry and its flag in
            // checkBoxStateList.
            final int j1 = j;
            final ImageView checkbox1;

            {
                checkbox1 = new ImageView(this);
                checkbox1.setImageResource(R.mipmap.checkbox);

                ImageView img = new ImageView(this);
                // An unknown entry gets the placeholder icon, and both views are disabled and the
                // checkbox hidden. Disabled views do not perform clicks, so the entry's flag stays
                // true, but Kill Selected skips it because its package is null.
                if (processPackageNameList.get(j) == null) {
                    img.setImageResource(R.mipmap.unknown);
                    img.setEnabled(false);
                    checkbox1.setVisibility(View.INVISIBLE);
                    checkbox1.setEnabled(false);
                } else {
                    img.setImageDrawable(processIconList.get(j));
                    img.setEnabled(true);
                    checkbox1.setVisibility(View.VISIBLE);
                    checkbox1.setEnabled(true);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2 * AppSettings.unitCellSize, 2 * AppSettings.unitCellSize);
                params.gravity = Gravity.LEFT | Gravity.CENTER;
                params.leftMargin = AppSettings.unitCellSize;
                img.setLayoutParams(params);
                layout.addView(img);

                // Tapping the icon flips the entry's flag and shows or hides its checkbox. A
                // visible checkbox means the entry will be killed.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean b = checkBoxStateList.get(j1);
                        checkBoxStateList.set(j1, !b);
                        if (checkBoxStateList.get(j1)) {
                            checkbox1.setVisibility(View.VISIBLE);
                        } else {
                            checkbox1.setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // The checkbox is one cell square and sits at the bottom. The negative left margin
                // pulls it half a cell over the icon's right edge, for example 30 px of overlap
                // when unitCellSize is 60.
                params = new LinearLayout.LayoutParams(AppSettings.unitCellSize, AppSettings.unitCellSize);
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.leftMargin = -AppSettings.unitCellSize / 2;
                params.rightMargin = AppSettings.unitCellSize / 2;
                checkbox1.setLayoutParams(params);
                layout.addView(checkbox1);
                // Adding the flag here, first for j and then for j+1, keeps checkBoxStateList
                // aligned with the entry lists.
                checkBoxStateList.add(true);

                // The checkbox flips the same flag as its icon.
                checkbox1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean b = checkBoxStateList.get(j1);
                        checkBoxStateList.set(j1, !b);
                        if (checkBoxStateList.get(j1)) {
                            checkbox1.setVisibility(View.VISIBLE);
                        } else {
                            checkbox1.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }

            // The second slot in the row is built only when an entry j+1 exists.
            if (j < l - 1) {
                final int j2 = j + 1;
                final ImageView checkbox2;

                checkbox2 = new ImageView(this);
                checkbox2.setImageResource(R.mipmap.checkbox);

                ImageView img = new ImageView(this);
                if (processPackageNameList.get(j + 1) == null) {
                    img.setImageResource(R.mipmap.unknown);
                    img.setEnabled(false);
                    checkbox2.setVisibility(View.INVISIBLE);
                    checkbox2.setEnabled(false);
                } else {
                    img.setImageDrawable(processIconList.get(j + 1));
                    img.setEnabled(true);
                    checkbox2.setVisibility(View.VISIBLE);
                    checkbox2.setEnabled(true);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2 * AppSettings.unitCellSize, 2 * AppSettings.unitCellSize);
                params.gravity = Gravity.RIGHT | Gravity.CENTER;
                params.leftMargin = AppSettings.unitCellSize;
                img.setLayoutParams(params);
                layout.addView(img);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean b = checkBoxStateList.get(j2);
                        checkBoxStateList.set(j2, !b);
                        if (checkBoxStateList.get(j2)) {
                            checkbox2.setVisibility(View.VISIBLE);
                        } else {
                            checkbox2.setVisibility(View.INVISIBLE);
                        }
                    }
                });

                params = new LinearLayout.LayoutParams(AppSettings.unitCellSize, AppSettings.unitCellSize);
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.leftMargin = -AppSettings.unitCellSize / 2;
                params.rightMargin = AppSettings.unitCellSize / 2;
                checkbox2.setLayoutParams(params);
                layout.addView(checkbox2);
                checkBoxStateList.add(true);

                checkbox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean b = checkBoxStateList.get(j2);
                        checkBoxStateList.set(j2, !b);
                        if (checkBoxStateList.get(j2)) {
                            checkbox2.setVisibility(View.VISIBLE);
                        } else {
                            checkbox2.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // The first icon row gets a full cell of top margin, and later rows get a quarter
            // cell, for example 60 px and then 15 px when unitCellSize is 60.
            if (j == 0) {
                params.topMargin = AppSettings.unitCellSize;
            } else {
                params.topMargin = AppSettings.unitCellSize / 4;
            }
            layout.setLayoutParams(params);
            contentLayout.addView(layout);

            // The label row sits below each icon row. Each icon entry spans 1 + 2 − 0.5 + 1 + 0.5
            // = 4 cells, and each label spans 0.5 + 3 + 0.5 = 4 cells, so the labels line up under
            // their icons.
            layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setBackgroundColor(getResources().getColor(R.color.transparent));

            {
                TextView tv = new TextView(this);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setGravity(Gravity.CENTER);
                tv.setText(processLabelList.get(j));
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                // Labels are three cells wide, on a single line, cut with an ellipsis at the end.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(3 * AppSettings.unitCellSize, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.leftMargin = AppSettings.unitCellSize / 2;
                params1.rightMargin = AppSettings.unitCellSize / 2;
                params1.gravity = Gravity.LEFT | Gravity.CENTER;
                tv.setLayoutParams(params1);
                layout.addView(tv);
            }

            if (j < l - 1) {
                TextView tv = new TextView(this);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setGravity(Gravity.CENTER);
                tv.setText(processLabelList.get(j + 1));
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(3 * AppSettings.unitCellSize, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.leftMargin = AppSettings.unitCellSize / 2;
                params1.rightMargin = AppSettings.unitCellSize / 2;
                params1.gravity = Gravity.RIGHT | Gravity.CENTER;
                tv.setLayoutParams(params1);
                layout.addView(tv);
            }

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            layout.setLayoutParams(params);
            contentLayout.addView(layout);
        }

        // Declared up front and final, because the countdown Runnable below refers to killButton.
        final TouchHighlightView killButton, forgetButton;
        killButton = new TouchHighlightView(this);
        killButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_deepyellow));
        killButton.setTextColor(getResources().getColor(R.color.darkslategray));
        killButton.setClickable(true);
        killButton.setGravity(Gravity.CENTER);
        killButton.setTypeface(null, Typeface.BOLD);
        killButton.setText("Kill Selected");
        killButton.setMinHeight(AppSettings.unitCellSize);
        killButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every entry and acts on those still flagged that have an app to kill.
                for (int i = 0; i < processPackageNameList.size(); i++) {
                    if (checkBoxStateList.get(i) && processPackageNameList.get(i) != null) {
                        // Kills by package name, using each entry that is still flagged and has a
                        // known package.
                        activityManager.killBackgroundProcesses(processPackageNameList.get(i));
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });

        // Automatically kill the selected apps after a 60 second countdown
        if (AppSettings.backgroundAppsKill && h > 0) {
            // The countdown starts only when AppSettings.backgroundAppsKill is on and at least one
            // app matched. Like Snooze, the first tick shows 59, and the 60th tick clicks Kill
            // Selected, which kills whatever is still selected.
            killButton.setText("Kill Selected (60)");
            elapsedSeconds = 0;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A box already closed by Kill Selected or Forget stops counting.
                    if (isFinishing()) return;
                    elapsedSeconds++;
                    killButton.setText("Kill Selected (" + (60 - elapsedSeconds) + ")");
                    if (elapsedSeconds < 60) {
                        handler.postDelayed(this, 1000);
                    } else {
                        killButton.performClick();
                    }
                }
            }, 1000);
        }
        // Forget closes the box with RESULT_CANCELED and kills nothing.
        forgetButton = new TouchHighlightView(this);
        forgetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_offwhite));
        forgetButton.setTextColor(getResources().getColor(R.color.darkslategray));
        forgetButton.setClickable(true);
        forgetButton.setGravity(Gravity.CENTER);
        forgetButton.setTypeface(null, Typeface.BOLD);
        forgetButton.setText("Forget");
        forgetButton.setMinHeight(AppSettings.unitCellSize);
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // With no app matched there is nothing to kill, so only Forget is added, centred.
        // killButton is never added and its countdown never starts, since that needs h > 0.
        if (h == 0) {
            LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            buttonParams1.gravity = Gravity.CENTER;
            buttonParams1.weight = 1;
            forgetButton.setLayoutParams(buttonParams1);
            buttonLayout.addView(forgetButton);
        } else {
            // Otherwise Kill Selected and Forget share the row in equal halves, Kill on the left.
            LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            buttonParams1.gravity = Gravity.LEFT;
            buttonParams1.weight = 1;
            killButton.setLayoutParams(buttonParams1);
            buttonLayout.addView(killButton);

            buttonParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            buttonParams1.gravity = Gravity.RIGHT;
            buttonParams1.weight = 1;
            forgetButton.setLayoutParams(buttonParams1);
            buttonLayout.addView(forgetButton);
        }

        return true;
    }
}
