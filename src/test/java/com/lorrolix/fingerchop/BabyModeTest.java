/*
 * Checks that in baby mode, touching an obstacle, moving to the screen edge and lifting the finger
 * never end the round, and that downRate takes its baby-mode value.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BabyModeTest {
	@Test
	public void inBabyModeObstaclesWallsAndLiftingDoNotEndTheRoundAndTheFallIsSlower() {
		TestPlayer.start();
		Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, true).apply();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		BaseScene game = TestPlayer.scene();
		TestPlayer.touch(MotionEvent.ACTION_DOWN, 160, 376);
		// The expected rate is 0.43 × 3 scaled by height / 960. On a 960-pixel-high screen that is
		// 1.29.
		assertEquals(0.43f * 3 * GameActivity.gameScreenHeight / 960f, Constants.downRate, 1e-4f);

		float[] obstacle = TestPlayer.obstacleInReach();
		TestPlayer.touch(MotionEvent.ACTION_MOVE, obstacle[0], obstacle[1]);
		TestPlayer.idle(0.7f);
		TestPlayer.touch(MotionEvent.ACTION_MOVE, 0, 376);
		TestPlayer.idle(0.7f);
		assertNotNull(TestPlayer.field(game, "player"));
		TestPlayer.touch(MotionEvent.ACTION_UP, 0, 376);
		TestPlayer.idle(0.7f);

		// The same scene object still being current means no game over was shown, and the death
		// sound stayed silent.
		assertSame(game, TestPlayer.scene());
		assertFalse(Constants.deadSound.isPlaying());
	}
}
