/*
 * Keeps a one-shot "GPS_ON_Timeout" alarm aligned with the device location mode while the
 * gps_tracking_key preference is true. When the mode uses GPS (high accuracy or sensors only), it
 * sets the alarm 30 minutes ahead. When location is off or in battery-saving mode, it cancels the
 * alarm. Each scheduling and canceling call builds an equal PendingIntent. Because
 * AlarmManager.set replaces an existing alarm with an equal PendingIntent, the 30 minutes count
 * from the most recent GPS-on change.
 */
package lanberex.batterykabaap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;

/**
 * Tracks location mode changes while the gps_tracking_key preference is true.
 */
public class MyGPSChangeReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		boolean isChecked = false;

		int locationMode = 0;

		AlarmManager am;
		Intent myAlarmIntent;
		PendingIntent pendingAlarmService;

		String action = intent.getAction();

		if(action == null)
			return;

		// String.matches requires the whole action to match the pattern, not just contain it.
		if(!(action.matches("android.location.PROVIDERS_CHANGED")))
			return;

		try
		{
			SharedPreferences prefs = context.getSharedPreferences(AppSettings.preferencesName,Context.MODE_PRIVATE);
			isChecked = prefs.getBoolean(context.getString(R.string.gps_tracking_key), false);
		}
		catch (Exception e) {}

		// A false preference, or a read that threw, ignores the change and leaves any scheduled
		// alarm in place.
		if(!isChecked)
			return;

		// If the setting cannot be found, the default LOCATION_MODE_OFF sends the code to the
		// cancel branch.
		locationMode = Settings.Secure.getInt(
				context.getContentResolver(),
				Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
		if(locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY || locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY)
		{
			// GPS is on: schedule the timeout alarm 30 minutes from now.
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			myAlarmIntent = new Intent(context, MyAlarmReceiver.class);
			myAlarmIntent.setAction("GPS_ON_Timeout");
			pendingAlarmService = PendingIntent.getBroadcast(context, 0, myAlarmIntent, 0);
			// 1000*60*30 is 1800000 ms added to the current elapsed time, and
			// ELAPSED_REALTIME_WAKEUP wakes the device at that time.
			am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000*60*30, pendingAlarmService);
		}
		else if(locationMode == Settings.Secure.LOCATION_MODE_OFF || locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING)
		{
			// GPS is off: cancel the pending timeout alarm.
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			myAlarmIntent = new Intent(context, MyAlarmReceiver.class);
			myAlarmIntent.setAction("GPS_ON_Timeout");
			pendingAlarmService = PendingIntent.getBroadcast(context, 0, myAlarmIntent, 0);
			am.cancel(pendingAlarmService);
		}
	}
}
