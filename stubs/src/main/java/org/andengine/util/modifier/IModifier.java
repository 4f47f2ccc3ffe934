package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier. */
public interface IModifier<T> {
	boolean onUpdate(float pSecondsElapsed, T pItem);

	void reset();
}
