/*
 * Decides on each launch whether to ask for a rating, keeping its state in the "apprater"
 * preferences: a launch count, the first-launch time and a flag that ends all prompts.
 * app_launched raises the count, stores the first-launch time if none is stored, commits, and
 * calls showRateDialog only once both the launch and the day thresholds are met. The dialog's
 * buttons write back to the same preferences: rating or refusing sets the flag, and the middle
 * button starts count and time again.
 */
package com.belmenex.tikokidsmemorygame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, after enough launches and days since the first one, asks for a rating.
 */
public class AppRater {
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(Context mContext, AppVersion version) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Rated or refused: never ask again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		// The stored default is 0, so the first launch counts as 1; the count is stored before the
		// check, so the seventh launch itself can prompt.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored 0 means no first launch yet, so this launch records now, and the day rule
		// cannot hold on it.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		editor.commit();

		// With 3 days the wait is 3 × 86,400,000 = 259,200,000 ms; 24L makes the product a long.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= date_firstLaunch
						+ DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(mContext, version, prefs);
		}
	}

	private static void showRateDialog(final Context mContext, AppVersion version,
			final SharedPreferences prefs) {
		// The same name fills both the title and the message.
		String appName = mContext.getString(version == AppVersion.FULL ? R.string.app_name_full
				: R.string.app_name);
		new AlertDialog.Builder(mContext)
				.setTitle(mContext.getString(R.string.rate, appName))
				.setMessage(mContext.getString(R.string.help_us_and_rate, appName))
				.setPositiveButton(mContext.getString(R.string.rate, appName),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The flag is stored before the store opens, so later launches
								// return at once.
								prefs.edit().putBoolean("dontshowagain", true).commit();
								mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
										.parse("market://details?id="
												+ mContext.getPackageName())));
							}
						})
				.setNeutralButton(R.string.remind_me_later,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The count and the days start again from now.
								prefs.edit().putLong("launch_count", 0)
										.putLong("date_firstlaunch", System.currentTimeMillis())
										.commit();
							}
						})
				.setNegativeButton(R.string.no_thanks,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								prefs.edit().putBoolean("dontshowagain", true).commit();
							}
						}).show();
	}
}
