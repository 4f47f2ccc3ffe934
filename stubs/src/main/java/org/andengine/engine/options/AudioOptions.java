package org.andengine.engine.options;

/** Stand-in for AndEngine's AudioOptions. */
public class AudioOptions {
	private boolean mNeedsSound;

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}
}
