/*
 * Runs the game as an AndEngine activity. On creation it sets up stored preferences, in-app
 * billing, a RevMob banner and the Facebook lifecycle helper. The engine then calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order, and
 * the last one swaps the splash for the main menu after two seconds. Scenes reach the activity
 * through the static gameActivity and the public fields, and they call the button methods at the
 * end.
 */
package com.lorrolix.fingerchop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.UiLifecycleHelper;
import com.lorrolix.fingerchop.util.IabHelper;
import com.lorrolix.fingerchop.util.IabResult;
import com.revmob.RevMob;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	// ================= VARIABLES ==========================================================================================

	public static GameActivity gameActivity;
	/**
	 * Display size in pixels, set in onCreateEngineOptions and 0 before that. The splash scaling
	 * and the tests read these values.
	 */
	public static float gameScreenWidth;
	public static float gameScreenHeight;

	public Shop shop;
	public boolean alreadyAddedShopItens = false;
	/**
	 * Turns true once the shop has slid in and false after its back button is tapped. The tests
	 * read it.
	 */
	public boolean shopIsOnScreen = false;
	public boolean pauseIsOnScreen = false;
	/**
	 * Product whose purchase was last asked for: 1 to 4 in the tests, and a Continue with no lives
	 * sets it to 1.
	 */
	public int productToBuy;

	/**
	 * Disposed and set to null in onDestroy, so it must not be used after the activity is
	 * destroyed.
	 */
	public IabHelper mHelper;
	public RevMob revMob;
	public UiLifecycleHelper uiHelper;

	private Camera camera;

	// ================= ACTIVITY LIFECYCLE =================================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, because the base class starts building the engine there.
		gameActivity = this;
		super.onCreate(savedInstanceState);

		// All preference writers share one editor kept in Constants, and apply writes in the
		// background.
		Constants.sharedPrefsGetter = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		Constants.sharedPrefsEditor = Constants.sharedPrefsGetter.edit();
		// The per-session play counter restarts at 0 each time the activity is created.
		Constants.sharedPrefsEditor.putInt("TimesPlayedInThisSession", 0).apply();

		mHelper = new IabHelper(this, Constants.googlePlayKey);
		// Setup finishes asynchronously, and its outcome is only logged.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				Log.e("IabHelper", "setup finished: " + result.getMessage());
			}
		});

		revMob = RevMob.start(this, Constants.revmobId);
		// NoAds defaults to false, so the banner shows until that flag is stored.
		if (!Constants.sharedPrefsGetter.getBoolean("NoAds", false)) {
			revMob.showBanner(this, Constants.revmobBannerPlacement);
		}

		uiHelper = new UiLifecycleHelper(this);
		uiHelper.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
		// StartTest checks that mHelper is null after destroy.
		mHelper.dispose();
		mHelper = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing sees every result first, and only results it does not claim reach the base class
		// and uiHelper.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
			uiHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the current scene and is consumed by returning true, so the activity is not
		// closed by default.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ================= GAME INTERFACE =====================================================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		gameScreenWidth = displayMetrics.widthPixels;
		gameScreenHeight = displayMetrics.heightPixels;
		// Layouts assume a 1080-pixel-wide design. For example, a 720-pixel-wide display gives 720
		// / 1080 ≈ 0.667.
		Constants.scaleFactor = gameScreenWidth / 1080.0f;

		// The camera spans the whole display, so scene coordinates are screen pixels.
		camera = new Camera(0, 0, gameScreenWidth, gameScreenHeight);
		return new EngineOptions(camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// This must finish before the callback, because the engine moves on to onCreateScene once
		// resources are reported done.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// One-off two-second timer that unregisters itself and then shows the main menu. Tests
		// wait 2.5 seconds to get past it.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMainMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// ================= BUTTONS ============================================================================================

	public void buttonRateClicked() {
		// Opens this package's store page through a market-scheme URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	public void buttonOurGamesClicked() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=pt_BR")));
	}

	public void buttonMoreGameClicked() {
		revMob.openAdLink(this, Constants.revmobLinkPlacement);
	}

	public void buttonSoundClicked() {
		// Flips SoundOff. Because the default is false, the first tap turns sound off.
		boolean soundOff = Constants.sharedPrefsGetter.getBoolean("SoundOff", false);
		Constants.sharedPrefsEditor.putBoolean("SoundOff", !soundOff).apply();
	}
}
