package com.lorrolix.fingerchop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.shape.IAreaShape;
import org.robolectric.Robolectric;

/** Plays the game as a person would: starts GameActivity, lets time pass, and touches points of the screen. */
final class TestPlayer {
	static GameActivity activity;

	private TestPlayer() {
	}

	/** Starts the game and waits through the splash to the main menu. */
	static GameActivity start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(2.5f);
		return activity;
	}

	static void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.1f);
	}

	/** Taps the middle of the shape that the named field of owner holds, where it is on the screen now. */
	static void tap(Object owner, String fieldName) {
		float[] center = TestPlayer.<IAreaShape>field(owner, fieldName).getSceneCenterCoordinates();
		tap(center[0], center[1]);
	}

	/** Plays a round: puts the finger down at (160,376), holds it, lifts it and waits for the game over screen. */
	static GameOverScene playRound(float seconds) {
		touch(MotionEvent.ACTION_DOWN, 160, 376);
		idle(seconds);
		touch(MotionEvent.ACTION_UP, 160, 376);
		idle(1);
		return (GameOverScene) scene();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String fieldName) {
		try {
			Field field = owner.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the round run until an obstacle's centre is well inside the screen and above the finger's start; returns that centre. */
	static float[] obstacleInReach() {
		GameScene game = (GameScene) scene();
		for (int frame = 0; frame < 120; frame++) {
			idle(1 / 60f);
			for (Enemy enemy : game.enemyArrayList) {
				float[] c = enemy.getSceneCenterCoordinates();
				if (c[0] > 40 && c[0] < 280 && c[1] > 40 && c[1] < 300) {
					return c;
				}
			}
		}
		throw new AssertionError("no obstacle came into reach");
	}

	static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}
}
