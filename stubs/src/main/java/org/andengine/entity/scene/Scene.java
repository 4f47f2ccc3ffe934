package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene. A touch goes to the visible child scene first, then to the
 * touch areas that contain it in registration order until one returns true, then to the scene
 * touch listener. With binding on, the area that took the down gets the moves and the up.
 */
public class Scene extends Entity {
	private Scene mChildScene;
	private ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Entity mBoundTouchArea;

	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.isVisible() && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		Entity bound = mBoundTouchArea;
		if (!pSceneTouchEvent.isActionMove()) {
			mBoundTouchArea = null;
		}
		if (bound != null && !pSceneTouchEvent.isActionDown()) {
			if (bound.onAreaTouched(pSceneTouchEvent, x, y)) {
				return true;
			}
		} else {
			for (Entity area : new ArrayList<Entity>(mTouchAreas)) {
				if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x, y)) {
					if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
