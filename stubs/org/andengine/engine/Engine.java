/*
 * Stand-in for AndEngine's Engine (AndEngine is served by no registry here; nothing is drawn).
 * While started it runs one update each 1/60 s on the main looper: its own update handlers, then the current
 * scene. A touch on the activity's view becomes a TouchEvent in camera units for the current scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {
	/**
	 * Each update passes this fixed step and is paced on the main looper, unlike AndEngine, whose
	 * engine updates on its own thread with the time measured since the last update.
	 */
	private static final float SECONDS_PER_UPDATE = 1 / 60f;

	private final Camera mCamera;
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mStartTime, mUpdates;

	private final Runnable mUpdateRunnable = new Runnable() {
		public void run() {
			onUpdate(SECONDS_PER_UPDATE);
			scheduleNextUpdate();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void start() {
		mHandler.removeCallbacks(mUpdateRunnable);
		mStartTime = SystemClock.uptimeMillis();
		mUpdates = 0;
		scheduleNextUpdate();
	}

	public void stop() {
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	private void scheduleNextUpdate() {
		mUpdates++;
		mHandler.postAtTime(mUpdateRunnable, mStartTime + Math.round(mUpdates * 1000 * SECONDS_PER_UPDATE));
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (mScene == null) {
			return false;
		}
		final float scaleX = pView.getWidth() > 0 ? mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? mCamera.getHeight() / pView.getHeight() : 1;
		mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY));
		return true;
	}
}
