/*
 * Base for the app's Robolectric tests. freshProcess runs before each subclass's own @Before
 * methods, so app is set and AppSettings' statics are reset before a subclass stores preferences.
 * launch grants the permissions and starts MainBoard. The text helpers search a view tree for a
 * TextView, and assertClosed checks how an activity ended.
 */
package lanberex.batterykabaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up: a fresh process state for AppSettings' statics, and MainBoard started as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Also granted by subclasses in their own set-up, so every test runs with the same seven
     * permissions.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.GET_TASKS,
            Manifest.permission.KILL_BACKGROUND_PROCESSES};

    Application app;

    @Before
    public void freshProcess() {
        // The same Application object for every call in a test; prefs() and the helpers all go
        // through it.
        app = RuntimeEnvironment.getApplication();
        // The statics outlive a test in this JVM, as they would outlive an activity in a process.
        AppSettings.appRunning = false;
        AppSettings.firstRun = false;
        AppSettings.language = 0;
        AppSettings.lastSelectedTab = 0;
        AppSettings.latestVersionCode = 0;
        AppSettings.versionCheckFailed = false;
        AppSettings.versionCheckPending = false;
        AppSettings.versionCheckAbandoned = false;
        AppSettings.backgroundAppsKill = false;
        // Cleared so that a value set by an earlier test in this JVM doesn't carry over.
        System.clearProperty("batterykabaap.database");
    }

    SharedPreferences prefs() {
        // The same preferences file the app reads, named by AppSettings.preferencesName.
        return app.getSharedPreferences(AppSettings.preferencesName, Context.MODE_PRIVATE);
    }

    /** Grants the seven permissions, as a device grants these install-time ones, and starts MainBoard from the launcher. */
    MainBoard launch() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainBoard.class);
        MainBoard board = Robolectric.buildActivity(MainBoard.class, intent).setup().get();
        // Runs the work MainBoard posted during setup before the board is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return board;
    }

    /** The first TextView in the view's tree whose text is wanted, or null. */
    static TextView text(View view, Predicate<String> wanted) {
        // The search is depth-first, checking a parent before its children; the first match in
        // that order wins.
        if (view instanceof TextView && wanted.test(((TextView) view).getText().toString())) return (TextView) view;
        // Because the instanceof test is in the loop condition, the loop ends at once for a view
        // that has no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    static TextView text(View root, String s) {
        // Exact, case-sensitive match on the whole text.
        return text(root, s::equals);
    }

    static TextView text(Activity activity, String s) {
        // Searches from the decor view, so text outside the content area is found too.
        return text(activity.getWindow().getDecorView(), s);
    }

    static void assertClosed(Activity activity, int result) {
        // The activity must have called finish(), and its result code must match.
        assertTrue(activity.isFinishing());
        assertEquals(result, shadowOf(activity).getResultCode());
    }
}
