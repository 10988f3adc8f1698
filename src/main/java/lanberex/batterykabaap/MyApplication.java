/*
 * appContext is the only shared state: onCreate sets it, and the handler reads it when an error
 * occurs to start the activity.
 */
package lanberex.batterykabaap;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * Installs, once per process, the handler that opens LastBreath with the text of an uncaught
 * error and then hands the error on to the handler that was there before, so the crash ends as
 * it would have.
 */
public class MyApplication extends Application {

	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// appContext is null only on the first onCreate in a process, so the handler is never
		// wrapped twice.
		if (appContext == null) {
			// Captured before it is replaced so the error still reaches it. It may be null, which
			// the handler checks.
			final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable error) {
					Intent i = new Intent(appContext, LastBreath.class);
					i.putExtra("errorMessage", error.toString());
					// Required because the start comes from an application context, not from an
					// activity.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					appContext.startActivity(i);
					if (previousHandler != null) previousHandler.uncaughtException(thread, error);
				}
			});
		}
		appContext = this;
	}
}
