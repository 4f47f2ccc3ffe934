package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's Entity and Shape: (x, y) places the anchor in the parent's space, origin bottom-left. */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mAnchorX = 0.5f, mAnchorY = 0.5f, mScaleX = 1, mScaleY = 1;
	private boolean mVisible = true;
	private int mZIndex;
	private Entity mParent;
	private ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorX = pAnchorCenterX;
		mAnchorY = pAnchorCenterY;
	}

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	/** Stable, so children of equal z-index keep their attach order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity pA, Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		// Update handlers run before entity modifiers here; AndEngine updates the modifiers first.
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Local coordinates have their origin at this entity's lower-left corner. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = mX + (pX - mAnchorX * mWidth) * mScaleX;
		float y = mY + (pY - mAnchorY * mHeight) * mScaleY;
		// Stops below a scene, leaving out the scene's own position and scale, which AndEngine's
		// conversion applies as part of the parent chain.
		if (mParent == null || mParent instanceof Scene) {
			return new float[] { x, y };
		}
		return mParent.convertLocalToSceneCoordinates(x, y);
	}

	public boolean contains(float pX, float pY) {
		float[] a = convertLocalToSceneCoordinates(0, 0);
		float[] b = convertLocalToSceneCoordinates(mWidth, mHeight);
		return pX >= Math.min(a[0], b[0]) && pX <= Math.max(a[0], b[0]) && pY >= Math.min(a[1], b[1]) && pY <= Math.max(a[1], b[1]);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
