/*
 * Turns each Wi-Fi state broadcast into a start of MyService with a Wifi_On or Wifi_Off action,
 * and the service then adds or removes its shared screen-state receiver.
 */
package lanberex.batterykabaap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class MyWifiReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		int wifiStateExtra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
		// Enabling and unknown states send nothing. Disabling and disabled both send Wifi_Off, so
		// the service may receive it twice.
		if(wifiStateExtra == WifiManager.WIFI_STATE_ENABLED) {
			
			Intent wifiOnIntent=new Intent(context, MyService.class);
			wifiOnIntent.setAction("Wifi_On");
			context.startService(wifiOnIntent);
			
		}else if(wifiStateExtra == WifiManager.WIFI_STATE_DISABLING || wifiStateExtra == WifiManager.WIFI_STATE_DISABLED) {
			
			Intent wifiOffIntent=new Intent(context, MyService.class);
			wifiOffIntent.setAction("Wifi_Off");
			context.startService(wifiOffIntent);
			
		}
	}
}
