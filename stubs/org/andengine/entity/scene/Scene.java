/*
 * Stand-in for AndEngine's Scene (AndEngine is served by no registry here; nothing is drawn).
 * A touch goes to the child scene first, then to the touch areas, newest first, then to the scene touch listener.
 * An update runs the scene's own entity update, then its child scene's.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();

	public void setBackground(final IBackground pBackground) {
	}

	public void setChildScene(final Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = mTouchAreas.get(i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
