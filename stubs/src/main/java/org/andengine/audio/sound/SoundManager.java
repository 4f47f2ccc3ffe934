package org.andengine.audio.sound;

import android.media.SoundPool;

/** Stand-in for AndEngine's SoundManager. */
public class SoundManager {
	private SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return mSoundPool;
	}
}
