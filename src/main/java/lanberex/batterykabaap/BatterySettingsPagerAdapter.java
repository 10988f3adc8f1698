/*
 * Builds the pages of a swipeable settings screen for battery and device alerts, and ties each
 * control to a static field in AppSettings and a key in the app's shared preferences. The pager
 * asks instantiateItem for a position. That method inflates a page shell, fills a fixed-height
 * vertical card with an icon, an optional note and one or more switches chosen by position,
 * attaches the shell and returns it; destroyItem later removes it. Each control is set from
 * AppSettings before its listener is attached. Every listener writes the new value to AppSettings
 * first and then commits it to preferences, so memory and storage agree. On pages 0 and 4 a master
 * switch enables or greys out dependent controls, and three switches also call MainBoard to start
 * or stop related work.
 */
package lanberex.batterykabaap;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pager adapter building the pages of the battery alert settings
 *
 */
public final class BatterySettingsPagerAdapter extends PagerAdapter {

    /**
     * Kept for the adapter's whole lifetime because each page builder and each listener created
     * below uses it to build views, look up colours and strings, and open the preferences file,
     * long after instantiateItem has returned.
     */
    Context context;
    /**
     * Fetched once in the constructor and reused for every page shell, so instantiateItem does not
     * look up the system service per page.
     */
    LayoutInflater inflater;

