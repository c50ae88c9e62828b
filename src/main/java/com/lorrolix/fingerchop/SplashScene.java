/*
 * Full-screen splash image shown at startup, scaled from a 1080 by 1920 design to the display,
 * with no back action.
 */
package com.lorrolix.fingerchop;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, resourcesManager.textureSplashRegion, vbom);
		// Scaling about the top-left keeps the image at 0,0. For example, a height of 1280 gives
		// 1280 / 1920 ≈ 0.667.
		splash.setScaleCenter(0, 0);
		splash.setScale(Constants.scaleFactor, GameActivity.gameScreenHeight / 1920.0f);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
