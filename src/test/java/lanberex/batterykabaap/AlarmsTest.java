/*
 * Drives the app's alarm paths through Robolectric. Broadcasts reach the app's receivers;
 * scheduled alarms are found in the shadow AlarmManager by their action and fired by sending their
 * PendingIntent. The MyService start that follows is then run by hand as a fresh service. The main
 * looper stays paused, so only seconds() moves the clock and runs queued work, and every
 * broadcast, fire and run ends with seconds(0). soundsAt shifts the default time zone so that the
 * present moment falls at a chosen hour, and restoreZone undoes this after each test.
 */
package lanberex.batterykabaap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The alarms: low battery (silent hours), overcharge, radios off after screen off, GPS on, boot. */
public class AlarmsTest extends AppTestBase {
    /**
     * Action of the alarm set on screen off. The tests check both its trigger time and that screen
     * on cancels it.
     */
    private static final String SCREEN_OFF_15 = "Screen_Off_Elapsed_15_Minutes";
    /**
     * Read when the test instance is created, before soundsAt changes the default zone, so that
     * restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Every MediaPlayer shadow, in creation order; its size tells whether an alarm sounded.
     */
    private final List<ShadowMediaPlayer> played = new ArrayList<>();

    @Before
    public void device() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // first_run false and fixed unit and screen sizes are stored before any component of the
        // app reads them.
        prefs().edit().putBoolean("first_run", false).putInt("unit_size", 60).putInt("screen_width", 1080)
                .putInt("screen_height", 1920).commit();
        // Every media source reports a 3000 ms duration and no preparation delay, so players can
        // be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        ShadowChoreographer.setPaused(true); // drawing frames doesn't move the clock
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void lowBatteryAlarmSoundsOnceInStoredLanguageUntilBatteryOkay() {
        // alarm_played starts as true so the next assertion shows that ACTION_BATTERY_LOW clears
        // it. Language 2 goes with the Hindi recording asserted below.
        prefs().edit().putBoolean("low_battery", true).putInt("language", 2).putBoolean("alarm_played", true).commit();
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        assertFalse(prefs().getBoolean("alarm_played", true));
        // 15 * 60 * 1000 = 900000 ms, the repeat interval of the low-battery alarm.
        assertEquals(15 * 60 * 1000, alarm("Battery_Low").interval);

        run(fire("Battery_Low"));
        // The sound goes through the first player created, and that player must be started, not
        // only prepared.
        assertEquals(R.raw.low_hindi, played.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());
        assertTrue(prefs().getBoolean("alarm_played", false));

        prefs().edit().putBoolean("repeat_alarm", true).commit(); // "Do not sound alarm more than once"
        run(fire("Battery_Low"));
        // With repeat_alarm set and alarm_played already true, the second fire plays nothing and
        // cancels the alarm.
        assertEquals(1, played.size());
        assertNull(alarm("Battery_Low"));

        // This broadcast arms the alarm again while low_battery is still true. Once the option is
        // turned off, firing the alarm starts no service.
        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        prefs().edit().putBoolean("low_battery", false).commit();
        assertNull(fire("Battery_Low"));
        broadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        assertNull(alarm("Battery_Low"));
    }

    @Test
    public void lowBatteryAlarmKeepsQuietInSilentHoursWhileChargingAndInCalls() {
        prefs().edit().putBoolean("low_battery", true).commit();
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        // The 23:00 to 07:00 window crosses midnight, so 02:30 falls inside it and 12:30 outside.
        silentHours(23, 7);
        assertFalse(soundsAt(2));
        assertTrue(soundsAt(12));
        prefs().edit().putBoolean("silent_zone", false).commit(); // switch off: the window doesn't apply
        assertTrue(soundsAt(2));
        // A window within one day: 14:30 is silent, while 02:30 and 16:30 are not.
        silentHours(13, 15);
        assertTrue(soundsAt(2));
        assertFalse(soundsAt(14));
        assertTrue(soundsAt(16));

        // Charging silences the alarm even outside the silent window.
        battery(15, BatteryManager.BATTERY_STATUS_CHARGING);
        assertFalse(soundsAt(16));
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // A ringing call silences it too, with the battery discharging again.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(soundsAt(16));
    }

