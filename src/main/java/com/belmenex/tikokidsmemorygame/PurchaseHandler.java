package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchaseHandler
{
	/**
	 * Purchase flags live in this preferences file, keyed by each game's score id.
	 */
	private static String SharedPrefName = "LanguageBoard";

	public static boolean WasPurchased(GameName game, Context mContext)
	{
		boolean result;
		// LITE games count as purchased without reading preferences.
		if (game.GetAppVersion() == AppVersion.LITE)
		{
			result = true;
		}
		else
		{
			SharedPreferences settings;

			settings = mContext.getSharedPreferences(SharedPrefName, 0);

			result = settings.getBoolean(game.GetScoreID(), false);
		}
		return result;
	}

	/**
	 * Reads the flag alone, without the LITE shortcut, so GamePurchased stores a flag even for
	 * LITE games.
	 */
	private static boolean WasPurchased(GameName game, Context mContext, SharedPreferences prefs)
	{
		return prefs.getBoolean(game.GetScoreID(), false);
	}

	/**
	 * 
	 * @param game
	 * @param mContext
	 * @return True if there was any change (meaning it was not purchased so it was set to purchased)
	 */
	public static boolean GamePurchased(GameName game, Context mContext)
	{
		boolean result = false;
		SharedPreferences settings;

		settings = mContext.getSharedPreferences(SharedPrefName, 0);

		boolean WasSet = WasPurchased(game, mContext, settings);

		// not yet marked as purchased, so store the flag now
		if (!WasSet)
		{
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean(game.GetScoreID(), true);
			// commit writes synchronously, so the flag is on disk before true is returned.
			editor.commit();
			result = true;
		}

		return result;
	}
}
