/*
 * Tests the background-apps feature in two parts. The first is a scan that runs the real top
 * against a spinning shell loop; the second is the AlertMsgBox grid built from process IDs and
 * names. The shared helpers from AlarmsTest fire alarms, run MyService and move the clock.
 * KillRecorder stands in for ActivityManager's killBackgroundProcesses so that every kill is kept
 * in killed for the assertions. device installs a package whose process name is BUSY, which is how
 * the grid maps a process to a label and an icon.
 */
package lanberex.batterykabaap;

import static lanberex.batterykabaap.AlarmsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The top battery-eating apps: the scan with top, and the grid that kills them. */
@Config(shadows = BackgroundAppsTest.KillRecorder.class)
public class BackgroundAppsTest extends AppTestBase {
    /**
     * BUSY is both the installed app's process name and the script's file name, so the name top
     * reports can be matched to the package.
     */
    static final String BUSY = "bkbusyloop", PKG = "com.example.busy";
    /**
     * Static because the shadow instance writes to it; device clears it before each test.
     */
    static final List<String> killed = new ArrayList<>();

    /** Robolectric's ActivityManager keeps only the last package killed; this keeps them all. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Records the package name instead of killing anything.
            killed.add(packageName);
        }
    }

    /**
     * A single instance, so assertSame can tell that the grid shows this very icon.
     */
    private final Drawable icon = new ColorDrawable(0xffff0000);

    @Before
    public void device() {
        killed.clear();
        // Drawing frames doesn't move the clock, as in AlarmsTest.
        ShadowChoreographer.setPaused(true);
        prefs().edit().putBoolean("first_run", false).putInt("unit_size", 60).putInt("screen_width", 1080)
                .putInt("screen_height", 1920).commit();
        PackageInfo p = new PackageInfo();
        p.packageName = PKG;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = PKG;
        // processName is what links the running process to this package in the grid.
        p.applicationInfo.processName = BUSY;
        p.applicationInfo.nonLocalizedLabel = "Busy App";
        shadowOf(app.getPackageManager()).installPackage(p);
        shadowOf(app.getPackageManager()).setApplicationIcon(PKG, icon);
    }

    @Test
    public void backgroundAppsAlarmFindsABusyProcessWithTop() throws Exception {
        // Turns the monitor on, which must arm Background_Apps_On, since fire below fails when no
        // alarm is armed.
        MainBoard.setBackgroundAppsMonitor(app, true);
        File loop = new File(Files.createTempDirectory("top").toFile(), BUSY);
        // The loop spins without sleeping, so top sees it using CPU.
        Files.writeString(loop.toPath(), "#!/bin/sh\nwhile :; do :; done\n");
        loop.setExecutable(true);
        // Raised priority (where allowed) keeps it among the 4 busiest on a shared machine.
        Process busy = new ProcessBuilder("nice", "-n", "-10", loop.getPath()).start();
        // AsyncTasks run on the calling thread, so the scan finishes inside run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent alert = null;
        try {
            // The CPU figures are live: a scan that missed the loop (another process busier) is tried again.
            for (int scan = 0; scan < 3 && alert == null; scan++) {
                run(fire("Background_Apps_On"));
                alert = shadowOf(app).getNextStartedActivity();
                // An alert without BUSY counts as a missed scan and is retried.
                if (alert != null && !alert.getStringArrayListExtra("processNameList").contains(BUSY)) alert = null;
            }
        } finally {
            // The loop and its files are removed even when a scan throws.
            busy.destroyForcibly().waitFor();
            loop.delete();
            loop.getParentFile().delete();
        }
        assertNotNull("top never showed " + BUSY, alert);
        assertEquals(AlertMsgBox.class.getName(), alert.getComponent().getClassName());
        assertEquals(3, alert.getIntExtra("alertType", 0));
        int i = alert.getStringArrayListExtra("processNameList").indexOf(BUSY);
        // The ID at the same index must be the loop's pid.
        assertEquals((int) busy.pid(), (int) alert.getIntegerArrayListExtra("processIDList").get(i));

        Activity box = Robolectric.buildActivity(AlertMsgBox.class, alert).setup().get();
        // The grid shows the package label for the process name.
        assertNotNull(text(box, "Busy App"));
    }

    @Test
    public void gridShowsTheBusiestAppFirstAndKillsTheSelected() {
        Activity box = grid();
        List<String> shown = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        collect(box.findViewById(android.R.id.content), shown, images);
        // The last four texts are the label for BUSY, the unmatched process name as it stands, and
        // then the two buttons.
        assertEquals(Arrays.asList("Busy App", "mystery", "Kill Selected", "Forget"), shown.subList(shown.size() - 4, shown.size()));
        assertSame(icon, images.get(1).getDrawable()); // after the logo: icon, checkbox, icon, checkbox
        // A process with no matching package gets the unknown icon.
        assertEquals(R.mipmap.unknown, shadowOf(images.get(3).getDrawable()).getCreatedFromResId());

        text(box, "Kill Selected").performClick();
        // Kill Selected kills the package of the selected app and closes the box with RESULT_OK.
        assertTrue(killed.contains(PKG));
        assertClosed(box, Activity.RESULT_OK);
    }

    @Test
    public void gridKillsByItselfAfterAMinuteWhenSetAndForgetCloses() {
        // With automatic killing on, the kill button counts down from 60 and kills when it reaches
        // zero.
        AppSettings.backgroundAppsKill = true;
        Activity box = grid();
        assertNotNull(text(box, "Kill Selected (60)"));
        seconds(59);
        // Nothing is killed during the first 59 seconds.
        assertTrue(killed.isEmpty());
        seconds(1);
        assertTrue(killed.contains(PKG));
        assertClosed(box, Activity.RESULT_OK);

        killed.clear();
        box = grid();
        text(box, "Forget").performClick();
        assertClosed(box, Activity.RESULT_CANCELED);
        seconds(60); // nor does its countdown kill them later
        assertTrue(killed.isEmpty());
    }

    /** The alert as MyService's scan opens it, with the installed app's process the busiest. */
    private Activity grid() {
        // alertType 3 with two processes, BUSY first.
        Intent alert = new Intent(app, AlertMsgBox.class).setAction("android.intent.action.ALERT_MSG")
                .putExtra("displayMessage", app.getString(R.string.background_apps_msg)).putExtra("alertType", 3)
                .putIntegerArrayListExtra("processIDList", new ArrayList<>(Arrays.asList(4321, 4322)))
                .putStringArrayListExtra("processNameList", new ArrayList<>(Arrays.asList(BUSY, "mystery")));
        return Robolectric.buildActivity(AlertMsgBox.class, alert).setup().get();
    }

    private static void collect(View v, List<String> texts, List<ImageView> images) {
        // Tree order, parent before children, so texts and images follow the order of the layout.
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ImageView) images.add((ImageView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, images);
        }
    }
}