    @Test
    public void overchargeAlarmSoundsAtFullWhilePluggedIn() {
        prefs().edit().putBoolean("battery_full", true).commit();
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // 2 * 60 * 1000 = 120000 ms between charge checks while power is connected.
        assertEquals(2 * 60 * 1000, alarm("Check_Charging").interval);

        // At 99% while charging nothing plays; only the full status at 100% sounds the English
        // recording.
        battery(99, BatteryManager.BATTERY_STATUS_CHARGING);
        run(fire("Check_Charging"));
        assertTrue(played.isEmpty());
        battery(100, BatteryManager.BATTERY_STATUS_FULL);
        run(fire("Check_Charging"));
        assertEquals(R.raw.full_english, played.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());

        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertNull(alarm("Check_Charging"));
        // Unplugging cancels the check and stops MyService.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void radiosGoOffFifteenMinutesAfterScreenOff() {
        prefs().edit().putBoolean("network_off", true).commit();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // The wifi-enabled broadcast leads to a Wifi_On command, and running it registers the
        // screen receiver.
        broadcast(wifiState(WifiManager.WIFI_STATE_ENABLED));
        run(started("Wifi_On"));
        assertTrue(screenWatched());

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The looper is paused, so no time has passed since the broadcast and the trigger is
        // exactly 900000 ms from now.
        assertEquals(SystemClock.elapsedRealtime() + 15 * 60 * 1000, alarm(SCREEN_OFF_15).triggerAtTime);
        // Screen on before the 15 minutes are up cancels the pending alarm.
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(alarm(SCREEN_OFF_15));

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Firing the re-armed alarm turns both wifi and Bluetooth off.
        run(fire(SCREEN_OFF_15));
        assertFalse(wifi.isWifiEnabled());
        assertFalse(bluetooth.isEnabled());
    }

    @Test
    public void screenWatchEndsWhenBothRadiosAreOffOrTheOptionIsDeselected() {
        prefs().edit().putBoolean("network_off", true).commit();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Bluetooth on with wifi off is enough for the screen receiver to be registered.
        broadcast(bluetoothState(BluetoothAdapter.STATE_ON));
        run(started("Bluetooth_On"));
        assertTrue(screenWatched());

        broadcast(wifiState(WifiManager.WIFI_STATE_DISABLED));
        run(started("Wifi_Off"));
        assertTrue(screenWatched()); // Bluetooth is still on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        broadcast(bluetoothState(BluetoothAdapter.STATE_OFF));
        run(started("Bluetooth_Off"));
        // The receiver is removed only when the second radio goes off.
        assertFalse(screenWatched());

        // Bluetooth_On is run directly to register the receiver again before the option is
        // deselected.
        run(new Intent(app, MyService.class).setAction("Bluetooth_On"));
        MainBoard.toggleNetworkService(app, false);
        // toggleNetworkService(app, false) leads to a Network_Option_Deselected command, which
        // also removes the receiver.
        run(started("Network_Option_Deselected"));
        assertFalse(screenWatched());

        prefs().edit().putBoolean("network_off", false).commit();
        // With network_off false, a radio change starts no service at all.
        broadcast(bluetoothState(BluetoothAdapter.STATE_ON));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void gpsReceiverFollowsTheGpsTrackingOption() {
        prefs().edit().putBoolean("gps_tracking", false).putBoolean("network_off", true).commit();
        // Turning location on while gps_tracking is false arms no timeout.
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertNull(alarm("GPS_ON_Timeout"));

        prefs().edit().putBoolean("gps_tracking", true).putBoolean("network_off", false).commit();
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // With tracking on, turning location on sets the timeout 30 * 60 * 1000 = 1800000 ms
        // ahead; turning it off cancels it.
        assertEquals(SystemClock.elapsedRealtime() + 30 * 60 * 1000, alarm("GPS_ON_Timeout").triggerAtTime);
        locationMode(Settings.Secure.LOCATION_MODE_OFF);
        assertNull(alarm("GPS_ON_Timeout"));
    }

    @Test
    public void gpsOnAlertForgetsOrSnoozesFifteenMinutesWhenPressedOrAtZero() {
        prefs().edit().putBoolean("gps_tracking", true).commit();
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // The timeout opens AlertMsgBox with alertType 2 and the GPS message, and the fired alarm
        // is not re-armed by itself.
        run(fire("GPS_ON_Timeout"));
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertMsgBox.class.getName(), alert.getComponent().getClassName());
        assertEquals(2, alert.getIntExtra("alertType", 0));
        assertEquals(app.getString(R.string.GPS_enabled_msg), alert.getStringExtra("displayMessage"));
        assertNull(alarm("GPS_ON_Timeout"));

        Activity box = Robolectric.buildActivity(AlertMsgBox.class, alert).setup().get();
        // Forget closes the box as cancelled.
        text(box, "Forget").performClick();
        assertClosed(box, Activity.RESULT_CANCELED);
        seconds(60); // nor does its countdown snooze it later
        assertNull(alarm("GPS_ON_Timeout"));

        box = Robolectric.buildActivity(AlertMsgBox.class, alert).setup().get();
        // The snooze button counts down from 60, once a second.
        TextView snooze = text(box, "Snooze (60)");
        seconds(1);
        assertEquals("Snooze (59)", snooze.getText().toString());
        snooze.performClick();
        assertClosed(box, Activity.RESULT_OK);
        // Pressing snooze re-arms the timeout 15 minutes from now.
        assertEquals(SystemClock.elapsedRealtime() + 15 * 60 * 1000, alarm("GPS_ON_Timeout").triggerAtTime);

        box = Robolectric.buildActivity(AlertMsgBox.class, alert).setup().get();
        // After 59 seconds the box is still open; the 60th second closes it as if snooze had been
        // pressed.
        seconds(59);
        assertFalse(box.isFinishing());
        seconds(1);
        assertClosed(box, Activity.RESULT_OK);
        assertEquals(SystemClock.elapsedRealtime() + 15 * 60 * 1000, alarm("GPS_ON_Timeout").triggerAtTime);
    }

