package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's MenuScene: an item takes the touch that it contains, and clicks on the up. */
public class MenuScene extends Scene {
	private ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	public MenuScene(Camera pCamera) {
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild((Entity) pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** No renderer: there is no background to switch off. */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (IMenuItem item : mMenuItems) {
			if (item.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				// Passes scene coordinates where AndEngine passes item-local ones, and calls the
				// listener without the null check AndEngine makes before a click.
				return !pSceneTouchEvent.isActionUp()
						|| mOnMenuItemClickListener.onMenuItemClicked(this, item, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
