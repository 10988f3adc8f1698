/*
 * Holds the app's process-wide state as static fields and fills it from the private preferences
 * file and the saved instance bundle. initialize is the entry point: it restores the screen and
 * cell sizes, calls loadPreferences to copy each stored setting into its field (writing defaults
 * on a first run), then calls computeLayoutSizes to derive the length fields from unitCellSize.
 * loadConnectionAnimation builds a looping animation from frames scaled through scaleBitmap, while
 * formatTime and isNetworkAvailable are standalone helpers. Because every field is static, the
 * values last as long as the process and are shared by every caller.
 */
package lanberex.batterykabaap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

final public class AppSettings {
	/**
	 * Set true by loadConnectionAnimation when building the frames throws; nothing in this class
	 * resets it.
	 */
	static boolean animationFailed=false;
	static int screenHeight;
	static int screenWidth;
	/**
	 * Base layout unit in pixels. computeLayoutSizes derives the length fields from it, so set it
	 * before calling that method; initialize replaces the default 60 with a value from the saved
	 * bundle or the preferences file.
	 */
	static int unitCellSize=60;
	static int language=0;
	/**
	 * The silent window runs from silentFromHour:silentFromMinute to silentToHour:silentToMinute
	 * in 24-hour values, and loadPreferences defaults it to 23:00 through 07:00.
	 */
	static int silentFromHour;
	static int silentFromMinute;
	static int silentToHour;
	static int silentToMinute;
	static boolean lowBatteryAlert=false;
	static boolean repeatAlarm=false;
	static boolean silentZone=false;
	static boolean batteryFullAlert=false;
	static boolean networkOffAlert=false;
	static boolean gpsTracking=false;
	
	static float scaleSmall  = .60f;
	static float scaleMedium = .75f;
	static float scaleLarge  = 1.2f;
	static float scaleXLarge = 1.5f;
	static float scaleDouble = 2f;
	static float scaleQuadruple = 4f;
	
	/**
	 * Name of the private preferences file read by loadPreferences and initialize;
	 * ScreenStateReceiver reads the same file, so renaming it changes what both of them see.
	 */
	static String preferencesName="batterykabaap_user_data";
	static boolean backgroundApps=false;
	static boolean backgroundAppsKill=false; 
	
	static String versionCheckError="";
	static boolean firstRun=false;
	/**
	 * Guards initialize: once it is true, later calls do nothing, so the settings are loaded at
	 * most once per process.
	 */
	static boolean appRunning=false;
	static int pageCount=5; 
	
	static int latestVersionCode=0;
	static int totalScreenHeight;
	static int lastSelectedTab=0;
	
	static int frameCount=4;
	static int stepSize=25;
	
	/**
	 * Built by loadConnectionAnimation and null until that runs.
	 */
	static AnimationDrawable connectionAnimation=null;
	
	/**
	 * Derived pixel lengths, valid only after computeLayoutSizes has run with the current
	 * unitCellSize.
	 */
	static int lengthLarge;
	static int lengthMedium;
	static int lengthSmall;
	static int lengthXMedium;
	
	static boolean versionCheckPending=false;
	static boolean versionCheckFailed=false;
	static boolean versionCheckAbandoned=false;
	static String lowBatteryLabel;
	static String repeatAlarmLabel;
	static String silentZoneLabel;
	static String silentZoneSeparator;
	static String batteryFullNote;
	static String batteryFullLabel;
	static String networkOffNote;
	static String networkOffLabel;
	static String gpsTrackingNote;
	static String gpsTrackingLabel;
	static String backgroundAppsNote;
	static String backgroundAppsLabel;
	static String backgroundAppsKillLabel;
	static String stealthModeNote;
	static String stealthModeLabel;
	static String contactLinksLabel;
	static String selectLanguageLabel;
	
	/**
	 * Scales each axis on its own, so the aspect ratio is not kept. For example, 120x60 to a 60x60
	 * target gives scaleX 0.5 and scaleY 1.0. The input bitmap is recycled unless it is the one
	 * returned (as createBitmap does for an identity scale), so callers must use only the returned
	 * bitmap.
	 */
	private static Bitmap scaleBitmap(Bitmap map, int targetWidth, int targetHeight) {
		int width = map.getWidth();
		int height = map.getHeight();

		float scaleX = targetWidth/ (float) width;
		float scaleY = targetHeight/ (float) height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);

