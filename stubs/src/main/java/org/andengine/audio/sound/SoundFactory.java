package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine's SoundFactory. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	/**
	 * Unlike AndEngine, accepts a path not ending in a slash.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(pContext.getAssets().openFd(sAssetBasePath + pAssetPath), 1));
	}
}
