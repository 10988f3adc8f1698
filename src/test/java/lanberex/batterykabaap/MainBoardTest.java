/*
 * Robolectric tests that drive MainBoard as a user would and then check the preferences it stored,
 * the services it started or stopped, the alarms it scheduled and when it finished. Each test gets
 * a screen from launch, launchWithout or settled, finds views by walking the view tree with find
 * rather than by id, and clicks them. switches moves the pager to a page and picks that page among
 * the pager's children by the pager's private position field. prefs, text, app, PERMISSIONS,
 * launch and freshProcess are inherited from AppTestBase. Timed exits are proved by advancing the
 * main looper to one millisecond short of the delay and then by the last millisecond.
 */
package lanberex.batterykabaap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

public class MainBoardTest extends AppTestBase {

    @Test
    public void firstRunOkStoresFlagAndShowsSettingsUnderBar() {
        // Nothing sets first_run here, so the first-run notice shows and no pager exists yet.
        MainBoard board = launch();
        assertNull(pager(board));
        // One click on the notice must both store first_run as false and build the settings pager.
        text(board, "Ok, Got it").performClick();
        assertFalse(prefs().getBoolean("first_run", true));
        assertNotNull(pager(board));
        // The first Toolbar in the decor view holds no ViewPager, so the pager lies outside the
        // bar rather than inside it.
        Toolbar bar = find(board.getWindow().getDecorView(), Toolbar.class).get(0);
        assertTrue(find(bar, ViewPager.class).isEmpty());
        // res compares images by the resource id their drawable was made from; the English title
        // is the default before any language is chosen.
        assertEquals(R.mipmap.logo, res(bar.findViewById(R.id.action_bar_logo)));
        assertEquals(R.mipmap.title_english, res(bar.findViewById(R.id.action_bar_title)));
    }

