/*
 * Drives the game through TestPlayer: after Play it holds a finger still for half a second and
 * checks the round goes on, then drags it to x 0 and expects the game-over scene with the death
 * sound; after Retry a drag to the top-left corner must end the round too.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallDeathTest {
	@Test
	public void movingTheFingerToTheScreensEdgeEndsTheRound() {
		TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		BaseScene game = TestPlayer.scene();
		TestPlayer.touch(MotionEvent.ACTION_DOWN, 160, 376);
		TestPlayer.idle(0.5f);
		// assertSame checks identity, so even a new game scene in its place would fail here.
		assertSame(game, TestPlayer.scene());

		TestPlayer.touch(MotionEvent.ACTION_MOVE, 0, 376);
		TestPlayer.idle(0.7f);

		assertTrue(TestPlayer.scene() instanceof GameOverScene);
		assertTrue(Constants.deadSound.isPlaying());

		// a corner touches two walls in one physics step
		TestPlayer.tap(TestPlayer.scene(), "buttonRetry");
		TestPlayer.touch(MotionEvent.ACTION_DOWN, 160, 376);
		TestPlayer.idle(0.5f);
		TestPlayer.touch(MotionEvent.ACTION_MOVE, 0, 0);
		TestPlayer.idle(0.7f);

		assertTrue(TestPlayer.scene() instanceof GameOverScene);
	}
}
