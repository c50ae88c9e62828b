/*
 * Checks that tapping the rate label on the main menu starts a view intent for this game's store
 * page, built from the package name.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateButtonTest {
	@Test
	public void rateOpensTheGamesStorePage() {
		GameActivity activity = TestPlayer.start();

		// The tap targets the label field, whose centre is the spot tapped.
		TestPlayer.tap(TestPlayer.scene(), "buttonRateLabel");

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.lorrolix.fingerchop", intent.getDataString());
	}
}
