/*
 * While the network_off_key preference is true, passes Bluetooth adapter state changes to
 * MyService as "Bluetooth_On" or "Bluetooth_Off" actions.
 */
package lanberex.batterykabaap;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class MyBluetoothReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		boolean isChecked = false;

		String action = intent.getAction();

		if(action != null)
		{
			if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED))
			{
				try
				{
					SharedPreferences prefs = context.getSharedPreferences(AppSettings.preferencesName, Context.MODE_PRIVATE);
					isChecked = prefs.getBoolean(context.getString(R.string.network_off_key), false);
				}
				catch (Exception e) {}

				// If the preference read throws, isChecked stays false and the broadcast is
				// ignored.
				if (isChecked)
				{
					// Intermediate states such as turning on or off, and a missing extra (read as
					// -1), match neither branch and start nothing.
					if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON)
					{
						Intent myAlarmIntent = new Intent(context, MyService.class);
						myAlarmIntent.setAction("Bluetooth_On");
						context.startService(myAlarmIntent);
					}
					else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF)
					{
						Intent myAlarmIntent = new Intent(context, MyService.class);
						myAlarmIntent.setAction("Bluetooth_Off");
						context.startService(myAlarmIntent);
					}
				}
			}
		}
	}
}
