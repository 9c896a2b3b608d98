package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device's user, for the purchase payload.
 */
public class UserInfo {

	/**
	 * ANDROID_ID needs no permission; it may be null where the device gives none.
	 */
	public static String GetUserID(Context mContext) {
		return Settings.Secure.getString(mContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
