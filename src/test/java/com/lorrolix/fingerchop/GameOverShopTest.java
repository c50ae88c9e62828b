/*
 * Checks that lives bought from the shop opened on the game over screen are stored and shown on
 * both the shop and game over labels.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverShopTest {
	@Test
	public void livesBoughtInTheShopOfTheGameOverScreenShowThere() {
		GameActivity activity = TestPlayer.start();
		// Approved purchases make a product tap complete the sale.
		activity.mHelper.approvePurchases(true);
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		// A quick tap puts the finger down and lifts it, which ends the round at once, and 1.5
		// seconds lets the game over scene appear.
		TestPlayer.tap(160, 300);
		TestPlayer.idle(1.5f);
		BaseScene gameOver = TestPlayer.scene();
		assertTrue(gameOver instanceof GameOverScene);

		TestPlayer.tap(gameOver, "buttonShop");
		// Half a second lets the shop finish sliding in before its buttons are tapped where they
		// sit.
		TestPlayer.idle(0.5f);
		assertTrue(activity.shopIsOnScreen);
		TestPlayer.tap(activity.shop, "buttonProduct1");

		assertEquals(10, Constants.sharedPrefsGetter.getInt("Lives", 0));
		assertEquals("x10", TestPlayer.<Text>field(activity.shop, "gameItensLabel").getText().toString());
		assertEquals("x10", GameOverScene.gameItensLabel.getText().toString());
	}
}
