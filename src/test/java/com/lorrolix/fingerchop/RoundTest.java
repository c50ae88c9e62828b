/*
 * Plays a round by hand and checks several results. The player follows the finger, and lifting it
 * ends the round. The game over screen shows the score, which is also stored as the best score,
 * and the new-record sound plays.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	@Test
	public void aRoundSteeredByTheFingerEndsWhenLiftedAndGameOverShowsAndSavesItsScore() {
		TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		GameScene game = (GameScene) TestPlayer.scene();

		// The finger starts at (160,376), the same spot the TestPlayer helpers use.
		TestPlayer.touch(MotionEvent.ACTION_DOWN, 160, 376);
		TestPlayer.idle(0.5f);
		TestPlayer.touch(MotionEvent.ACTION_MOVE, 120, 390);
		TestPlayer.idle(0.5f);
		Player player = TestPlayer.field(game, "player");
		float[] centre = player.getSceneCenterCoordinates();
		// After half a second, the player's centre must be within half a pixel of the finger.
		assertEquals(120, centre[0], 0.5f);
		assertEquals(390, centre[1], 0.5f);
		TestPlayer.touch(MotionEvent.ACTION_MOVE, 200, 380);
		TestPlayer.idle(0.5f);
		// The score is read before lifting, because the label belongs to the game scene that is
		// about to be left.
		String score = TestPlayer.<Text>field(game, "scoreLabel").getText().toString();
		TestPlayer.touch(MotionEvent.ACTION_UP, 200, 380);
		TestPlayer.idle(0.7f);

		BaseScene gameOver = TestPlayer.scene();
		assertTrue(gameOver instanceof GameOverScene);
		assertTrue(Integer.parseInt(score) > 0);
		assertEquals(score, String.valueOf(Constants.currentScore));
		assertEquals(score, TestPlayer.<Text>field(gameOver, "scoreTextLabel").getText().toString());
		// With fresh preferences any positive score is a record, so the best score equals this
		// one.
		assertEquals(Constants.currentScore, Constants.sharedPrefsGetter.getInt("BestScore", 0));
		assertTrue(Constants.newRecordSound.isPlaying());
	}
}
