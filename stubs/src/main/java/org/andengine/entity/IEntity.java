package org.andengine.entity;

/** Stand-in for AndEngine's IEntity. */
public interface IEntity {
	void setVisible(boolean pVisible);

	boolean detachSelf();
}
