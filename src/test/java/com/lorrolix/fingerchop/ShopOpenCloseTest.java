/*
 * Checks that the shop rests one screen height below its centred spot and slides to the centre
 * when opened. While it is shown, it blocks the menu's play button, and its back button slides it
 * away again.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopOpenCloseTest {
	@Test
	public void shopSlidesInOverTheMenuHoldsItsButtonsAndBackSlidesItAway() {
		GameActivity activity = TestPlayer.start();
		BaseScene menu = TestPlayer.scene();
		Shop shop = activity.shop;
		float offScreenY = shop.getY();
		// The shop is centred vertically. For example, a 1280-high screen and an 800-high shop
		// give 240, and the off-screen y is 240 + 1280 = 1520.
		float onScreenY = (GameActivity.gameScreenHeight - shop.getHeightScaled()) / 2;
		assertEquals(onScreenY + GameActivity.gameScreenHeight, offScreenY, 0.01f);

		TestPlayer.tap(menu, "buttonShop");
		TestPlayer.idle(0.5f);
		assertTrue(activity.shopIsOnScreen);
		assertEquals(onScreenY, shop.getY(), 0.01f);

		// Play lies under the shop, so tapping its spot must leave the menu current.
		TestPlayer.tap(menu, "buttonPlay");
		TestPlayer.idle(0.5f);
		assertSame(menu, TestPlayer.scene());

		TestPlayer.tap(shop, "buttonBack");
		TestPlayer.idle(0.5f);
		assertFalse(activity.shopIsOnScreen);
		assertEquals(offScreenY, shop.getY(), 0.01f);
	}
}
