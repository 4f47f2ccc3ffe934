package org.andengine.engine.camera;

/** Stand-in for AndEngine's BoundCamera. */
public class BoundCamera extends Camera {
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
