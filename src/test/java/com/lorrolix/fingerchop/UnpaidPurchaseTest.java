/*
 * Checks that tapping each of the four shop products without approved purchases only records which
 * product was asked for. No lives, NoAds, bought modes or selection arrows appear, and the banner
 * stays.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnpaidPurchaseTest {
	@Test
	public void anUnpaidPurchaseOfAnyProductChangesNothing() {
		GameActivity activity = TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonShop");
		TestPlayer.idle(0.5f);

		// Products 1 to 4 are tapped in turn, and productToBuy follows each tap although nothing
		// is bought.
		for (int product = 1; product <= 4; product++) {
			TestPlayer.tap(activity.shop, "buttonProduct" + product);
			assertEquals(product, activity.productToBuy);
		}

		assertEquals(0, Constants.sharedPrefsGetter.getInt("Lives", 0));
		assertEquals("x0", TestPlayer.<Text>field(activity.shop, "gameItensLabel").getText().toString());
		assertEquals("x0", MainMenuScene.gameItensLabel.getText().toString());
		assertFalse(Constants.sharedPrefsGetter.getBoolean("NoAds", false));
		assertTrue(activity.revMob.bannerShown);
		// Products 3 and 4 are the kids and baby modes, so their arrows must stay absent as well.
		assertFalse(Constants.sharedPrefsGetter.getBoolean(Constants.product3, false));
		assertFalse(Constants.sharedPrefsGetter.getBoolean(Constants.product4, false));
		assertNull(TestPlayer.field(activity.shop, "kidsModeSelectedArrow"));
		assertNull(TestPlayer.field(activity.shop, "babyModeSelectedArrow"));
	}
}
