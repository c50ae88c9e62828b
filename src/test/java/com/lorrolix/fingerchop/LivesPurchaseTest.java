/*
 * Checks that an approved purchase of product 1 from the main menu's shop stores ten lives and
 * shows x10 on both the shop and menu labels.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivesPurchaseTest {
	@Test
	public void anApprovedLivesPurchaseAddsTenLivesToTheShopAndTheMenu() {
		GameActivity activity = TestPlayer.start();
		activity.mHelper.approvePurchases(true);
		TestPlayer.tap(TestPlayer.scene(), "buttonShop");
		// Half a second lets the shop slide in before its button is tapped.
		TestPlayer.idle(0.5f);

		TestPlayer.tap(activity.shop, "buttonProduct1");

		assertEquals(10, Constants.sharedPrefsGetter.getInt("Lives", 0));
		assertEquals("x10", TestPlayer.<Text>field(activity.shop, "gameItensLabel").getText().toString());
		assertEquals("x10", MainMenuScene.gameItensLabel.getText().toString());
	}
}
