/*
 * Stand-in for AndEngine's MenuScene (AndEngine is served by no registry here; nothing is drawn).
 * addMenuItem attaches the item and registers it as a touch area; a tap (down, then up on the same item)
 * calls the click listener with that item.
 */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!(pTouchArea instanceof IMenuItem)) {
			return super.onAreaTouched(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			mSelectedMenuItem = menuItem;
			return true;
		}
		if (pSceneTouchEvent.isActionUp()) {
			final boolean tapped = mSelectedMenuItem == menuItem;
			mSelectedMenuItem = null;
			return tapped && mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return false;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
