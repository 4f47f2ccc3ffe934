package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound. */
public class Sound {
	private SoundManager mSoundManager;
	private int mSoundID;

	public Sound(SoundManager pSoundManager, int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	/**
	 * Plays at fixed full volume and normal rate, unlike AndEngine, which uses the sound's own
	 * settings.
	 */
	public void play() {
		mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1);
	}
}
