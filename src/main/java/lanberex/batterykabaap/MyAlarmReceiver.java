/*
 * Turns alarm broadcasts into starts of MyService, passing on the same action string.
 * "Battery_Low" and "Check_Charging" are forwarded only while their preferences (low_battery_key
 * and battery_full_key) are true. "Screen_Off_Elapsed_15_Minutes", "GPS_ON_Timeout" and
 * "Background_Apps_On" are always forwarded. The battery-level, power-connect and GPS receivers
 * schedule the "Battery_Low", "Check_Charging" and "GPS_ON_Timeout" alarms.
 */
package lanberex.batterykabaap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class MyAlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		boolean isChecked = false;

		String action = intent.getAction();

		Intent myAlarmIntent;

		// A null action does nothing, and so does any action not listed in the switch.
		if(action != null)
		{
			SharedPreferences prefs = context.getSharedPreferences(AppSettings.preferencesName,Context.MODE_PRIVATE);

			switch(action)
			{
				case "Battery_Low":

					try
					{
						// If the preference read throws, isChecked stays false and no service is
						// started.
						isChecked = prefs.getBoolean(context.getString(R.string.low_battery_key), false);
					}
					catch (Exception e) {}

					if(isChecked)
					{
						myAlarmIntent = new Intent(context, MyService.class);
						myAlarmIntent.setAction("Battery_Low");
						context.startService(myAlarmIntent);
					}

					break;

				case "Check_Charging":

					try
					{
						isChecked = prefs.getBoolean(context.getString(R.string.battery_full_key), false);
					}
					catch (Exception e) {}

					if(isChecked)
					{
						myAlarmIntent = new Intent(context, MyService.class);
						myAlarmIntent.setAction("Check_Charging");
						context.startService(myAlarmIntent);
					}

					break;

				// These three actions are forwarded with no preference check.
				case "Screen_Off_Elapsed_15_Minutes":

					myAlarmIntent = new Intent(context, MyService.class);
					myAlarmIntent.setAction("Screen_Off_Elapsed_15_Minutes");
					context.startService(myAlarmIntent);

					break;

				case "GPS_ON_Timeout":

					myAlarmIntent = new Intent(context, MyService.class);
					myAlarmIntent.setAction("GPS_ON_Timeout");
					context.startService(myAlarmIntent);

					break;

				case "Background_Apps_On":

					myAlarmIntent = new Intent(context, MyService.class);
					myAlarmIntent.setAction("Background_Apps_On");
					context.startService(myAlarmIntent);

					break;
			}
		}
	}
}
