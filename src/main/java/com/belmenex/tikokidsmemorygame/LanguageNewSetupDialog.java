/*
 * Stores the selected language id as a long in private SharedPreferences. When nothing is stored,
 * it falls back to the integer resource R.string.languageid. CurrentLanguage reads the id,
 * ChangeLanguage writes it, and the other helpers map it to a LanguageEnum.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguageNewSetupDialog {

	private static String SharedPrefName = "LanguageBoard";
	private static String SharedPrefField = "currentlanguage";

	public static void languages_launched(final Context mContext,
			MainMenuController listener) {
		SharedPreferences prefs = mContext.getSharedPreferences(
				SharedPrefName, Context.MODE_PRIVATE);
		prefs.getLong(SharedPrefField,
				mContext.getResources().getInteger(R.string.languageid));
	}


	static long CurrentLanguage(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences(
				SharedPrefName, Context.MODE_PRIVATE);
		return prefs.getLong(SharedPrefField,
				mContext.getResources().getInteger(R.string.languageid));
	}

	static void ChangeLanguage(Context mContext, long newID) {
		SharedPreferences prefs = mContext.getSharedPreferences(
				SharedPrefName, Context.MODE_PRIVATE);
		long ID = prefs.getLong(SharedPrefField,
				mContext.getResources().getInteger(R.string.languageid));
		// Writes only when the id actually changes, and commit saves synchronously.
		if (ID != newID) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(SharedPrefField, newID);
			editor.commit();
		}
	}

	static String GetCurrentLanguageStringPath(Context mContext) {

		long id = CurrentLanguage(mContext);

		LanguageEnum lang = GetLanguageByID(id);
		return lang.GetLanguageAsString();
	}

	static LanguageEnum GetCurrentLanguage(Context mContext) {

		return GetLanguageByID(CurrentLanguage(mContext));
	}

	/**
	 * Searches LanguageEnum.values() in order. An id with no match returns null, and
	 * GetCurrentLanguageStringPath then throws NullPointerException.
	 */
	private static LanguageEnum GetLanguageByID(long currentLanguage) {

		for (LanguageEnum lang : LanguageEnum.values()) {
			if (lang.GetID() == currentLanguage) {
				return lang;
			}
		}
		return null;
	}

}