    // Constructor
    public BatterySettingsPagerAdapter (Context context) {
        this.context = context;
        // LAYOUT_INFLATER_SERVICE yields a LayoutInflater, hence the cast; this inflater is what
        // turns R.layout.pager_item into each page shell.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Number of pages
    @Override
    public final int getCount () {

        // The page count comes from AppSettings.pageCount. Only positions 0 to 4 produce
        // content in the page builder below.
        return AppSettings.pageCount;
    }

    // Whether the page view belongs to the given object
    @Override
    public final boolean isViewFromObject (View view, Object object) {
        // The object instantiateItem returns is the inflated shell itself, so an identity check is
        // enough to pair a page with its view. The cast means the root of R.layout.pager_item must
        // be a LinearLayout, or this throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    // Builds the page at the given position
    @Override
    public final Object instantiateItem (ViewGroup container, int position) {

        // Retrieve views from resources
        View itemView = inflater.inflate(R.layout.pager_item, container, false);
        // The shell must contain a view with id myPagerLayout. Otherwise findViewById returns null
        // and the addView near the end of this method throws NullPointerException.
        LinearLayout pagerLayout = itemView.findViewById(R.id.myPagerLayout);

        // Create a layout of pager item
        LinearLayout pagerItemLayout = new LinearLayout(context);
        // Children are stacked top to bottom in the order addView is called in each case below, so
        // reordering those calls reorders the page on screen.
        pagerItemLayout.setOrientation(LinearLayout.VERTICAL);
        pagerItemLayout.setBackgroundColor(context.getResources().getColor(R.color.paleyellow));
        // LayoutParams sizes are in pixels, so the card height is ten cells. For example, a
        // unitCellSize of 50 gives a 500 px tall card that fills the width.
        LinearLayout.LayoutParams pagerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 10 *
                AppSettings.unitCellSize
        );
        // Integer division drops the remainder: 50 / 5 gives a 10 px margin on each side, and 48 /
        // 5 gives 9 px rather than 9.6.
        pagerLayoutParams.topMargin = AppSettings.unitCellSize / 5;
        pagerLayoutParams.bottomMargin = AppSettings.unitCellSize / 5;
        pagerLayoutParams.leftMargin = AppSettings.unitCellSize / 5;
        pagerLayoutParams.rightMargin = AppSettings.unitCellSize / 5;
        pagerItemLayout.setLayoutParams(pagerLayoutParams);

        // Chooses the card's content by page position. Any position without a case adds nothing,
        // leaving just the empty pale yellow card with its margins.
        switch (position) {

            // Page 0 holds the low battery master switch, two dependent switches and the
            // silent-zone time row. The dependents are usable only while the master is on, and the
            // two time views only while the silent-zone switch is also on.
            case 0:
                // Create views
                final SwitchCompat lowBatteryAlertSwitch = new SwitchCompat(context);
                final SwitchCompat repeatAlarmSwitch = new SwitchCompat(context);
                final SwitchCompat silentZoneSwitch = new SwitchCompat(context);

                final TextView startTimeTextView = new TextView(context);
                final TextView separatorTextView = new TextView(context);
                final TextView endTimeTextView = new TextView(context);

                // Icon
                ImageView iconImageView = new ImageView(context);
                iconImageView.setImageResource(R.mipmap.low_battery);
                // Twelve by three cells; at a unitCellSize of 50 that is 600 × 150 px, centred
                // horizontally.
                LinearLayout.LayoutParams iconImageViewParams = new LinearLayout.LayoutParams(
                        12 * AppSettings.unitCellSize, 3 * AppSettings.unitCellSize
                );
                iconImageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                iconImageViewParams.topMargin = AppSettings.unitCellSize;
                // The icon is the only weighted child in this fixed-height card, so it takes up
                // whatever vertical space the other children leave.
                iconImageViewParams.weight = 1;
                iconImageView.setLayoutParams(iconImageViewParams);
                pagerItemLayout.addView(iconImageView);

                // Low Battery Alert
                lowBatteryAlertSwitch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // Passing null as the typeface keeps the default family and only applies the bold
                // style.
                lowBatteryAlertSwitch.setTypeface(null, Typeface.BOLD);
                lowBatteryAlertSwitch.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                // Clearing the transformation method turns off any default text transform, such as
                // all-caps on button-like widgets, so the label shows exactly as AppSettings
                // supplies it.
                lowBatteryAlertSwitch.setTransformationMethod(null);
                lowBatteryAlertSwitch.setIncludeFontPadding(false);
                // getTextSize returns pixels, so the new size is also given in pixels. With a 42
                // px default and a scaleLarge of 1.5 the label becomes 63 px. Passing the product
                // as sp would scale it again by the display density.
                lowBatteryAlertSwitch.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        lowBatteryAlertSwitch.getTextSize() * AppSettings.scaleLarge
                );
                lowBatteryAlertSwitch.setText(
                        AppSettings.lowBatteryLabel
                );
                // The saved state is applied before the listener is attached, so restoring it does
                // not fire onCheckedChanged and does not trigger a preferences write.
                lowBatteryAlertSwitch.setChecked(AppSettings.lowBatteryAlert);
                LinearLayout.LayoutParams lowBatteryAlertSwitchParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                lowBatteryAlertSwitchParams.gravity = Gravity.LEFT;
                lowBatteryAlertSwitchParams.topMargin = AppSettings.unitCellSize;
                lowBatteryAlertSwitchParams.leftMargin = AppSettings.unitCellSize / 3;
                lowBatteryAlertSwitchParams.rightMargin = AppSettings.unitCellSize / 3;
                lowBatteryAlertSwitch.setLayoutParams(lowBatteryAlertSwitchParams);
                pagerItemLayout.addView(lowBatteryAlertSwitch);
                // When the master changes, the listener stores the flag, then sets the colour and
                // enabled state of every dependent view, then saves. The time views' state follows
                // AppSettings.silentZone, not silentZoneSwitch directly; the two stay in step
                // because silentZoneSwitch's own listener keeps that field current.
                lowBatteryAlertSwitch.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {

                                AppSettings.lowBatteryAlert = isChecked;

                                if (isChecked) {
                                    repeatAlarmSwitch.setTextColor(
                                            context.getResources().getColor(R.color.darkslategray)
                                    );
                                    repeatAlarmSwitch.setEnabled(true);
                                    silentZoneSwitch.setTextColor(
                                            context.getResources().getColor(R.color.darkslategray)
                                    );
                                    silentZoneSwitch.setEnabled(true);
                                    // When the master is turned back on, the time row becomes
                                    // active again only if the silent zone was left on. Otherwise
                                    // it stays grey and disabled, so the times cannot be edited
                                    // for a zone that is off.
                                    if (AppSettings.silentZone) {
                                        startTimeTextView.setTextColor(
                                                context.getResources().getColor(R.color.maroon)
                                        );
                                        startTimeTextView.setEnabled(true);
                                        // The separator's colour changes here, but it is never
                                        // enabled anywhere; it stays disabled from its setup, and
                                        // only its colour shows whether the time row is active.
                                        separatorTextView.setTextColor(
                                                context.getResources().getColor(R.color.darkslategray)
                                        );
                                        endTimeTextView.setTextColor(
                                                context.getResources().getColor(R.color.maroon)
                                        );
                                        endTimeTextView.setEnabled(true);
                                    }
                                    else {
                                        startTimeTextView.setTextColor(
                                                context.getResources().getColor(R.color.gray)
                                        );
                                        startTimeTextView.setEnabled(false);
                                        separatorTextView.setTextColor(
                                                context.getResources().getColor(R.color.gray)
                                        );
                                        endTimeTextView.setTextColor(
                                                context.getResources().getColor(R.color.gray)
                                        );
                                        endTimeTextView.setEnabled(false);
                                    }
                                }
                                else {
                                    // Turning the master off greys and disables every dependent,
                                    // whatever the silent-zone setting is. Their checked states
                                    // and AppSettings fields are left as they were, so they come
                                    // back unchanged when the master is turned on again.
                                    repeatAlarmSwitch.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    repeatAlarmSwitch.setEnabled(false);
                                    silentZoneSwitch.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    silentZoneSwitch.setEnabled(false);
                                    startTimeTextView.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    startTimeTextView.setEnabled(false);
                                    separatorTextView.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    endTimeTextView.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    endTimeTextView.setEnabled(false);
                                }

                                // The static field was already updated above, so the running app
                                // sees the change even if this write fails. Any exception is
                                // swallowed and the stored value stays as it was. commit writes
                                // synchronously on the UI thread, and its boolean result is not
                                // checked.
                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.low_battery_key), isChecked
                                    );
                                    // Editor changes are not stored until commit runs, so dropping
                                    // this call would leave the new value in memory only, and it
                                    // would be lost when AppSettings is next loaded from
                                    // preferences.
                                    prefs.commit();
                                } catch (Exception ex) {}
                            }
                        }
                );

                // Repeat alarm
                repeatAlarmSwitch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // The dependent switches share the master's bold, untransformed label style, but
                // their text size is never scaled, so they appear smaller than the master label
                // above them.
                repeatAlarmSwitch.setTypeface(null, Typeface.BOLD);
                repeatAlarmSwitch.setTransformationMethod(null);
                repeatAlarmSwitch.setIncludeFontPadding(false);
                repeatAlarmSwitch.setText(AppSettings.repeatAlarmLabel);
                repeatAlarmSwitch.setChecked(AppSettings.repeatAlarm);
                // The initial enabled state and colour apply the same rule the master's listener
                // applies later, so a freshly built page matches what toggling would produce.
                repeatAlarmSwitch.setEnabled(AppSettings.lowBatteryAlert);
                if (AppSettings.lowBatteryAlert) {
                    repeatAlarmSwitch.setTextColor(
                            context.getResources().getColor(R.color.darkslategray)
                    );
                }
                else {
                    repeatAlarmSwitch.setTextColor(
                            context.getResources().getColor(R.color.gray)
                    );
                }
                LinearLayout.LayoutParams repeatAlarmSwitchParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                repeatAlarmSwitchParams.gravity = Gravity.LEFT;
                // A sixth of a cell, so 50 / 6 gives 8 px. The full-cell left margin indents the
                // dependent switch under the master, whose own left margin is a third of a cell
                // (16 px at 50).
                repeatAlarmSwitchParams.topMargin = AppSettings.unitCellSize / 6;
                repeatAlarmSwitchParams.leftMargin = AppSettings.unitCellSize;
                repeatAlarmSwitch.setLayoutParams(repeatAlarmSwitchParams);
                pagerItemLayout.addView(repeatAlarmSwitch);
                // Attached after setChecked, so restoring the saved value does not write
                // preferences. This listener stores only the flag, because nothing else on the
                // page depends on it.
                repeatAlarmSwitch.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {

                                AppSettings.repeatAlarm = isChecked;

                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.repeat_alarm_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                            }
                        }
                );

                // Silent Zone alert
                silentZoneSwitch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                silentZoneSwitch.setTypeface(null, Typeface.BOLD);
                silentZoneSwitch.setTransformationMethod(null);
                silentZoneSwitch.setIncludeFontPadding(false);
                silentZoneSwitch.setText(AppSettings.silentZoneLabel);
                // As with the repeat switch, the checked state comes from AppSettings.silentZone
                // and the enabled state from the master flag. A checked silent-zone switch can
                // therefore appear greyed out while the master is off.
                silentZoneSwitch.setChecked(AppSettings.silentZone);
                silentZoneSwitch.setEnabled(AppSettings.lowBatteryAlert);
                if (AppSettings.lowBatteryAlert) {
                    silentZoneSwitch.setTextColor(
                            context.getResources().getColor(R.color.darkslategray)
                    );
                }
                else {
                    silentZoneSwitch.setTextColor(
                            context.getResources().getColor(R.color.gray)
                    );
                }
                LinearLayout.LayoutParams silentZoneSwitchParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                silentZoneSwitchParams.gravity = Gravity.LEFT;
                silentZoneSwitchParams.topMargin = AppSettings.unitCellSize / 6;
                silentZoneSwitchParams.leftMargin = AppSettings.unitCellSize;
                silentZoneSwitch.setLayoutParams(silentZoneSwitchParams);
                pagerItemLayout.addView(silentZoneSwitch);
                // Attached after setChecked, so restoring the saved state does not fire it. A
                // disabled switch does not respond to taps, so this listener runs from user input
                // only while the master is on. That is why it can enable the time views without
                // checking lowBatteryAlert.
                silentZoneSwitch.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {

                                AppSettings.silentZone = isChecked;

                                // On the time views, maroon marks them as active and tappable, and
                                // gray marks them as inactive. The separator goes to dark slate
                                // gray rather than maroon because it is never tappable.
                                if (isChecked) {
                                    startTimeTextView.setTextColor(
                                            context.getResources().getColor(R.color.maroon)
                                    );
                                    startTimeTextView.setEnabled(true);
                                    separatorTextView.setTextColor(
                                            context.getResources().getColor(R.color.darkslategray)
                                    );
                                    endTimeTextView.setTextColor(
                                            context.getResources().getColor(R.color.maroon)
                                    );
                                    endTimeTextView.setEnabled(true);
                                }
                                else {
                                    startTimeTextView.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    startTimeTextView.setEnabled(false);
                                    separatorTextView.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    endTimeTextView.setTextColor(
                                            context.getResources().getColor(R.color.gray)
                                    );
                                    endTimeTextView.setEnabled(false);
                                }

                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.silent_zone_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                            }
                        }
                );

                // Silent Zone time selectors
                LinearLayout timePickerLayout = new LinearLayout(context);
                timePickerLayout.setOrientation(LinearLayout.HORIZONTAL);
                timePickerLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.transparent)
                );

                // Start time picker
                startTimeTextView.setGravity(Gravity.LEFT);
                startTimeTextView.setTypeface(null, Typeface.BOLD);
                // OR-ing in the underline flag keeps any paint flags already set and adds
                // underlining, which marks the time as something to tap.
                startTimeTextView.setPaintFlags(
                        startTimeTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                );
                // The initial state needs both flags, the same combined condition the two
                // listeners above enforce between them.
                if (AppSettings.lowBatteryAlert && AppSettings.silentZone) {
                    startTimeTextView.setTextColor(
                            context.getResources().getColor(R.color.maroon)
                    );
                    startTimeTextView.setEnabled(true);
                }
                else {
                    startTimeTextView.setTextColor(
                            context.getResources().getColor(R.color.gray)
                    );
                    startTimeTextView.setEnabled(false);
                }
                // AppSettings.formatTime turns the stored start hour and minute into the label.
                // The picker callback below uses the same formatter, so the text looks the same
                // after an edit as on first display.
                startTimeTextView.setText(
                        AppSettings.formatTime(
                                    AppSettings.silentFromHour,
                                    AppSettings.silentFromMinute
                        )
                );
                LinearLayout.LayoutParams startTimeTextViewParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                startTimeTextViewParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                startTimeTextView.setLayoutParams(startTimeTextViewParams);
                timePickerLayout.addView(startTimeTextView);

                // Separator
                separatorTextView.setGravity(Gravity.CENTER);
                separatorTextView.setTypeface(null, Typeface.BOLD);
                separatorTextView.setText(AppSettings.silentZoneSeparator);
                // Disabled once here and never enabled again. Only its colour, set here and in the
                // listeners, shows whether the time row is active.
                separatorTextView.setEnabled(false);
                if (AppSettings.lowBatteryAlert && AppSettings.silentZone) {
                    separatorTextView.setTextColor(
                            context.getResources().getColor(R.color.darkslategray)
                    );
                }
                else {
                    separatorTextView.setTextColor(
                            context.getResources().getColor(R.color.gray)
                    );
                }
                LinearLayout.LayoutParams separatorTextViewParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                separatorTextViewParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                // A quarter cell on each side of the separator; 50 / 4 gives 12 px because the
                // remainder is dropped.
                separatorTextViewParams.leftMargin = AppSettings.unitCellSize / 4;
                separatorTextViewParams.rightMargin = AppSettings.unitCellSize / 4;
                separatorTextView.setLayoutParams(separatorTextViewParams);
                timePickerLayout.addView(separatorTextView);

                // End Time picker
                endTimeTextView.setGravity(Gravity.RIGHT);
                endTimeTextView.setTypeface(null, Typeface.BOLD);
                endTimeTextView.setPaintFlags(
                        endTimeTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                );
                if (AppSettings.lowBatteryAlert && AppSettings.silentZone) {
                    endTimeTextView.setTextColor(
                            context.getResources().getColor(R.color.maroon)
                    );
                    endTimeTextView.setEnabled(true);
                }
                else {
                    endTimeTextView.setTextColor(
                            context.getResources().getColor(R.color.gray)
                    );
                    endTimeTextView.setEnabled(false);
                }
                endTimeTextView.setText(
                        AppSettings.formatTime(
                                AppSettings.silentToHour,
                                AppSettings.silentToMinute
                        )
                );
                LinearLayout.LayoutParams endTimeTextViewParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                endTimeTextViewParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                endTimeTextView.setLayoutParams(endTimeTextViewParams);
                timePickerLayout.addView(endTimeTextView);

                // Add Silent Zone time selectors
                LinearLayout.LayoutParams timePickerLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                timePickerLayoutParams.gravity = Gravity.LEFT;
                // Two cells of left indent, deeper than the one-cell indent of the dependent
                // switches, so the time row sits visibly under the silent-zone switch.
                timePickerLayoutParams.leftMargin = 2 * AppSettings.unitCellSize;
                timePickerLayoutParams.bottomMargin = AppSettings.unitCellSize;
                timePickerLayout.setLayoutParams(timePickerLayoutParams);
                pagerItemLayout.addView(timePickerLayout);

                // Handle pick start time
                startTimeTextView.setOnClickListener(
                        new View.OnClickListener() {
                            // A disabled view ignores clicks, so this runs only while both the
                            // master and the silent zone are on.
                            @Override
                            public void onClick(View v) {
                                // Initialize time picker helper and set callback
                                TimePickerHelper tph = new TimePickerHelper(
                                        context,
                                        AppSettings.silentFromHour,
                                        AppSettings.silentFromMinute
                                );
                                // Each tap builds a new helper, seeded with the currently stored
                                // start time so the dialog opens at the saved value rather than a
                                // default.
                                tph.setDialogTitle("Select Start Time");
                                tph.dialog.show();

                                // The chosen time reaches this page through the helper's callback
                                // field.
                                tph.callback = new TimePickerHelper.TimeSetCallback() {
                                    @Override
                                    public void onTimeChosen(int hour, int minute) {

                                        // The static fields are updated first, then the label,
                                        // then preferences. If the write fails, the app still uses
                                        // and shows the new time until AppSettings is next loaded
                                        // from storage.
                                        AppSettings.silentFromHour = hour;
                                        AppSettings.silentFromMinute = minute;
                                        startTimeTextView.setText(AppSettings.formatTime(hour, minute));

                                        try {
                                            Editor prefs = context.getSharedPreferences(
                                                    AppSettings.preferencesName, Context.MODE_PRIVATE
                                            ).edit();

                                            // Hour and minute go into one editor and one commit,
                                            // so they are saved together and storage never holds a
                                            // new hour with an old minute.
                                            prefs.putInt(context.getString(R.string.silent_from_hour_key), hour);
                                            prefs.putInt(context.getString(R.string.silent_from_minute_key), minute);
                                            prefs.commit();
                                        } catch (Exception ex) {}
                                    }
                                };
                            }
                        }
                );

                // Handle pick end time
                endTimeTextView.setOnClickListener(
                        new View.OnClickListener() {
                            // The end picker mirrors the start picker but reads and writes the
                            // silentTo fields and keys. Start and end are stored independently
                            // with no ordering check, so a range such as 22:00 to 07:00 is kept
                            // exactly as entered.
                            @Override
                            public void onClick(View v) {
                                // Initialize time picker helper and set callback
                                TimePickerHelper tph = new TimePickerHelper(
                                        context,
                                        AppSettings.silentToHour,
                                        AppSettings.silentToMinute
                                );
                                tph.setDialogTitle("Select End Time");
                                tph.dialog.show();

                                tph.callback = new TimePickerHelper.TimeSetCallback() {
                                    @Override
                                    public void onTimeChosen(int hour, int minute) {

                                        // Same order as for the start time: static fields, then
                                        // label, then a single commit of both values.
                                        AppSettings.silentToHour = hour;
                                        AppSettings.silentToMinute = minute;
                                        endTimeTextView.setText(AppSettings.formatTime(hour, minute));

                                        try {
                                            Editor prefs = context.getSharedPreferences(
                                                    AppSettings.preferencesName, Context.MODE_PRIVATE
                                            ).edit();

                                            prefs.putInt(context.getString(R.string.silent_to_hour_key), hour);
                                            prefs.putInt(context.getString(R.string.silent_to_minute_key), minute);
                                            prefs.commit();
                                        } catch (Exception ex) {}
                                    }
                                };
                            }
                        }
                );
                // Without this break, execution would fall into case 1 and add the battery-full
                // controls to page 0 as well.
                break;

            // Page 1 shows an icon, an explanatory note and a single battery-full switch with no
            // dependent controls.
            case 1:
                // Icon
                ImageView overChargedImageView = new ImageView(context);
                overChargedImageView.setImageResource(R.mipmap.overcharged);
                // Fractional cell sizes are truncated by the int cast: 4.4 × 50 gives 220 px wide
                // by 200 px tall, and 4.4 × 48 = 211.2 gives 211 px.
                LinearLayout.LayoutParams overChargedImageViewParams = new LinearLayout.LayoutParams(
                        (int) (4.4 * AppSettings.unitCellSize), 4 * AppSettings.unitCellSize
                );
                overChargedImageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                overChargedImageViewParams.topMargin = AppSettings.unitCellSize;
                overChargedImageViewParams.weight = 1;
                overChargedImageView.setLayoutParams(overChargedImageViewParams);
                pagerItemLayout.addView(overChargedImageView);

                // Note
                TextView warningTextView = new TextView(context);
                warningTextView.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                warningTextView.setGravity(Gravity.LEFT);
                warningTextView.setTransformationMethod(null);
                warningTextView.setIncludeFontPadding(false);
                // The note text uses scaleMedium, while the switch labels below use scaleLarge, so
                // notes render smaller than the switch they explain. Both scale the widget's
                // default pixel size, for the same reason as on page 0.
                warningTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        warningTextView.getTextSize() * AppSettings.scaleMedium
                );
                // The note is plain text with no listener, so it never changes after the page is
                // built.
                warningTextView.setText(AppSettings.batteryFullNote);
                LinearLayout.LayoutParams warningTextViewParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                warningTextViewParams.gravity = Gravity.LEFT;
                warningTextViewParams.topMargin = AppSettings.unitCellSize;
                warningTextViewParams.leftMargin = AppSettings.unitCellSize / 2;
                warningTextViewParams.rightMargin = AppSettings.unitCellSize / 2;
                warningTextView.setLayoutParams(warningTextViewParams);
                pagerItemLayout.addView(warningTextView);

                // Battery Full Alert
                SwitchCompat batteryFullAlertSwitch = new SwitchCompat(context);
                batteryFullAlertSwitch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                batteryFullAlertSwitch.setTypeface(null, Typeface.BOLD);
                batteryFullAlertSwitch.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                batteryFullAlertSwitch.setTransformationMethod(null);
                batteryFullAlertSwitch.setIncludeFontPadding(false);
                batteryFullAlertSwitch.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        batteryFullAlertSwitch.getTextSize() * AppSettings.scaleLarge
                );
                batteryFullAlertSwitch.setText(
                        AppSettings.batteryFullLabel
                );
                // Applied before the listener below is attached, so restoring the saved value does
                // not rewrite preferences.
                batteryFullAlertSwitch.setChecked(AppSettings.batteryFullAlert);
                LinearLayout.LayoutParams batteryFullAlertSwitchParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                batteryFullAlertSwitchParams.gravity = Gravity.LEFT;
                batteryFullAlertSwitchParams.topMargin = AppSettings.unitCellSize / 2;
                batteryFullAlertSwitchParams.bottomMargin = AppSettings.unitCellSize;
                batteryFullAlertSwitchParams.leftMargin = AppSettings.unitCellSize / 3;
                batteryFullAlertSwitchParams.rightMargin = AppSettings.unitCellSize / 3;
                batteryFullAlertSwitch.setLayoutParams(batteryFullAlertSwitchParams);
                pagerItemLayout.addView(batteryFullAlertSwitch);
                batteryFullAlertSwitch.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {

                                // This switch only stores its flag; unlike the switches on pages 2
                                // to 4, it does not call MainBoard.
                                AppSettings.batteryFullAlert = isChecked;
                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.battery_full_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                            }
                        }
                );
                break;

            // Page 2 uses the same icon, note and switch layout as page 1, but this switch also
            // tells MainBoard about changes.
            case 2:
                // Icon
                ImageView NetworkOffImageView = new ImageView(context);
                NetworkOffImageView.setImageResource(R.mipmap.wifi_bluetooth);
                // Nine by three cells, for example 450 × 150 px at a unitCellSize of 50.
                LinearLayout.LayoutParams NetworkOffImageViewParams = new LinearLayout.LayoutParams(
                        9 * AppSettings.unitCellSize, 3 * AppSettings.unitCellSize
                );
                NetworkOffImageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                NetworkOffImageViewParams.topMargin = AppSettings.unitCellSize;
                NetworkOffImageViewParams.weight = 1;
                NetworkOffImageView.setLayoutParams(NetworkOffImageViewParams);
                pagerItemLayout.addView(NetworkOffImageView);

                // Note
                TextView warningTextView2 = new TextView(context);
                warningTextView2.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                warningTextView2.setGravity(Gravity.LEFT);
                warningTextView2.setTransformationMethod(null);
                warningTextView2.setIncludeFontPadding(false);
                warningTextView2.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        warningTextView2.getTextSize() * AppSettings.scaleMedium
                );
                warningTextView2.setText(AppSettings.networkOffNote);
                LinearLayout.LayoutParams warningTextView2Params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                warningTextView2Params.gravity = Gravity.LEFT;
                warningTextView2Params.topMargin = AppSettings.unitCellSize;
                warningTextView2Params.leftMargin = AppSettings.unitCellSize / 2;
                warningTextView2Params.rightMargin = AppSettings.unitCellSize / 2;
                warningTextView2.setLayoutParams(warningTextView2Params);
                pagerItemLayout.addView(warningTextView2);

                // Network Off Alert
                final SwitchCompat networkOffAlertSwitch = new SwitchCompat(context);
                networkOffAlertSwitch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                networkOffAlertSwitch.setTypeface(null, Typeface.BOLD);
                networkOffAlertSwitch.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                networkOffAlertSwitch.setTransformationMethod(null);
                networkOffAlertSwitch.setIncludeFontPadding(false);
                networkOffAlertSwitch.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        networkOffAlertSwitch.getTextSize() * AppSettings.scaleLarge
                );
                networkOffAlertSwitch.setText(
                        AppSettings.networkOffLabel
                );
                // Applied before the listener below is attached, so building the page does not
                // call MainBoard or write preferences.
                networkOffAlertSwitch.setChecked(AppSettings.networkOffAlert);
                LinearLayout.LayoutParams networkOffAlertSwitchParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                networkOffAlertSwitchParams.gravity = Gravity.LEFT;
                networkOffAlertSwitchParams.topMargin = AppSettings.unitCellSize / 2;
                networkOffAlertSwitchParams.bottomMargin = AppSettings.unitCellSize;
                networkOffAlertSwitchParams.leftMargin = AppSettings.unitCellSize / 3;
                networkOffAlertSwitchParams.rightMargin = AppSettings.unitCellSize / 3;
                networkOffAlertSwitch.setLayoutParams(networkOffAlertSwitchParams);
                pagerItemLayout.addView(networkOffAlertSwitch);
                networkOffAlertSwitch.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {

                                AppSettings.networkOffAlert = isChecked;
                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.network_off_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                                // Called outside the try block, so MainBoard is told the new state
                                // even if the preference commit threw.
                                MainBoard.toggleNetworkService(context, isChecked);
                            }
                        }
                );
                break;

            // Page 3 follows the page 1 layout with a GPS switch that also calls MainBoard.
            case 3:
                // Icon
                ImageView gpsImageView = new ImageView(context);
                gpsImageView.setImageResource(R.mipmap.gps);
                // Both sizes are truncated by the cast: at a unitCellSize of 50, 8.75 × 50 = 437.5
                // becomes 437 px wide and 3.5 × 50 gives 175 px tall.
                LinearLayout.LayoutParams gpsImageViewParams = new LinearLayout.LayoutParams(
                        (int) (8.75 * AppSettings.unitCellSize), (int) (3.5 * AppSettings.unitCellSize)
                );
                gpsImageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                gpsImageViewParams.topMargin = AppSettings.unitCellSize;
                gpsImageViewParams.weight = 1;
                gpsImageView.setLayoutParams(gpsImageViewParams);
                pagerItemLayout.addView(gpsImageView);

                // Note
                TextView warningTextView3 = new TextView(context);
                warningTextView3.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                warningTextView3.setGravity(Gravity.LEFT);
                warningTextView3.setTransformationMethod(null);
                warningTextView3.setIncludeFontPadding(false);
                warningTextView3.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        warningTextView3.getTextSize() * AppSettings.scaleMedium
                );
                warningTextView3.setText(AppSettings.gpsTrackingNote);
                LinearLayout.LayoutParams warningTextView3Params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                warningTextView3Params.gravity = Gravity.LEFT;
                warningTextView3Params.topMargin = AppSettings.unitCellSize;
                warningTextView3Params.leftMargin = AppSettings.unitCellSize / 2;
                warningTextView3Params.rightMargin = AppSettings.unitCellSize / 2;
                warningTextView3.setLayoutParams(warningTextView3Params);
                pagerItemLayout.addView(warningTextView3);

                // GPS Tracking Alert
                SwitchCompat gpsTrackingSwitch = new SwitchCompat(context);
                gpsTrackingSwitch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                gpsTrackingSwitch.setTypeface(null, Typeface.BOLD);
                gpsTrackingSwitch.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                gpsTrackingSwitch.setTransformationMethod(null);
                gpsTrackingSwitch.setIncludeFontPadding(false);
                gpsTrackingSwitch.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        gpsTrackingSwitch.getTextSize() * AppSettings.scaleLarge
                );
                gpsTrackingSwitch.setText(
                        AppSettings.gpsTrackingLabel
                );
                // Restored before the listener is attached, so MainBoard.setGpsTimeoutAlarm is not
                // called just because the page was built.
                gpsTrackingSwitch.setChecked(AppSettings.gpsTracking);
                LinearLayout.LayoutParams gpsTrackingSwitchParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                gpsTrackingSwitchParams.gravity = Gravity.LEFT;
                gpsTrackingSwitchParams.topMargin = AppSettings.unitCellSize / 2;
                gpsTrackingSwitchParams.bottomMargin = AppSettings.unitCellSize;
                gpsTrackingSwitchParams.leftMargin = AppSettings.unitCellSize / 3;
                gpsTrackingSwitchParams.rightMargin = AppSettings.unitCellSize / 3;
                gpsTrackingSwitch.setLayoutParams(gpsTrackingSwitchParams);
                pagerItemLayout.addView(gpsTrackingSwitch);
                gpsTrackingSwitch.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {

                                AppSettings.gpsTracking = isChecked;
                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.gps_tracking_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                                // Outside the try block, like the network call on page 2, so it
                                // runs with the new state whether or not the preference write
                                // succeeded.
                                MainBoard.setGpsTimeoutAlarm(context, isChecked);
                            }
                        }
                );
                break;

            // Page 4 has a background-apps master switch and a dependent kill switch. The kill
            // switch is usable only while the master is on, mirroring the master and dependent
            // pattern of page 0.
            case 4:
                // Icon
                ImageView backgroundAppsImageView = new ImageView(context);
                backgroundAppsImageView.setImageResource(R.mipmap.background_apps);
                // The width is the height times a fixed ratio. At a unitCellSize of 50 the height
                // is 200 px and the width is (int)(200 × 1.948) = (int)389.6 = 389 px.
                LinearLayout.LayoutParams backgroundAppsImageViewParams =
                        new LinearLayout.LayoutParams(
                                (int) (4 * AppSettings.unitCellSize * 1.948),
                                4 * AppSettings.unitCellSize
                        );
                backgroundAppsImageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                // Half-cell top margins here and on the note below, compared with a full cell on
                // pages 1 to 3, leave room for a fourth control in the same ten-cell card.
                backgroundAppsImageViewParams.topMargin = AppSettings.unitCellSize / 2;
                backgroundAppsImageViewParams.weight = 1;
                backgroundAppsImageView.setLayoutParams(backgroundAppsImageViewParams);
                pagerItemLayout.addView(backgroundAppsImageView);

                // Background Kill Apps switch, toggled by the Background Apps switch
                final SwitchCompat backgroundAppsKill = new SwitchCompat(context);
                // Note
                TextView warningTextView4 = new TextView(context);
                warningTextView4.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                warningTextView4.setGravity(Gravity.LEFT);
                warningTextView4.setTransformationMethod(null);
                warningTextView4.setIncludeFontPadding(false);
                warningTextView4.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        warningTextView4.getTextSize() * AppSettings.scaleMedium
                );
                // The note is added before either switch, so it sits between the icon and the
                // master switch on screen.
                warningTextView4.setText(AppSettings.backgroundAppsNote);
                LinearLayout.LayoutParams warningTextView4Params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                warningTextView4Params.gravity = Gravity.LEFT;
                warningTextView4Params.topMargin = AppSettings.unitCellSize / 2;
                warningTextView4Params.leftMargin = AppSettings.unitCellSize / 2;
                warningTextView4Params.rightMargin = AppSettings.unitCellSize / 2;
                warningTextView4.setLayoutParams(warningTextView4Params);
                pagerItemLayout.addView(warningTextView4);

                // Background Apps Alert
                SwitchCompat backgroundApps = new SwitchCompat(context);
                backgroundApps.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                backgroundApps.setTypeface(null, Typeface.BOLD);
                backgroundApps.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                backgroundApps.setTransformationMethod(null);
                backgroundApps.setIncludeFontPadding(false);
                backgroundApps.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        backgroundApps.getTextSize() * AppSettings.scaleLarge
                );
                backgroundApps.setText(
                        AppSettings.backgroundAppsLabel
                );
                // Restored before the listener is attached, so building the page neither writes
                // preferences nor calls MainBoard.setBackgroundAppsMonitor.
                backgroundApps.setChecked(AppSettings.backgroundApps);
                LinearLayout.LayoutParams backgroundAppsParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                backgroundAppsParams.gravity = Gravity.LEFT;
                backgroundAppsParams.topMargin = AppSettings.unitCellSize / 2;
                backgroundAppsParams.leftMargin = AppSettings.unitCellSize / 3;
                backgroundAppsParams.rightMargin = AppSettings.unitCellSize / 3;
                backgroundApps.setLayoutParams(backgroundAppsParams);
                pagerItemLayout.addView(backgroundApps);
                // Order matters here. The listener stores the flag, updates the dependent kill
                // switch, commits the value, and then calls MainBoard outside the try block, so
                // the monitor is updated even if the save failed.
                backgroundApps.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {
                                AppSettings.backgroundApps = isChecked;

                                // The kill switch, created before this listener, can be captured
                                // here even though it is configured and added to the card only
                                // further down.
                                if (isChecked) {
                                    backgroundAppsKill.setEnabled(true);
                                    backgroundAppsKill.setTextColor(
                                            context.getResources().getColor(R.color.darkslategray));

                                }
                                else {
                                    // Turning the master off only greys and disables the kill
                                    // switch. Its checked state and AppSettings.backgroundAppsKill
                                    // keep their values and come back unchanged when the master is
                                    // turned on again.
                                    backgroundAppsKill.setEnabled(false);
                                    backgroundAppsKill.setTextColor(
                                            context.getResources().getColor(R.color.gray));
                                }

                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.background_apps_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                                // Only the master state is passed to MainBoard; the kill flag
                                // reaches the rest of the app through
                                // AppSettings.backgroundAppsKill and its preference key.
                                MainBoard.setBackgroundAppsMonitor(context, isChecked);
                            }
                        }
                );

                // Background Kill Apps Alert
                backgroundAppsKill.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                backgroundAppsKill.setTypeface(null, Typeface.BOLD);
                backgroundAppsKill.setTextColor(
                        context.getResources().getColor(R.color.darkslategray)
                );
                backgroundAppsKill.setTransformationMethod(null);
                backgroundAppsKill.setIncludeFontPadding(false);
                backgroundAppsKill.setText(
                        AppSettings.backgroundAppsKillLabel
                );
                backgroundAppsKill.setChecked(AppSettings.backgroundAppsKill);
                // The initial enabled state and colour follow AppSettings.backgroundApps, the same
                // rule the master's listener applies.
                backgroundAppsKill.setEnabled(AppSettings.backgroundApps);
                if (AppSettings.backgroundApps) {
                    backgroundAppsKill.setTextColor(
                            context.getResources().getColor(R.color.darkslategray)
                    );
                }
                else {
                    backgroundAppsKill.setTextColor(
                            context.getResources().getColor(R.color.gray)
                    );
                }
                LinearLayout.LayoutParams backgroundAppsKillParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                backgroundAppsKillParams.gravity = Gravity.LEFT;
                // A sixth of a cell above (8 px at 50) and a full-cell left indent, so the kill
                // switch sits tight under the master as a visibly dependent option.
                backgroundAppsKillParams.topMargin = AppSettings.unitCellSize / 6;
                backgroundAppsKillParams.bottomMargin = AppSettings.unitCellSize;
                // The full-cell left margin against the master's third-cell margin gives the
                // indent, as with the dependent switches on page 0.
                backgroundAppsKillParams.leftMargin = AppSettings.unitCellSize;
                backgroundAppsKillParams.rightMargin = AppSettings.unitCellSize / 3;
                backgroundAppsKill.setLayoutParams(backgroundAppsKillParams);
                pagerItemLayout.addView(backgroundAppsKill);
                // Attached after setChecked, so restoring the saved state does not write
                // preferences. This switch only stores its flag and makes no MainBoard call.
                backgroundAppsKill.setOnCheckedChangeListener(
                        new OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged (CompoundButton cb, boolean isChecked) {
                                AppSettings.backgroundAppsKill = isChecked;

                                try {
                                    Editor prefs = context.getSharedPreferences(
                                            AppSettings.preferencesName, Context.MODE_PRIVATE
                                    ).edit();
                                    prefs.putBoolean(
                                            context.getString(R.string.background_apps_kill_key), isChecked
                                    );
                                    prefs.commit();
                                } catch (Exception ex) {}
                            }
                        }
                );
                // This last break is not needed for correctness, but it keeps every case closed,
                // so a case added after it cannot inherit page 4's controls.
                break;
        }

        // The finished card goes into the shell's inner layout. Nothing is attached to the pager
        // until the next line.
        pagerLayout.addView(pagerItemLayout);
        // The shell was inflated with attachToRoot set to false, so this explicit addView is its
        // only attachment. Skipping it would leave the page invisible.
        container.addView(itemView);
        // Returning the shell makes it the key object the pager later passes to isViewFromObject
        // and destroyItem.
        return itemView;
    }


    // Removes the page view
    @Override
    public final void destroyItem (ViewGroup container, int position, Object object) {
        // Removes the shell that instantiateItem returned. Nothing is cached, so revisiting the
        // position rebuilds the page from the current AppSettings values and picks up changes made
        // on other pages.
        container.removeView((LinearLayout) object);
    }

}
