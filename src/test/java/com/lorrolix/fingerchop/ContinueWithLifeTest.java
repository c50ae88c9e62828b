/*
 * Checks that Continue with one stored life spends that life and resumes a round whose points
 * start from the score reached. The shop label must then show no lives.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinueWithLifeTest {
	@Test
	public void continueUsesALifeAndGoesOnFromTheScoreReached() {
		GameActivity activity = TestPlayer.start();
		// One life is stored before playing so that Continue has something to spend.
		Constants.sharedPrefsEditor.putInt("Lives", 1).apply();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		GameOverScene gameOver = TestPlayer.playRound(1);
		int score = Integer.parseInt(TestPlayer.<Text>field(gameOver, "scoreTextLabel").getText().toString());
		assertTrue(score > 0);

		TestPlayer.tap(gameOver, "buttonContinue");

		GameScene round = (GameScene) TestPlayer.scene();
		// The new round's points must equal the game-over score, unlike Retry, which starts at 0.
		assertEquals(score, (int) TestPlayer.<Integer>field(round, "points"));
		assertEquals(0, Constants.sharedPrefsGetter.getInt("Lives", 0));
		assertEquals("x0", TestPlayer.<Text>field(activity.shop, "gameItensLabel").getText().toString());
	}
}
