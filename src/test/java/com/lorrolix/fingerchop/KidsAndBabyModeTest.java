/*
 * Checks that buying the kids and baby modes adds a selection arrow to each button, that tapping a
 * bought mode toggles it, and that switching one on switches the other off.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KidsAndBabyModeTest {
	private Shop shop;

	@Test
	public void boughtKidsAndBabyModesToggleAndKeepEachOtherOff() {
		GameActivity activity = TestPlayer.start();
		shop = activity.shop;
		activity.mHelper.approvePurchases(true);
		TestPlayer.tap(TestPlayer.scene(), "buttonShop");
		TestPlayer.idle(0.5f);

		TestPlayer.tap(shop, "buttonProduct3");
		// The baby arrow does not exist until that mode is bought.
		assertNull(TestPlayer.field(shop, "babyModeSelectedArrow"));
		assertArrow("kidsModeSelectedArrow", shop.buttonProduct3, Constants.KIDS_MODE, true);
		TestPlayer.tap(shop, "buttonProduct4");
		// Buying baby mode turns it on and turns kids mode off.
		assertModes(false, true);
		TestPlayer.tap(shop, "buttonProduct3");
		assertModes(true, false);
		TestPlayer.tap(shop, "buttonProduct3");
		assertModes(false, false);
		TestPlayer.tap(shop, "buttonProduct4");
		assertModes(false, true);
		TestPlayer.tap(shop, "buttonProduct4");
		assertModes(false, false);
	}

	/**
	 * Checks both modes at once through their stored flags, arrow parents and arrow alphas.
	 */
	private void assertModes(boolean kids, boolean baby) {
		assertArrow("kidsModeSelectedArrow", shop.buttonProduct3, Constants.KIDS_MODE, kids);
		assertArrow("babyModeSelectedArrow", shop.buttonProduct4, Constants.BABY_MODE, baby);
	}

	private void assertArrow(String arrow, Object button, String mode, boolean on) {
		// The default is the opposite of the expected value, so a missing key also fails.
		assertEquals(on, Constants.sharedPrefsGetter.getBoolean(mode, !on));
		assertSame(button, TestPlayer.<Sprite>field(shop, arrow).getParent());
		// An arrow is fully opaque when its mode is on and has alpha 0.3 when it is off.
		assertEquals(on ? 1f : 0.3f, TestPlayer.<Sprite>field(shop, arrow).getAlpha(), 0.001f);
	}
}
