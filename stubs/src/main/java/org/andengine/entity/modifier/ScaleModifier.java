package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's ScaleModifier. */
public class ScaleModifier extends DurationEntityModifier {
	private float mFromScale, mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentageDone) {
		pEntity.setScale(mFromScale + (mToScale - mFromScale) * pPercentageDone);
	}
}