    @Test
    public void deniedPermissionAsksAndYesRequestsTheSevenThenFullGrantShowsSettings() {
        // PERMISSIONS[5] is withheld, so MainBoard shows the error text and starts DisplayMsgBox
        // for a result with messageBoxType 2, the Yes/No kind, under request code 1000.
        MainBoard board = launchWithout(PERMISSIONS[5]).get();
        assertNotNull(text(board, "Insufficient\nPermission\nError"));
        ShadowActivity.IntentForResult box = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(DisplayMsgBox.class.getName(), box.intent.getComponent().getClassName());
        assertEquals(2, box.intent.getIntExtra("messageBoxType", 0));
        assertEquals(1000, box.requestCode);

        // RESULT_OK for request 1000 stands for "Yes": MainBoard then asks for all seven
        // permissions, in PERMISSIONS order, under request code 2000.
        shadowOf(board).receiveResult(box.intent, Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest request = shadowOf(board).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // A new int[7] is all PERMISSION_GRANTED (0); one DENIED entry at index 5 must keep the
        // pager away, while the second, all-zero array is a full grant that builds it.
        int[] grants = new int[7];
        grants[5] = PackageManager.PERMISSION_DENIED;
        board.onRequestPermissionsResult(2000, PERMISSIONS, grants);
        assertNull(pager(board));
        board.onRequestPermissionsResult(2000, PERMISSIONS, new int[7]);
        assertNotNull(pager(board));
    }

    @Test
    public void deniedPermissionAndNoExitsAfterOneSecond() {
        MainBoard board = launchWithout(PERMISSIONS[5]).get();
        Intent box = shadowOf(board).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED stands for "No", after which MyService is stopped and the screen
        // finishes exactly 1000 ms later.
        shadowOf(board).receiveResult(box, Activity.RESULT_CANCELED, null);
        assertExitsAfter(board, 1000);
    }

    @Test
    public void pageZeroLowBatteryOffGreysAndDisablesItsDependants() {
        // settled skips the first-run notice and grants every permission.
        MainBoard board = settled();
        // On page 0, switch 0 is low battery, switch 2 is the silent zone, and the two time labels
        // are the silent zone's default start and end.
        List<SwitchCompat> s = switches(board, 0);
        s.get(0).performClick();
        assertFalse(prefs().getBoolean("low_battery", true));
        // Turning low battery off disables both other switches and both time labels and paints
        // them gray; SwitchCompat is a TextView, so the cast holds for all four.
        for (View v : Arrays.asList(s.get(1), s.get(2), text(board, "11:00 PM"), text(board, "7:00 AM"))) {
            assertFalse(v.isEnabled());
            assertEquals(board.getColor(R.color.gray), ((TextView) v).getCurrentTextColor());
        }
        // Turning it back on re-enables the two switches, but the time labels also depend on the
        // silent zone switch.
        s.get(0).performClick();
        assertTrue(s.get(1).isEnabled() && s.get(2).isEnabled());
        assertFalse(text(board, "11:00 PM").isEnabled()); // silent zone still off

        switches(board, 1).get(0).performClick();
        assertFalse(prefs().getBoolean("battery_full", true));
        // Page 4's second switch stays disabled until page 4's first switch is on; clicking it
        // then stores background_apps_kill as true.
        s = switches(board, 4);
        assertFalse(s.get(1).isEnabled());
        s.get(0).performClick();
        assertTrue(s.get(1).isEnabled());
        s.get(1).performClick();
        assertTrue(prefs().getBoolean("background_apps_kill", false));
    }

    @Test
    public void silentZoneStartTimeIsPickedAndStored() {
        MainBoard board = settled();
        // The silent zone must be on, or the start label would stay disabled and ignore the click.
        switches(board, 0).get(2).performClick();
        assertTrue(prefs().getBoolean("silent_zone", false));
        TextView start = text(board, "11:00 PM");
        assertTrue(start.isEnabled());
        start.performClick();
        // The picker is the latest dialog Robolectric saw; updateTime(13, 5) plus a positive click
        // acts as choosing 13:05, which the label shows in 12-hour form and the preferences keep
        // as separate hour and minute.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(13, 5);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1:05 PM", start.getText().toString());
        assertEquals(13, prefs().getInt("silent_from_hour", 0));
        assertEquals(5, prefs().getInt("silent_from_minute", 0));
    }

    @Test
    public void dotsAndSwipeMoveThePagerAndTheLastPageIsReopened() {
        // The controller is kept so the same activity can later go through pause, stop and
        // destroy.
        ActivityController<MainBoard> c = settledController();
        MainBoard board = c.get();
        ViewPager pager = pager(board);
        List<ImageView> dots = dots(board);
        // Clicking dot 3 must move the pager to the page holding the GPS tracking label and
        // highlight only that dot.
        dots.get(3).performClick();
        assertNotNull(text(pager, AppSettings.gpsTrackingLabel));
        assertDot(dots, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll ends
        // computeScroll makes the pager take up its scroller's end position, so the swipe starts
        // from page 3 at rest.
        pager.computeScroll();
        pager.computeScroll();
        // A drag from 90% to 10% of the width within 100 ms, for example from 432 to 48 on a 480
        // px pager, moves one page forward, from 3 to 4.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        for (MotionEvent e : new MotionEvent[] {MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0),
                MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w * 0.5f, y, 0),
                MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0)}) {
            pager.dispatchTouchEvent(e);
        }
        assertNotNull(text(pager, AppSettings.backgroundAppsLabel));
        assertDot(dots, 4);

        // Destroying the screen stores last_selected_tab as 4, and a launch in a new process must
        // reopen page 4 with dot 4 lit.
        c.pause().stop().destroy();
        assertEquals(4, prefs().getInt("last_selected_tab", 0));
        freshProcess();
        board = launch();
        assertNotNull(text(pager(board), AppSettings.backgroundAppsLabel));
        assertDot(dots(board), 4);
    }

    @Test
    public void banglaButtonSwitchesTextsAndTitleAndSurvivesRestart() {
        // The texts expected in Bangla mode for page 0's first switch and for the stealth button.
        String lowBattery = "\u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf\u09b0 \u099a\u09be\u09b0\u09cd\u099c \u0995\u09ae\u09c7 \u0997\u09c7\u09b2\u09c7 \u099c\u09be\u09a8\u09be\u09ac\u09c7";
        String stealth = "\u09b6\u0995\u09cd\u09a4\u09bf \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09c7 \u099a\u09be\u09b2\u09be\u0993";
        MainBoard board = settled();
        // The language button is found by its exact text, including the spaces around it.
        text(board, "  \u09ac\u09be\u0982\u09b2\u09be  ").performClick();
        // The same checks run before and after a new process, so the stored language value 1 must
        // be read back at launch; the button of the active language stays disabled.
        for (int run = 0; run < 2; run++) {
            if (run == 1) { // a new process opens the app again
                freshProcess();
                board = launch();
            }
            assertEquals(lowBattery, switches(board, 0).get(0).getText().toString());
            assertNotNull(text(board, stealth));
            assertEquals(R.mipmap.title_bangla, res(board.titleView));
            assertEquals(1, prefs().getInt("language", 0));
            assertFalse(text(board, "  \u09ac\u09be\u0982\u09b2\u09be  ").isEnabled());
        }
    }

    @Test
    public void stealthModeExitsAfterFiveSecondsAndBackAfterOne() {
        MainBoard board = settled();
        // The stealth button moves the task to the back, then stops MyService and finishes after
        // 5000 ms.
        text(board, "Run in the stealth mode").performClick();
        assertTrue(shadowOf(board).isTaskMovedToBack());
        assertExitsAfter(board, 5000);

        // A new settled screen is needed because the first has finished; the back key also moves
        // the task back, with a 1000 ms delay.
        board = settledController().get();
        board.onBackPressed();
        assertTrue(shadowOf(board).isTaskMovedToBack());
        assertExitsAfter(board, 1000);
    }

    @Test
    public void contactAndPrivacyLinksStartMailChooserAndPrivacyPage() {
        MainBoard board = settled();
        // Both links share one TextView: "Contact Me" covers characters 0 to 10 and "Privacy
        // Policy" 13 to 27, so each range must find exactly one ClickableSpan.
        TextView links = text(board, "Contact Me \u2022 Privacy Policy");
        Spanned spanned = (Spanned) links.getText();
        ClickableSpan[] contact = spanned.getSpans(0, 1, ClickableSpan.class);
        assertEquals(1, contact.length);
        assertEquals(10, spanned.getSpanEnd(contact[0]));
        contact[0].onClick(links);
        // The contact link starts a chooser that wraps an ACTION_SEND mail intent with exactly one
        // recipient.
        Intent chooser = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        ClickableSpan[] privacy = spanned.getSpans(12, 27, ClickableSpan.class);
        assertEquals(1, privacy.length);
        // The privacy link starts an ACTION_VIEW for the policy page.
        privacy[0].onClick(links);
        Intent view = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://app-site.example/p/privacy-policy.html", view.getDataString());
    }

    @Test
    public void optionSwitchesArmTheirMonitors() {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Wi-Fi on and location off before launch; switching the network option on then starts a
        // service with action Wifi_On.
        setLocationMode(Settings.Secure.LOCATION_MODE_OFF);
        MainBoard board = settled();
        switches(board, 2).get(0).performClick();
        assertTrue(prefs().getBoolean("network_off", false));
        assertTrue(startedActions().contains("Wifi_On"));

        SwitchCompat gpsOption = switches(board, 3).get(0);
        gpsOption.performClick(); // GPS off: nothing to time
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // This second click turns the option off again, so the third click, made after location is
        // set to high accuracy, turns it on while GPS is active.
        gpsOption.performClick();
        setLocationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        gpsOption.performClick();
        // The test clock does not move between the click and this read, so now equals the
        // scheduling time: GPS_ON_Timeout fires as an elapsed-realtime wakeup 1,800,000 ms (30
        // min) later.
        long now = SystemClock.elapsedRealtime();
        ShadowAlarmManager.ScheduledAlarm gps = alarm("GPS_ON_Timeout");
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, gps.type);
        assertEquals(now + 1800000L, gps.triggerAtTime);

        // The background apps option schedules a repeating alarm that first fires 300,000 ms ahead
        // and then every 1,800,000 ms.
        switches(board, 4).get(0).performClick();
        ShadowAlarmManager.ScheduledAlarm apps = alarm("Background_Apps_On");
        assertEquals(now + 300000L, apps.triggerAtTime);
        assertEquals(1800000L, apps.interval);
    }

    @Test
    public void launchArmsStoredOptionsAndSwitchingThemOffSendsTheDeselections() {
        // Options already stored as on must be armed by the launch itself, which the
        // Background_Apps_On alarm shows.
        prefs().edit().putBoolean("network_off", true).putBoolean("gps_tracking", true)
                .putBoolean("background_apps", true).commit();
        MainBoard board = settled();
        assertNotNull(alarm("Background_Apps_On"));
        // Clearing the record leaves only what the clicks start; switching pages 2 to 4 off must
        // send the three deselection actions in page order.
        shadowOf(app).clearStartedServices();
        for (int page = 2; page <= 4; page++) {
            switches(board, page).get(0).performClick();
        }
        assertEquals(Arrays.asList("Network_Option_Deselected", "GPS_Option_Deselected", "Background_Apps_Off"),
                startedActions());
        assertFalse(prefs().getBoolean("gps_tracking", true));
    }

    // --- helpers ---

    private ActivityController<MainBoard> launchWithout(String denied) {
        // Every permission but the denied one is granted; with null nothing is removed, so all are
        // granted.
        List<String> granted = new ArrayList<>(Arrays.asList(PERMISSIONS));
        granted.remove(denied);
        shadowOf(app).grantPermissions(granted.toArray(new String[0]));
        // The intent matches a launcher start; setup runs the activity through create, start and
        // resume, and idle runs work it posted to the main looper.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainBoard.class);
        ActivityController<MainBoard> c = Robolectric.buildActivity(MainBoard.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** A launch after the first run, with all permissions granted. */
    private ActivityController<MainBoard> settledController() {
        // first_run false makes the launch skip the first-run notice.
        prefs().edit().putBoolean("first_run", false).commit();
        return launchWithout(null);
    }

    private MainBoard settled() {
        return settledController().get();
    }

    /** MyService stopped and the screen finished ms from now, not before. */
    private void assertExitsAfter(MainBoard board, long ms) {
        // With ms = 1000 the screen must still be open at 999 ms and finishing at 1000 ms;
        // MyService must then be the next stopped service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 1));
        assertFalse(board.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(board.isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private List<String> startedActions() {
        List<String> actions = new ArrayList<>();
        // Actions are listed in the order the services were started, which the deselection test
        // compares against.
        for (Intent i : shadowOf(app).getAllStartedServices()) actions.add(i.getAction());
        return actions;
    }

    private void setLocationMode(int mode) {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, mode);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            // An alarm is matched by the action of its PendingIntent's saved intent; the first
            // match wins, and no match fails the test.
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        throw new AssertionError("no alarm " + action);
    }

    private static int res(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static ViewPager pager(Activity board) {
        // The first ViewPager in the tree, or null when the first-run notice or a permission error
        // is shown instead.
        List<ViewPager> found = find(board.getWindow().getDecorView(), ViewPager.class);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The switches of the page shown; the pager also holds the pages beside it. */
    private static List<SwitchCompat> switches(Activity board, int page) {
        ViewPager pager = pager(board);
        // The pager also keeps the pages next to the current one, so a child's index is not its
        // page number; each child is matched by its layout position.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle(); // a new pager makes its pages at its first layout
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (pagePosition(child) == page) return find(child, SwitchCompat.class);
        }
        throw new AssertionError("no page " + page);
    }

    private static int pagePosition(View page) {
        try {
            // position is not public in ViewPager.LayoutParams, so it is read by reflection, and a
            // reflection failure becomes a test failure.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<ImageView> dots(Activity board) {
        List<ImageView> dots = new ArrayList<>();
        // A dot is any ImageView tagged with an Integer; tree order gives dot order, so index i is
        // page i.
        for (ImageView v : find(board.getWindow().getDecorView(), ImageView.class)) {
            if (v.getTag() instanceof Integer) dots.add(v);
        }
        return dots;
    }

    private static void assertDot(List<ImageView> dots, int selected) {
        // Exactly the selected dot is deep yellow and every other one off-white.
        for (int i = 0; i < dots.size(); i++) {
            assertEquals(i == selected ? R.mipmap.circle_deepyellow : R.mipmap.circle_offwhite, res(dots.get(i)));
        }
    }

    private static <T extends View> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Depth-first, parent before children, and the root itself counts when it matches.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }
}
