/*
 * Counts app launches in the private preferences file shortcutcreater. On the first counted launch
 * only, it broadcasts a launcher request to add a home-screen shortcut that starts GameActivity.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ShortCutCreater 
{
	public static void app_launched(Context mContext, AppVersion version) 
	{
		 SharedPreferences prefs = mContext.getSharedPreferences("shortcutcreater", Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();

		 // A missing key reads as 0, so the first launch stores 1 and triggers the shortcut. Later
		 // launches store 2, 3 and so on and skip it. commit writes before the check.
		 long launch_count = prefs.getLong("launch_counter",0) + 1;
		 editor.putLong("launch_counter", launch_count);
		 editor.commit();
		 if(launch_count==1){
			PushShortCut(mContext);
		 }
		 
	}

	private static void PushShortCut(Context mContext) 
	{
		try{
		     Intent shortcutIntent = new Intent();
		     // The shortcut's target names GameActivity explicitly within this package.
		     shortcutIntent.setClassName(mContext, GameActivity.class.getName());
		     shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		     shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   
		     Intent addIntent = new Intent();
		     addIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
		     addIntent.putExtra("android.intent.extra.shortcut.NAME", mContext.getString(R.string.app_name));
		 
		     addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");//Action for create shortcut intent
		     mContext.sendBroadcast(addIntent);
		     }catch(Exception e){
		    	 
		     }

	}
}
