/*
 * Checks that an approved purchase of product 2 stores NoAds and takes down the banner that was up
 * since start.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoAdsPurchaseTest {
	@Test
	public void anApprovedNoAdsPurchaseSavesNoAdsAndHidesTheBanner() {
		GameActivity activity = TestPlayer.start();
		// The banner is shown at start because NoAds is unset.
		assertTrue(activity.revMob.bannerShown);
		activity.mHelper.approvePurchases(true);
		TestPlayer.tap(TestPlayer.scene(), "buttonShop");
		TestPlayer.idle(0.5f);

		TestPlayer.tap(activity.shop, "buttonProduct2");

		assertTrue(Constants.sharedPrefsGetter.getBoolean("NoAds", false));
		assertFalse(activity.revMob.bannerShown);
	}
}
