/*
 * Checks that the main menu's Our Games button starts a view intent for the developer's store
 * page.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OurGamesButtonTest {
	@Test
	public void ourGamesOpensTheDevelopersStorePage() {
		GameActivity activity = TestPlayer.start();

		TestPlayer.tap(TestPlayer.scene(), "buttonOurGames");

		// Robolectric records started intents, and the next one is the intent the button launched.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=pt_BR", intent.getDataString());
	}
}
