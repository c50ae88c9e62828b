/*
 * Checks that the first game over shows one fullscreen ad, and that once NoAds is stored, a
 * further game over adds none.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Collections;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest {
	@Test
	public void aGameOverShowsTheFullscreenAdUnlessNoAdsIsSet() {
		GameActivity activity = TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		GameOverScene gameOver = TestPlayer.playRound(1);
		// The list holds only the fullscreen placement, so the banner shown at start is not
		// recorded in it.
		assertEquals(Collections.singletonList(Constants.revmobFullscreenPlacement), activity.revMob.placementsShown);

		// the second game over asks for a rating instead; put it off
		TestPlayer.tap(gameOver, "buttonRetry");
		gameOver = TestPlayer.playRound(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		TestPlayer.tap(gameOver, "buttonRetry");

		Constants.sharedPrefsEditor.putBoolean("NoAds", true).apply();
		// A different scene object proves that the third round really ended.
		assertNotSame(gameOver, TestPlayer.playRound(1));
		// The list still has one entry, so the third game over asked for no ad.
		assertEquals(Collections.singletonList(Constants.revmobFullscreenPlacement), activity.revMob.placementsShown);
	}
}
