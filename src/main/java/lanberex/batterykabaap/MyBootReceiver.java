/*
 * Starts MyService only for the boot-completed action; every other intent delivered here is
 * ignored.
 */
package lanberex.batterykabaap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sends MyService its Boot_Complete command once the device has booted.
 */
public class MyBootReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The constant comes first, so an intent with no action gives false instead of a
		// NullPointerException.
		if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
		{
			Intent bootIntent = new Intent(context, MyService.class);
			bootIntent.setAction("Boot_Complete");
			context.startService(bootIntent);
		}
	}
}