		Bitmap output = Bitmap.createBitmap(map, 0, 0, width, height, matrix, false);
		if (output != map) map.recycle();
		return output;
	}
	
	/**
	 * Renders a 24-hour time in 12-hour form with AM or PM and pads the minutes to two digits:
	 * (13,5) gives "1:05 PM", (12,30) gives "12:30 PM" because only hours above 12 are reduced,
	 * and (0,0) gives "00:00 AM" because hour 0 is written as "00". The hour itself is not padded,
	 * so (9,15) gives "9:15 AM".
	 */
	public static String formatTime(int hour,int minute){
		String ampm="AM";
		if(hour>=12){
			if(hour>12) hour=hour-12;
			ampm="PM";
		}
		String hourTemp=Integer.toString(hour);
		
		if(hour==0) hourTemp="00";
		if(minute<10) return hourTemp+":"+"0"+minute+" "+ampm;
		else return hourTemp+":"+Integer.toString(minute)+" "+ampm;
	}
	
	/**
	 * Each length is unitCellSize plus half of it using integer division, and the large one adds
	 * seven units: with 60, small, medium and xmedium are 90 and large is 450; with 45 the half
	 * rounds down, giving 67 and 337.
	 */
	public static void computeLayoutSizes(){
		lengthSmall=unitCellSize+unitCellSize/2;
		lengthMedium=unitCellSize+unitCellSize/2;
		lengthLarge=unitCellSize*7+unitCellSize/2;
		lengthXMedium=unitCellSize+unitCellSize/2;
	}
	
	/**
	 * Copies every stored setting into its static field. On a first run it writes the defaults and
	 * mirrors them into the fields; otherwise each setting is read in its own try block, so one
	 * bad entry falls back to its default without stopping the rest.
	 */
	public static void loadPreferences(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A missing key defaults to true, so a fresh install takes the first-run branch, and so
		// does a failed read.
		try{firstRun = preferences.getBoolean(context.getString(R.string.first_run_key), true);}
		catch(Exception e){firstRun = true;}
		
		if (firstRun) {
			try{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(context.getString(R.string.language_key), 0);
			editor.putInt(context.getString(R.string.last_selected_tab_key), 0);
			editor.putBoolean(context.getString(R.string.low_battery_key),true); 
			editor.putBoolean(context.getString(R.string.repeat_alarm_key),false); 
			editor.putBoolean(context.getString(R.string.silent_zone_key),false); 
			editor.putInt(context.getString(R.string.silent_from_hour_key),23); 
			editor.putInt(context.getString(R.string.silent_from_minute_key),0); 
			editor.putInt(context.getString(R.string.silent_to_hour_key),7); 
			editor.putInt(context.getString(R.string.silent_to_minute_key),0);
			editor.putBoolean(context.getString(R.string.battery_full_key),true); 
			editor.putBoolean(context.getString(R.string.network_off_key),false); 
			editor.putBoolean(context.getString(R.string.gps_tracking_key),false); 
			editor.putBoolean(context.getString(R.string.background_apps_key),false); 
			editor.putBoolean(context.getString(R.string.background_apps_kill_key),false); 
			
			// commit writes synchronously, so the defaults are on disk before the fields are set;
			// if anything in this block throws, the fields keep the values they already held.
			editor.commit();
			language=0;
			lowBatteryAlert=true;
			repeatAlarm=false;
			silentZone=false;
			silentFromHour=23;
			silentFromMinute=0;
			silentToHour=7;
			silentToMinute=0;
			batteryFullAlert=true;
			networkOffAlert=false;
			gpsTracking=false;
			backgroundApps=false;
			backgroundAppsKill=false;
			}catch(Exception e){}
		} else {
			try{language=preferences.getInt(context.getString(R.string.language_key), 0);
			}catch(Exception e){language=0;}
			try{lastSelectedTab=preferences.getInt(context.getString(R.string.last_selected_tab_key), 0);
			}catch(Exception e){lastSelectedTab=0;}
			try{lowBatteryAlert = preferences.getBoolean(context.getString(R.string.low_battery_key), true);
			}catch(Exception e) {lowBatteryAlert=true;}
			try{repeatAlarm =  preferences.getBoolean(context.getString(R.string.repeat_alarm_key), false);
			}catch(Exception e) {repeatAlarm=false;}
			try{silentZone = preferences.getBoolean(context.getString(R.string.silent_zone_key), false);
			}catch(Exception e) {silentZone=false;}
			// The four parts of the silent window use -1 as a marker for a missing value so that
			// they can be checked as one unit.
			try{silentFromHour = preferences.getInt(context.getString(R.string.silent_from_hour_key), -1);
				silentFromMinute = preferences.getInt(context.getString(R.string.silent_from_minute_key), -1);
				silentToHour = preferences.getInt(context.getString(R.string.silent_to_hour_key), -1);
				silentToMinute = preferences.getInt(context.getString(R.string.silent_to_minute_key), -1);
			}catch(Exception e) {
			silentFromHour = -1;
			silentFromMinute = -1;
			silentToHour = -1;
			silentToMinute = -1;
			}
			// If any part is missing, all four are reset together to 23:00 through 07:00, so a
			// half-stored window, such as a start with no end, is never used.
			if(silentFromHour==-1 || silentFromMinute==-1 || silentToHour==-1 || silentToMinute==-1){
				silentFromHour = 23;
				silentFromMinute = 0;
				silentToHour = 7;
				silentToMinute = 0;
			}
			try{batteryFullAlert = preferences.getBoolean(context.getString(R.string.battery_full_key), true);
			}catch(Exception e) {batteryFullAlert=true;}
			try{networkOffAlert = preferences.getBoolean(context.getString(R.string.network_off_key), false);
			}catch(Exception e) {networkOffAlert=false;}
			try{gpsTracking = preferences.getBoolean(context.getString(R.string.gps_tracking_key), false);
			}catch(Exception e) {gpsTracking=false;}
			
			
			try{backgroundApps = preferences.getBoolean(context.getString(R.string.background_apps_key), false);
			}catch(Exception e) {backgroundApps=false;}
			try{backgroundAppsKill = preferences.getBoolean(context.getString(R.string.background_apps_kill_key), false);
			}catch(Exception e) {backgroundAppsKill=false;} 
		}
	}
	
	/**
	 * Builds connectionAnimation from 18 frame resources in order, each scaled to width by height
	 * and shown for 50 ms, so one loop lasts 900 ms. Each call replaces the previous drawable, and
	 * any exception sets animationFailed and stops adding frames.
	 */
	public static void loadConnectionAnimation(Context context,int width, int height){
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap map;

try{
	// The drawable is assigned before decoding starts, so after a failure it holds the frames
	// added so far rather than null.
	AppSettings.connectionAnimation = new AnimationDrawable();
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_1,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);

			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_2,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);

			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_3,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_4,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);

			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_5,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_6,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_7,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);

			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_8,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_9,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_10,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_11,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);

			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_12,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_13,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_14,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_15,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);

			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_16,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_17,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);
			
			map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.connection_frame_18,
					options);
			map = scaleBitmap(map, width, height);
			AppSettings.connectionAnimation.addFrame(
					new BitmapDrawable(context.getResources(), map), 50);	
		
		// Not one-shot, so the animation repeats until it is stopped.
		connectionAnimation.setOneShot(false);
	    
	}catch(Exception e){animationFailed=true;}
	}
	
	

	/**
	 * Runs only while appRunning is false and takes the screen and cell sizes from one of three
	 * sources. The context must be an Activity, because the path without a bundle casts it.
	 */
	public static void initialize(Context context,Bundle savedInstanceState) {
		if(!AppSettings.appRunning){
			// A restored bundle supplies the sizes; a missing key reads as 0, and a unit of 0
			// makes every computed length 0.
			if(savedInstanceState!=null){
				AppSettings.appRunning=savedInstanceState.getBoolean("is_app_running");
				AppSettings.screenHeight=savedInstanceState.getInt("screen_height");
				AppSettings.screenWidth=savedInstanceState.getInt("screen_width");
				AppSettings.unitCellSize=savedInstanceState.getInt("unit_cell_size");
				loadPreferences(context);
				computeLayoutSizes();
				AppSettings.appRunning=true;
			}else {
			final Activity activity=(Activity)context;
			// Only the activity whose simple class name matches MainBoard, ignoring case, loads
			// the preferences directly on a cold start.
			if(activity.getClass().getSimpleName().equalsIgnoreCase("MainBoard")){
				loadPreferences(context);
				computeLayoutSizes();
				AppSettings.appRunning=true;
			}else{
			// Any other activity relies on sizes stored in the preferences file, where 0, the
			// default for a missing key, marks them as absent. This path neither loads the
			// settings nor sets appRunning, so a later call runs it again.
			try{
				SharedPreferences handle = context
						.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
				AppSettings.unitCellSize = handle.getInt(context.getString(R.string.unit_size_key),0);
				AppSettings.screenWidth = handle.getInt(context.getString(R.string.screen_width_key),0);
				AppSettings.screenHeight = handle.getInt(context.getString(R.string.screen_height_key),0);
				computeLayoutSizes();
			}catch(Exception e){AppSettings.unitCellSize=0;}
			if(AppSettings.unitCellSize>0) computeLayoutSizes();
			else{
				// Without a stored cell size the layout lengths can't be derived, so an error
				// dialog is shown; pressing its OK button or cancelling it dismisses the dialog
				// and finishes the activity.
				final AlertDialog errorDialog=new AlertDialog.Builder(context).create();
				errorDialog.setTitle(context.getString(R.string.android_autokill_error_title));
			    errorDialog.setMessage(context.getString(R.string.android_autokill_error_msg));
			    errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", 
			    		new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	dialog.dismiss();activity.finish();
			            }
			    });
			    errorDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();activity.finish();
					}	
				});
			    errorDialog.show();
			}
			
			}
			}
		}
	}
	
	/**
	 * True when the active network is connected or still connecting; with no active network,
	 * getActiveNetworkInfo returns null and the method gives false.
	 */
	public static boolean isNetworkAvailable(ConnectivityManager manager) {
	    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
	    return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
}
