/*
 * Starts or stops the periodic "Battery_Low" alarm as the system reports the battery going low or
 * recovering. On ACTION_BATTERY_LOW it clears alarm_played_key and sets a repeating wakeup alarm
 * every 15 minutes that broadcasts "Battery_Low" to MyAlarmReceiver. On ACTION_BATTERY_OKAY it
 * builds an equal PendingIntent (same receiver, same action, request code 0), so cancel matches
 * the scheduled alarm.
 */
package lanberex.batterykabaap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

public class MyBatteryLevelReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		SharedPreferences prefs;
		SharedPreferences.Editor editor;
		AlarmManager am;
		Intent myAlarmIntent;
		PendingIntent pendingAlarmService;

		if(intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_LOW))
		{
			try
			{
				prefs = context.getSharedPreferences(AppSettings.preferencesName,Context.MODE_PRIVATE);
				editor = prefs.edit();
				editor.putBoolean(context.getString(R.string.alarm_played_key), false);
				// commit writes the cleared flag synchronously, before the first alarm is
				// scheduled.
				editor.commit();
			}
			catch (Exception e) {}

			// Following alarm is used for low battery level notifier service.
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			myAlarmIntent = new Intent(context, MyAlarmReceiver.class);
			myAlarmIntent.setAction("Battery_Low");
			pendingAlarmService = PendingIntent.getBroadcast(context, 0, myAlarmIntent, 0);
			// The period 1000*60*15 is 900000 ms. The first trigger time is the current elapsed
			// time, so the alarm fires immediately, and ELAPSED_REALTIME_WAKEUP wakes a sleeping
			// device.
			am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 1000*60*15, pendingAlarmService);
		}
		else if(intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_OKAY))
		{
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			myAlarmIntent = new Intent(context, MyAlarmReceiver.class);
			myAlarmIntent.setAction("Battery_Low");
			pendingAlarmService = PendingIntent.getBroadcast(context, 0, myAlarmIntent, 0);
			// This only cancels the alarm if the PendingIntent equals the one built for
			// ACTION_BATTERY_LOW; changing the action or request code on either side would break
			// that match.
			am.cancel(pendingAlarmService);
		}
	}
}
