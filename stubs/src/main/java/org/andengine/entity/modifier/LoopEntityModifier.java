package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's LoopEntityModifier. */
public class LoopEntityModifier implements IEntityModifier {
	private IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, IEntity pItem) {
		// Overshoot is dropped; AndEngine carries it into the next loop.
		if (mEntityModifier.onUpdate(pSecondsElapsed, pItem)) {
			mEntityModifier.reset();
		}
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}
