/*
 * Static helpers that read and write three keys in a private preferences file named terrorists,
 * opened again on each call through the given Context. Each save commits synchronously before
 * returning, so a read straight after sees the new value. saveBestScore overwrites without any
 * comparison, so keeping only a better score is the caller's job.
 */
package wing.game.terrorists.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved settings and best score, kept in the app's SharedPreferences. Music and sound are on
 * until turned off.
 */
public class SaveGame {
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("terrorists", Context.MODE_PRIVATE);
	}

	public static boolean getMusic(Context context) {
		return getPreferences(context).getBoolean("music", true);
	}

	public static void saveMusic(boolean music, Context context) {
		getPreferences(context).edit().putBoolean("music", music).commit();
	}

	public static boolean getSound(Context context) {
		return getPreferences(context).getBoolean("sound", true);
	}

	public static void saveSound(boolean sound, Context context) {
		getPreferences(context).edit().putBoolean("sound", sound).commit();
	}

	public static int getBestScore(Context context) {
		// Gives 0 until a score has been saved once.
		return getPreferences(context).getInt("bestScore", 0);
	}

	public static void saveBestScore(int bestScore, Context context) {
		getPreferences(context).edit().putInt("bestScore", bestScore).commit();
	}
}
