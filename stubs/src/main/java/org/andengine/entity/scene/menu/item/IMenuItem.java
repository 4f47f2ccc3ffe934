package org.andengine.entity.scene.menu.item;

/** Stand-in for AndEngine's IMenuItem. */
public interface IMenuItem {
	int getID();

	boolean contains(float pX, float pY);
}
