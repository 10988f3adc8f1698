/*
 * Runs short jobs picked by each start intent's action, then usually stops itself after a delay.
 * The Wi-Fi and Bluetooth cases add or remove one shared screen-state receiver on the application
 * context. The battery cases play a spoken clip in the stored language. Other cases cancel alarms
 * aimed at MyAlarmReceiver, switch radios off, open AlertMsgBox, or scan the busiest processes by
 * running top on a background task. Most cases end by posting a delayed stopSelf, so the service
 * lives ten, thirty or sixty seconds after a command. All settings come from the one
 * SharedPreferences file named by AppSettings.
 */
package lanberex.batterykabaap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

public class MyService extends Service{
	
	/**
	 * Raw clip ids for the low and full alerts. playAlert resets both from the language setting on
	 * each call; a language outside 0 to 2 keeps the previous call's ids, or 0 before any call.
	 */
	private static int lowSoundRes=0, fullSoundRes=0;
	
	/**
	 * Static and registered on the application context, so the screen watch outlives this
	 * instance's own stop and a later instance (after Wi-Fi or Bluetooth goes off) can remove it.
	 */
	private static final BroadcastReceiver screenReceiver= new ScreenStateReceiver();
	
	/** Frees each alert's player once its clip has played. */
	private static final MediaPlayer.OnCompletionListener releasePlayer = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer player) {
			player.release();
		}
	};
	
	@Override
	public void onCreate(){
		
		// Settings are reloaded only when AppSettings reports the app is not already running.
		if(!AppSettings.appRunning){
			 AppSettings.loadPreferences(this);
		}
	}
	
	@Override
	public IBinder onBind(Intent _intent){ return null; }
	
	@Override
	public int onStartCommand(Intent _intent, int _flags, int _startId){
		
		// A sticky restart delivers a null intent
		String intentAction = _intent != null ? _intent.getAction() : null;
		
		if(intentAction!=null){
			
			switch(intentAction){
			
			// After boot the service only waits sixty seconds and then stops.
			case "Boot_Complete":
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						stopSelf();
					}
				}, 60000);
				break;
				
			case "Battery_Low":
				SharedPreferences prefs3 = getSharedPreferences(AppSettings.preferencesName , Context.MODE_PRIVATE);
				
				boolean repeatAlarm, alarmPlayed;
				try{ repeatAlarm=prefs3.getBoolean(getString(R.string.repeat_alarm_key), false); }catch(Exception _e){ repeatAlarm=false; }
				try{ alarmPlayed=prefs3.getBoolean(getString(R.string.alarm_played_key), false); }catch(Exception _e){ alarmPlayed=false; }
				// With repeat on and the clip already played once, the repeating Battery_Low alarm
				// is cancelled instead of sounding again. cancel finds the alarm only because this
				// PendingIntent matches the scheduled one: same receiver class, same action and
				// request code 0.
				if(repeatAlarm && alarmPlayed){
					AlarmManager alarmManager =  (AlarmManager)getSystemService(Context.ALARM_SERVICE);
					Intent i = new Intent(this, MyAlarmReceiver.class);
					i.setAction("Battery_Low");
					PendingIntent intervalSender = PendingIntent.getBroadcast(this, 0, i, 0);
					alarmManager.cancel(intervalSender);
					
					scheduleStopIn10Seconds();
					break;
				}
				
				// Plays only when the battery is not charging and the time is outside the silent
				// window. A failed status read returns -1, which counts as not charging.
				if( !(getBatteryStatus()==BatteryManager.BATTERY_STATUS_CHARGING) && !isSilentHours()){
					TelephonyManager mgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
					// Call state 0 is TelephonyManager's idle state, so the clip is skipped during
					// a ringing or active call, but the 30-second stop is still posted.
					if(mgr.getCallState() == 0){
						playAlert(1);
						
						// Recording the play makes the next Battery_Low with repeat on cancel the
						// alarm through the branch above.
						try{
							SharedPreferences prefs5 = getSharedPreferences(AppSettings.preferencesName , Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs5.edit();
							editor.putBoolean(getString(R.string.alarm_played_key), true);
							editor.commit();
						}catch(Exception _e){ }
					}
					scheduleStopIn30Seconds();
					break;
				}
				scheduleStopIn10Seconds();
				break;
				
			case "Check_Charging":
				// The level is compared as a percent, so 100 on a scale of 100 plays the clip, and
				// a failed read gives -1 and plays nothing. This case posts no stop.
				if(getBatteryLevelPercent() >= 100){
					TelephonyManager mgr5 = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
					if(mgr5.getCallState() == 0){
						playAlert(2);
					}
				}
				break;
				
			case "Wifi_On":
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_SCREEN_ON);
				filter.addAction(Intent.ACTION_SCREEN_OFF);
				// A registration that fails lands in the empty catch.
				try{ getApplicationContext().registerReceiver(screenReceiver, filter); }catch(Exception _e){}
				
				scheduleStopIn10Seconds();
				break;
				
			case "Wifi_Off":
				try{
					// The screen receiver is kept while Bluetooth is still on, because either
					// radio being on keeps it needed. A device without Bluetooth has no adapter,
					// so there Wi-Fi alone decides.
					BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
					if(bluetoothAdapter == null || !bluetoothAdapter.isEnabled()){
						if(screenReceiver != null) getApplicationContext().unregisterReceiver(screenReceiver);
					}
				}catch(Exception _e){  }
					
				scheduleStopIn10Seconds();
				break;
				
			case "Bluetooth_On":
				IntentFilter filter2 = new IntentFilter();
				filter2.addAction(Intent.ACTION_SCREEN_ON);
				filter2.addAction(Intent.ACTION_SCREEN_OFF);
				try{ getApplicationContext().registerReceiver(screenReceiver, filter2); }catch(Exception _e){  }
				
				scheduleStopIn10Seconds();
				break;
				
			// Mirrors Wifi_Off: the screen receiver is removed only when Wi-Fi is also off, and a
			// failure lands in the catch.
			case "Bluetooth_Off":
				try{
					WifiManager wifiManager2=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					if(!wifiManager2.isWifiEnabled()){
						if(screenReceiver != null) getApplicationContext().unregisterReceiver(screenReceiver);
					}
				}catch(Exception _e){  }
				
				scheduleStopIn10Seconds();
				break;
				
			case "Network_Option_Deselected":
				// The receiver is removed here whatever state the radios are in.
				if(screenReceiver != null){  try{getApplicationContext().unregisterReceiver(screenReceiver);}catch(Exception _e){} }
				scheduleStopIn10Seconds();
				break;
				
			case "Screen_Off_Elapsed_15_Minutes":
				// Each radio has its own try, so a failing Wi-Fi call still lets Bluetooth be
				// disabled. A device with no adapter throws in the second block and is caught
				// there.
				try{
					WifiManager wifiManager=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					wifiManager.setWifiEnabled(false);
				}catch(Exception _e){  }
				
				try{
					BluetoothAdapter mBluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
					if(mBluetoothAdapter.isEnabled()) mBluetoothAdapter.disable();
				}catch(Exception _e){ }
				
				scheduleStopIn30Seconds();
				break;
				
			case "GPS_ON_Timeout":
				String displayMessage=getString(R.string.GPS_enabled_msg);
				// AlertMsgBox opens as a new task, clearing any task it already had, and receives
				// the GPS message with alert type 2.
				Intent msgIntent1 = new Intent(getApplicationContext(), AlertMsgBox.class);
				msgIntent1.setFlags(  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
						  Intent.FLAG_ACTIVITY_CLEAR_TASK );
		   		msgIntent1.setAction("android.intent.action.ALERT_MSG");
		   		msgIntent1.putExtra("displayMessage", displayMessage);
		   		msgIntent1.putExtra("alertType", 2);
		   		startActivity(msgIntent1);
		   		scheduleStopIn10Seconds();
				
			case "GPS_Option_Deselected":
				// Cancels the pending GPS_ON_Timeout alarm, matched by receiver class, action and
				// request code 0.
				AlarmManager alarmManager1 =  (AlarmManager)getSystemService(Context.ALARM_SERVICE);
				Intent i1 = new Intent(this, MyAlarmReceiver.class);
				i1.setAction("GPS_ON_Timeout");
				PendingIntent intervalSender1 = PendingIntent.getBroadcast(this, 0, i1, 0);
				alarmManager1.cancel(intervalSender1);
				
				scheduleStopIn10Seconds();
				break;
				
			case "Background_Apps_On":
				// No stop is posted here; onPostExecute posts it once the scan has finished.
				new BackgroundAppsTask(this).execute();
				break;
				
			case "Background_Apps_Off":
				// Cancels the repeating Background_Apps_On alarm, matched the same way as the
				// other cancels.
				AlarmManager alarmManager2 =  (AlarmManager)getSystemService(Context.ALARM_SERVICE);
				Intent i2 = new Intent(this, MyAlarmReceiver.class);
				i2.setAction("Background_Apps_On");
				PendingIntent intervalSender2 = PendingIntent.getBroadcast(this, 0, i2, 0);
				alarmManager2.cancel(intervalSender2);
				
				scheduleStopIn10Seconds();
				break;
				
			default:
				scheduleStopIn10Seconds();
				break;
			}
		}
		
		return START_STICKY;
	}
	
	/**
	 * Runs top once on a worker thread and collects the PID and name of each row whose CPU percent
	 * reaches AppSettings.stepSize. It then shows them in AlertMsgBox on the main thread. As an
	 * inner class it uses the service's getString, startActivity and stop scheduling.
	 */
	private final class BackgroundAppsTask extends AsyncTask{
		
		/**
		 * Parallel lists in which index i of each describes the same process. Both become null
		 * when the scan throws.
		 */
		ArrayList<Integer> pids;
		ArrayList<String> processNames;
		Context appContext;
		
		private BackgroundAppsTask(Context _appContext){
			appContext = _appContext.getApplicationContext();
		}

		@Override
		protected Void doInBackground(Object... params) {
			
			try{
				pids=new ArrayList<Integer>();
				processNames=new ArrayList<String>();
				
				boolean startScan=false;
				// Asks top for a single sample (-n 1), with -m set to AppSettings.frameCount.
				String cmd = "top -m "+AppSettings.frameCount+" -n 1 -d 100";
				
				// Running through sh -c lets the shell split the whole command string.
				Process process = Runtime.getRuntime().exec(new String[]{"sh","-c",cmd});
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
	            String line = "";
	            int processCount=0;
	            while ((line = bufferedReader.readLine()) != null ){
	            	try{
	            		line=line.trim();
	            		if(startScan){
	            			
	            			outerloop :
		            		while(true){
		            			String values[] = line.split("\\s+");
		            			boolean aboveThreshold=false;
		            			for(String val : values){
		            				// The first field holding % is taken as the CPU share. With
		            				// stepSize 5, a row showing 7% is kept and one showing 3% is
		            				// dropped; a row with no % field is dropped as well.
		            				if(val.contains("%")){
		            					val=val.replace("%", "");
		            					if( Integer.parseInt(val)>=AppSettings.stepSize ){ aboveThreshold=true; break; }
		                    			else{ break outerloop; }
		            				}
		                    	}
		            			if(!aboveThreshold) break outerloop;
		            			
		                    	// The first field is the PID and the last is the name. A
		                    	// non-numeric PID throws here, and the catch drops the row.
		                    	int pid=Integer.parseInt(values[0]);
		                    	String name=values[values.length-1];
		                    	
		                    	if(!TextUtils.isDigitsOnly(values[0]) || name.isEmpty()) break outerloop;
		                    	
		                    	pids.add(pid);
		                    	processNames.add(name);
		                    	processCount++;
		                    	
		            			break;
		            		}
		            		line="";
	            		}
	            		
	            		// startScan is set only after the parsing step above, so the header row
	            		// itself is never parsed as data.
	            		if(!startScan && line.contains("PID") && line.contains("CPU")) startScan=true;
	            	}catch(Exception _e){ line=""; }
	            	// Reading ends once frameCount rows have been collected.
	            	if(line==null || processCount>=AppSettings.frameCount) break;
	            }
	            bufferedReader.close();
				process.waitFor();
				
				return null;
				
			}catch(Exception _e){ pids=null; processNames=null; }
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Object _obj){
			// An empty or failed scan shows nothing, but the service is still stopped below.
			if(pids!=null && processNames!=null && !pids.isEmpty() && !processNames.isEmpty()){
				
				String myPackageName=getApplicationContext().getPackageName();
				// Removes only the first entry whose name contains this app's package. The same
				// index is dropped from both lists so they stay aligned.
				for(int i=0; i<processNames.size(); i++){
					if(processNames.get(i).contains(myPackageName)){
						processNames.remove(i);
						pids.remove(i);
						break;
					}
				}
				
				String displayMessage=getString(R.string.background_apps_msg);
				Intent msgIntent = new Intent(getApplicationContext(), AlertMsgBox.class);
		   		msgIntent.setFlags(  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
		   							  Intent.FLAG_ACTIVITY_CLEAR_TASK );
		   		msgIntent.setAction("android.intent.action.ALERT_MSG");
		   		msgIntent.putExtra("displayMessage", displayMessage);
		   		msgIntent.putIntegerArrayListExtra("processIDList", pids);
		   		msgIntent.putStringArrayListExtra("processNameList", processNames);
		   		msgIntent.putExtra("alertType", 3);
		   		startActivity(msgIntent);
			}
			scheduleStopIn10Seconds();
		}
	}
	
	private float getBatteryLevelPercent(){
		// Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
		// intent without adding a listener. For example, level 45 on scale 50 gives 90.0. A
		// missing intent throws into the catch, and the result is -1.
		Intent batteryIntent=registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int rawBattLevel,maxBattLevel;
		try{
			rawBattLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
			maxBattLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE,-1);
		}catch(Exception _e){ rawBattLevel = -1; maxBattLevel=0; }
		
		if(rawBattLevel >= 0 && maxBattLevel > 0){
			float batteryPercent = (rawBattLevel / (float)maxBattLevel)*100;
			return batteryPercent;
		}else{
			return -1;
		}
	}
	
	/**
	 * Alert 1 plays the low clip, 2 plays the full clip, and any other value plays nothing. Each
	 * player frees itself through releasePlayer.
	 */
	private void playAlert(int _alert){
		
		int language=0;
		SharedPreferences prefs = getSharedPreferences(AppSettings.preferencesName , Context.MODE_PRIVATE);
		
		try{ language=prefs.getInt(getString(R.string.language_key), 0); }catch(Exception _e){}
		
		switch(language){
		case 0:
			lowSoundRes=R.raw.low_english;
			fullSoundRes=R.raw.full_english;
			break;
		case 1:
			lowSoundRes=R.raw.low_bangla;
			fullSoundRes=R.raw.full_bangla;
			break;
		case 2:
			lowSoundRes=R.raw.low_hindi;
			fullSoundRes=R.raw.full_hindi;
			break;
		}
		
		switch(_alert){
		
		case 1:
			MediaPlayer sound1;
			sound1 = MediaPlayer.create(this, lowSoundRes);
			sound1.setVolume(1, 1);
			sound1.setOnCompletionListener(releasePlayer);
			sound1.start();
			break;
		case 2:
			MediaPlayer sound2;
			sound2 = MediaPlayer.create(this, fullSoundRes);
			sound2.setVolume(1, 1);
			sound2.setOnCompletionListener(releasePlayer);
			sound2.start();
			break;
		}
	}
	
	private boolean isSilentHours(){
		boolean _isSilentHours=false;
		
		int fromHour,fromMinute,toHour,toMinute;
		boolean silentZoneOn;
		// Unset keys default to -1, and a failed read sets fromHour to -1, so both cases fail the
		// range check below and return false.
		SharedPreferences prefs2 = getSharedPreferences(AppSettings.preferencesName , Context.MODE_PRIVATE);
		
		try{
			silentZoneOn=prefs2.getBoolean(getString(R.string.silent_zone_key), false);
			fromHour=prefs2.getInt(getString(R.string.silent_from_hour_key), -1);
			fromMinute=prefs2.getInt(getString(R.string.silent_from_minute_key), -1);
			toHour=prefs2.getInt(getString(R.string.silent_to_hour_key), -1);
			toMinute=prefs2.getInt(getString(R.string.silent_to_minute_key), -1);
		}catch(Exception _e){ silentZoneOn=false; fromHour=-1; fromMinute=0; toHour=0; toMinute=0; }
		
		/*Check if the silent-zone switch is on and current time lies in silent period*/
		if(silentZoneOn && fromHour>=0 && fromMinute>=0 && toHour>=0 && toMinute>=0){
			
			Calendar now=Calendar.getInstance();
			int currentMinutes = (now.get(Calendar.HOUR_OF_DAY)*60) + now.get(Calendar.MINUTE);
			// For example, from 22:30 gives 1350 and to 06:15 gives 375. At 23:00 the current
			// value is 1380, which is at least 1350, so the wrapped test returns silent.
			int fromMinutes = (fromHour*60)+fromMinute;
			int toMinutes = (toHour*60)+toMinute;

			// Both ends are inclusive, so the from minute and the to minute count as silent. A
			// start later than the end wraps midnight, as in 23:00 to 07:00.
			if(fromMinutes<=toMinutes ? (currentMinutes>=fromMinutes && currentMinutes<=toMinutes)
					: (currentMinutes>=fromMinutes || currentMinutes<=toMinutes)){
				_isSilentHours=true;
			}
			
		}
		
		return _isSilentHours;
	}
	
	private int getBatteryStatus(){
		// Returns -1 when the sticky intent is missing or has no status.
		Intent batteryIntent=registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int batteryStatus;
		try{
			batteryStatus=batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		}catch(Exception _e){ batteryStatus=-1; }
		
		return batteryStatus;
	}
	
	private void scheduleStopIn10Seconds(){
		// The Handler binds to the calling thread's looper, which is the main thread for
		// onStartCommand and onPostExecute. stopSelf with no id stops the service even if a later
		// command is still running.
		new Handler().postDelayed(new Runnable() {
			 
            @Override
            public void run() {
                stopSelf();
            }
        }, 10000);
	}
	
	private void scheduleStopIn30Seconds(){
		new Handler().postDelayed(new Runnable() {
			 
            @Override
            public void run() {
                stopSelf();
            }
        }, 30000);
	}
}
