/*
 * Tests for the app's message screens: an ALERT_MSG start of MainBoard relayed to AlertMsgBox,
 * DisplayMsgBox's buttons and results, how a box sizes itself when no sizes are stored or only a
 * saved state holds them, and LastBreath opened by the uncaught-error handler. Each screen is
 * started through start, which points the intent at the screen class and runs setup. Most tests
 * first store a unit size of 40 and a 480 by 700 screen, since the boxes read these to size their
 * views. LastSoundPool keeps the pool that last loaded a sound, so a test can finish the load and
 * check that the sound played.
 */
package lanberex.batterykabaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** The message boxes: alert relay, DisplayMsgBox, restart sizing, LastBreath. */
public class MessageBoxesTest extends AppTestBase {

    /** Remembers the last pool loaded from, since AlertMsgBox keeps its pool in a local. */
    @Implements(SoundPool.class)
    public static class LastSoundPool extends ShadowSoundPool {
        /**
         * Static so the test can reach the instance; it is cleared at the start of the test so a
         * pool from an earlier test is never used.
         */
        static LastSoundPool last;

        @Implementation
        @Override
        protected int load(android.content.Context context, int resId, int priority) {
            // The pool is recorded before delegating, so loading still behaves as in
            // ShadowSoundPool.
            last = this;
            return super.load(context, resId, priority);
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass replaces any component already in the intent, so an intent relayed by another
        // screen can be reused as it is.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    private void storeSizes() {
        // The keys come from string resources; the values are a 40 px unit and a 480 by 700
        // screen.
        prefs().edit().putInt(app.getString(R.string.unit_size_key), 40)
                .putInt(app.getString(R.string.screen_width_key), 480)
                .putInt(app.getString(R.string.screen_height_key), 700).commit();
    }

    @Test
    @Config(shadows = LastSoundPool.class)
    public void alertIsRelayedToAlertMsgBoxWhichSoundsAndCloses() {
        LastSoundPool.last = null;
        storeSizes();
        // MainBoard started with ALERT_MSG relays the message and alert type to AlertMsgBox and
        // finishes itself.
        Intent alert = new Intent("android.intent.action.ALERT_MSG")
                .putExtra("displayMessage", "Battery low").putExtra("alertType", 1);
        MainBoard board = start(MainBoard.class, alert);
        assertTrue(board.isFinishing());
        Intent relayed = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertMsgBox.class.getName(), relayed.getComponent().getClassName());
        assertEquals("Battery low", relayed.getStringExtra("displayMessage"));
        assertEquals(1, relayed.getIntExtra("alertType", 0));

        AlertMsgBox box = start(AlertMsgBox.class, relayed);
        assertTrue(text(box, "Battery low").isShown());
        // The sound plays only once its load completes, so completion is signalled by hand before
        // the play is checked.
        LastSoundPool.last.notifyResourceLoaded(R.raw.alert_msg, true);
        assertTrue(LastSoundPool.last.wasResourcePlayed(R.raw.alert_msg));
        text(box, "OK").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
        assertTrue(box.isFinishing());

        // Without extras it closes at once, still calling super.onCreate as ActivityThread demands.
        AlertMsgBox empty = Robolectric.buildActivity(AlertMsgBox.class, new Intent(app, AlertMsgBox.class)).create().get();
        assertTrue(empty.isFinishing());
        assertTrue((Boolean) ReflectionHelpers.getField(empty, "mCalled"));
    }

    @Test
    public void displayMsgBoxButtonsGiveTheirResults() {
        storeSizes();
        // A box without messageBoxType shows a single OK; type 2 shows Yes and No with no OK, Yes
        // giving RESULT_OK and No RESULT_CANCELED.
        DisplayMsgBox box = start(DisplayMsgBox.class, new Intent().putExtra("displayMessage", "Hello"));
        text(box, "OK").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
        assertTrue(box.isFinishing());

        Intent question = new Intent().putExtra("displayMessage", "Allow?").putExtra("messageBoxType", 2);
        box = start(DisplayMsgBox.class, question);
        assertNull(text(box, "OK"));
        text(box, "Yes").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
        box = start(DisplayMsgBox.class, question);
        text(box, "No").performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(box).getResultCode());
        assertTrue(box.isFinishing());
    }

    @Test
    public void restartWithoutStoredSizesShowsAutokillErrorElseSizesFromStore() {
        // With no sizes stored, the box shows the autokill error dialog, and its positive button
        // finishes the box once the main looper runs.
        DisplayMsgBox box = start(DisplayMsgBox.class, new Intent().putExtra("displayMessage", "Hello"));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.android_autokill_error_title), shadowOf(error).getTitle().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isFinishing());

        // Clearing the latest dialog makes the null check apply to the second start alone.
        ShadowAlertDialog.reset();
        storeSizes();
        box = start(DisplayMsgBox.class, new Intent().putExtra("displayMessage", "Hello"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With a stored width of 480, the message view is 240 px wide, half the screen.
        assertEquals(240, text(box, "Hello").getLayoutParams().width);
    }

    @Test
    public void savedStateFromMainBoardRestoresSizes() {
        prefs().edit().putBoolean(app.getString(R.string.first_run_key), false).commit();
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Bundle saved = new Bundle();
        // MainBoard's saved state is captured after a settled launch, and then statics and stored
        // sizes are wiped to mimic a killed process.
        Robolectric.buildActivity(MainBoard.class, launcher.setClass(app, MainBoard.class)).setup().saveInstanceState(saved);
        int width = AppSettings.screenWidth;

        // The process is killed: statics and the stored sizes are gone.
        AppSettings.appRunning = false;
        AppSettings.screenWidth = AppSettings.screenHeight = AppSettings.unitCellSize = 0;
        prefs().edit().clear().commit();
        DisplayMsgBox box = Robolectric.buildActivity(DisplayMsgBox.class,
                new Intent(app, DisplayMsgBox.class).putExtra("displayMessage", "Hello")).setup(saved).get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(width, AppSettings.screenWidth);
        assertEquals(width / 2, text(box, "Hello").getLayoutParams().width);
    }

    @Test
    public void uncaughtErrorOpensLastBreath() {
        try {
            // The installed default handler is called directly; the catch keeps whatever a chained
            // handler throws from failing the test.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        } catch (Throwable ignored) {
            // whatever the JVM's previous handler does with it
        }
        Intent fatal = shadowOf(app).getNextStartedActivity();
        assertEquals(LastBreath.class.getName(), fatal.getComponent().getClassName());
        assertTrue(fatal.getStringExtra("errorMessage").contains("boom"));

        LastBreath screen = start(LastBreath.class, fatal);
        // The screen shows a text ending with the exception's class and message.
        assertNotNull(text(screen.getWindow().getDecorView(), text -> text.endsWith("RuntimeException: boom")));
        text(screen, "Close").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
