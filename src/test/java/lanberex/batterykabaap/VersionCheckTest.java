/*
 * Tests of the app's version check, at MainBoard's launch and on the UpdateVersion screen.
 * database writes a JSON file and hands its path over through the batterykabaap.database property.
 * AsyncTask work is queued in background instead of running, so a test can check the screen before
 * and after runBackgroundWork. Across these tests, versionCode 8 counts as current and 9 as newer.
 */
package lanberex.batterykabaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The version check: at MainBoard's start and on the UpdateVersion screen. */
public class VersionCheckTest extends AppTestBase {
    /**
     * The start of the message shown when a newer code is known.
     */
    static final String EXPIRED = "This version of the app has expired";

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** AsyncTask work waits here until the test runs it, so the screen can be seen before and after. */
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void holdBackgroundWork() {
        // Runs before each test, so every AsyncTask executor call lands in the list until the test
        // drains it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    private void database(String json) throws Exception {
        File db = tmp.newFile();
        // The temporary file is deleted by the rule after the test.
        Files.write(db.toPath(), json.getBytes("UTF-8"));
        System.setProperty("batterykabaap.database", db.getPath());
    }

    private void runBackgroundWork() {
        while (!background.isEmpty()) background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** UpdateVersion opened on its own, with the sizes a previous MainBoard stored. */
    private UpdateVersion openUpdateVersion() {
        return openUpdateVersion(40);
    }

    private UpdateVersion openUpdateVersion(int unitSize) {
        // The same stored sizes as in MessageBoxesTest, with the unit size chosen by the caller.
        prefs().edit().putInt(app.getString(R.string.unit_size_key), unitSize)
                .putInt(app.getString(R.string.screen_width_key), 480)
                .putInt(app.getString(R.string.screen_height_key), 700).commit();
        return Robolectric.buildActivity(UpdateVersion.class, new Intent(app, UpdateVersion.class)).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startCheckOpensUpdateVersionOnlyForNewerCode() throws Exception {
        // first_run false lets the launch go straight to the check; code 8 starts nothing.
        prefs().edit().putBoolean(app.getString(R.string.first_run_key), false).commit();
        database("{\"appTable\":{\"versionCode\":8}}");
        launch();
        runBackgroundWork();
        assertNull(nextStarted());

        // appRunning is cleared so the second launch starts afresh; code 9 then opens
        // UpdateVersion in a new task.
        AppSettings.appRunning = false;
        database("{\"appTable\":{\"versionCode\":9}}");
        launch();
        runBackgroundWork();
        Intent update = nextStarted();
        assertEquals(UpdateVersion.class.getName(), update.getComponent().getClassName());
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void updateVersionReportsUpToDateOrNewer() throws Exception {
        database("{\"appTable\":{\"versionCode\":8}}");
        UpdateVersion screen = openUpdateVersion();
        // The text shown while the check is still queued.
        assertEquals("Checking for updates...", screen.messageView.getText().toString());
        runBackgroundWork();
        assertTrue(screen.messageView.getText().toString().contains("is up-to-date"));
        assertEquals("Close", screen.dismissButton.getText().toString());
        assertEquals(View.INVISIBLE, screen.updateButton.getVisibility());

        database("{\"appTable\":{\"versionCode\":9}}");
        screen = openUpdateVersion();
        runBackgroundWork();
        assertTrue(screen.messageView.getText().toString().startsWith(EXPIRED));
        assertEquals("Cancel", screen.dismissButton.getText().toString());
        assertEquals(View.VISIBLE, screen.updateButton.getVisibility());
        // Update opens the store page for the app's package through the market scheme and then
        // finishes the screen.
        screen.updateButton.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=lanberex.batterykabaap"), store.getData());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void connectionAnimationKeepsFramesThatNeedNoScaling() {
        // Existing comment covers the size; with no scaling needed, none of the 18 frame bitmaps
        // may be recycled.
        openUpdateVersion(8); // 8 x 1 cells of 8 px: the 64 x 8 frames' own size
        AnimationDrawable animation = AppSettings.connectionAnimation;
        assertEquals(18, animation.getNumberOfFrames());
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            assertFalse(((BitmapDrawable) animation.getFrame(i)).getBitmap().isRecycled());
        }
    }

    @Test
    public void updateVersionShowsKnownNewerCodeAtOnce() {
        // With a newer code already known, nothing is queued and the expired message shows at
        // once; Cancel gives RESULT_CANCELED.
        AppSettings.latestVersionCode = 9;
        UpdateVersion screen = openUpdateVersion();
        assertTrue(background.isEmpty());
        assertTrue(screen.messageView.getText().toString().startsWith(EXPIRED));
        assertEquals(View.VISIBLE, screen.updateButton.getVisibility());
        assertEquals("Cancel", screen.dismissButton.getText().toString());
        screen.dismissButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateVersionReportsErrorsAndMissingNetwork() throws Exception {
        // A non-numeric versionCode gives the error message in red.
        database("{\"appTable\":{\"versionCode\":\"x\"}}");
        UpdateVersion screen = openUpdateVersion();
        runBackgroundWork();
        assertTrue(screen.messageView.getText().toString().startsWith("Unable to get the version code"));
        assertEquals(app.getColor(R.color.red), screen.messageView.getCurrentTextColor());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no database property, the screen shows the no-internet
        // message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        System.clearProperty("batterykabaap.database");
        screen = openUpdateVersion();
        runBackgroundWork();
        assertEquals(app.getString(R.string.no_internet_error_msg), screen.messageView.getText().toString());
    }
}
