package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy. */
public class RatioResolutionPolicy {
	/**
	 * Both sizes are ignored.
	 */
	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
	}
}