    @Test
    public void bootStartsTheServiceForAMinute() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot command keeps the service running for 59 seconds, and the service stops itself
        // at the 60th.
        MyService service = run(started("Boot_Complete"));
        seconds(59);
        assertFalse(shadowOf(service).isStoppedBySelf());
        seconds(1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Fires the low-battery alarm at hour:30 today and tells whether it sounded. */
    private boolean soundsAt(int hour) {
        // Cleared so that a new sound can be told apart from an earlier one.
        prefs().edit().putBoolean("alarm_played", false).commit();
        // MyService reads Calendar.getInstance(), which follows the real clock under Robolectric:
        // the default zone is set to one where it is now hour:30.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes from the present UTC time to hour:30. Example: hour 2 at 14:10 UTC gives 150 -
        // 850 = -700.
        int minutes = hour * 60 + 30 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
        // The offset is folded into -720..719 minutes and converted to ms. For -700 it stays -700,
        // UTC-11:40, where 14:10 UTC is 02:30. For hour 23 at 01:00 UTC, 1350 folds to -90, giving
        // 23:30 on the day before.
        TimeZone.setDefault(new SimpleTimeZone((Math.floorMod(minutes + 720, 1440) - 720) * 60_000, "test"));
        int before = played.size();
        run(fire("Battery_Low"));
        // The stored flag and the player count must agree on whether the alarm sounded.
        assertEquals(prefs().getBoolean("alarm_played", false), played.size() > before);
        return played.size() > before;
    }

    private void silentHours(int from, int to) {
        // Whole hours only: both minute values are stored as 0.
        prefs().edit().putBoolean("silent_zone", true).putInt("silent_from_hour", from).putInt("silent_from_minute", 0)
                .putInt("silent_to_hour", to).putInt("silent_to_minute", 0).commit();
    }

    private void battery(int level, int status) {
        // Sent as sticky, so a later read of the current battery state returns this level, a scale
        // of 100 and this status.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    private void locationMode(int mode) {
        // The setting is written first so that receivers of the providers-changed broadcast see
        // the new mode.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, mode);
        broadcast(new Intent("android.location.PROVIDERS_CHANGED"));
    }

    private static Intent wifiState(int state) {
        return new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state);
    }

    private static Intent bluetoothState(int state) {
        return new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state);
    }

    private boolean screenWatched() {
        // True while a ScreenStateReceiver is registered for the screen-off action.
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.getBroadcastReceiver() instanceof ScreenStateReceiver
                && w.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF));
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // The looper is paused, so receivers run only when seconds(0) idles it.
        seconds(0);
    }

    private Intent started(String action) {
        // Takes the oldest started service not yet read, and fails unless it is MyService with the
        // given action.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertEquals(action, service.getAction());
        return service;
    }

    // Shared with BackgroundAppsTest.

    /** Lets the seconds pass one by one, as a countdown sees them (0: runs what is due now). */
    static void seconds(int n) {
        // Runs whatever is already due, then moves the clock one second per step so each tick of a
        // countdown runs at its own time.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static ScheduledAlarm alarm(String action) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Only alarms whose intent targets MyAlarmReceiver with this action count; returns the
        // first match, or null.
        return shadowOf(alarms).getScheduledAlarms().stream().filter(a -> action.equals(shadowOf(a.operation).getSavedIntent().getAction())
                && shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(MyAlarmReceiver.class.getName()))
                .findFirst().orElse(null);
    }

    /** Fires the alarm as AlarmManager does; returns the service start it led to, or null. */
    static Intent fire(String action) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Cleared so that the service read below can only come from this alarm.
        app.clearStartedServices();
        ScheduledAlarm alarm = alarm(action);
        assertNotNull(action + " is not armed", alarm);
        try {
            // Sending the PendingIntent delivers its intent to MyAlarmReceiver, as a real alarm
            // would.
            alarm.operation.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        seconds(0);
        Intent service = app.getNextStartedService();
        if (service != null) assertEquals(action, service.getAction());
        return service;
    }

    /** Runs one MyService command; each gets a new instance, as after the service's own stop. */
    static MyService run(Intent intent) {
        // startCommand(0, 1) means no flags and start id 1.
        MyService service = Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1).get();
        seconds(0);
        return service;
    }
}
