/*
 * Checks that Retry after a round with a positive score starts a new game scene whose points and
 * score label are back at 0.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryTest {
	@Test
	public void retryStartsANewRoundAtZero() {
		TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		GameOverScene gameOver = TestPlayer.playRound(1);
		assertTrue(Integer.parseInt(TestPlayer.<Text>field(gameOver, "scoreTextLabel").getText().toString()) > 0);

		TestPlayer.tap(gameOver, "buttonRetry");

		GameScene round = (GameScene) TestPlayer.scene();
		assertEquals(0, (int) TestPlayer.<Integer>field(round, "points"));
		assertEquals("0", TestPlayer.<Text>field(round, "scoreLabel").getText().toString());
	}
}
