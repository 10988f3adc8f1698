/*
 * Ties the periodic "Check_Charging" alarm to the charger being connected. On
 * ACTION_POWER_CONNECTED it sets a repeating wakeup alarm that broadcasts "Check_Charging" to
 * MyAlarmReceiver. On ACTION_POWER_DISCONNECTED it cancels that alarm through an equal
 * PendingIntent and stops MyService.
 */
package lanberex.batterykabaap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class MyPowerConnectReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		AlarmManager am;
		Intent myAlarmIntent;
		PendingIntent pendingAlarm;

		if(intent.getAction().equals(Intent.ACTION_POWER_CONNECTED))
		{
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			myAlarmIntent = new Intent(context, MyAlarmReceiver.class);
			myAlarmIntent.setAction("Check_Charging");
			pendingAlarm = PendingIntent.getBroadcast(context, 0, myAlarmIntent, 0);
			// The period 1000*60*2 is 120000 ms, and the first trigger is now, so the first check
			// runs immediately after plugging in.
			am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 1000*60*2, pendingAlarm);
		}
		else if(intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED))
		{
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			myAlarmIntent = new Intent(context, MyAlarmReceiver.class);
			myAlarmIntent.setAction("Check_Charging");
			pendingAlarm = PendingIntent.getBroadcast(context, 0, myAlarmIntent, 0);
			am.cancel(pendingAlarm);

			// This stops MyService whatever action last started it, not only the charging check.
			context.stopService(new Intent(context, MyService.class));
		}
	}
}
