/*
 * Turns screen-off and screen-on broadcasts into a delayed alarm. When the screen goes off and the
 * network-off alert is enabled in stored preferences, it schedules a broadcast to MyAlarmReceiver
 * 15 minutes later; when the screen comes on, it cancels that broadcast. Both branches build an
 * identical PendingIntent, which lets cancel match the one set earlier.
 */
package lanberex.batterykabaap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
				boolean networkOffAlert = false;
				// Reads the stored preference instead of AppSettings.networkOffAlert, so it works
				// even if the static fields were never loaded in this process; any failure counts
				// as disabled.
				try{networkOffAlert = context.getSharedPreferences(AppSettings.preferencesName,0).
						getBoolean(context.getString(R.string.network_off_key),false);
				}catch(Exception e){networkOffAlert = false;}
				
				if(networkOffAlert)	{
				AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			    Intent i = new Intent(context, MyAlarmReceiver.class);
			    i.setAction("Screen_Off_Elapsed_15_Minutes");
			    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
			    
			    // 15*60*1000 is 900000 ms. Elapsed realtime keeps counting during sleep, and the
			    // wakeup type wakes the device when the alarm fires.
			    long timeInMillis = SystemClock.elapsedRealtime()+15*60*1000;
			    alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeInMillis, pendingIntent);
				}
			}
			if(action.equalsIgnoreCase(Intent.ACTION_SCREEN_ON)){
				AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			    Intent i = new Intent(context, MyAlarmReceiver.class);
			    i.setAction("Screen_Off_Elapsed_15_Minutes");
			    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
			    alarmMgr.cancel(pendingIntent);
			}
		}
	}
}
