/*
 * Checks that Continue with no lives asks to buy product 1, and that without an approved purchase
 * the game over screen stays and the lives stay at zero.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinueWithoutLivesTest {
	@Test
	public void continueWithNoLivesAsksToBuyLivesAndTheUnpaidAnswerChangesNothing() {
		GameActivity activity = TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		GameOverScene gameOver = TestPlayer.playRound(1);

		TestPlayer.tap(gameOver, "buttonContinue");

		// Product 1 is the lives pack, as LivesPurchaseTest shows.
		assertEquals(1, activity.productToBuy);
		assertSame(gameOver, TestPlayer.scene());
		assertEquals(0, Constants.sharedPrefsGetter.getInt("Lives", 0));
		assertEquals("x0", GameOverScene.gameItensLabel.getText().toString());
	}
}
