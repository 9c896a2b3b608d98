/*
 * Keeps a best score for each game in the private "scoredata" preferences, keyed by the game's
 * score id.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.SharedPreferences;

public class ScoreData
{

	public static long ReadData(Context mContext,GameName game)
	{
		SharedPreferences settings = mContext.getSharedPreferences("scoredata", Context.MODE_PRIVATE);
		return settings.getLong(game.GetScoreID(), 0);
	}

	public static void WriteData(Context mContext,GameName game, long NewScore)
	{
		SharedPreferences settings = mContext.getSharedPreferences("scoredata", Context.MODE_PRIVATE);

		long NumStars = settings.getLong(game.GetScoreID(), 0);
		// Only a strictly higher score replaces the stored one; a missing entry reads as 0, so any
		// positive first score is saved.
		if (NewScore > NumStars)
		{
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(game.GetScoreID(), NewScore);
			editor.commit();
		}

	}
}
