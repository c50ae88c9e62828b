/*
 * Checks that the game over screen's Facebook button prepares a share whose link, read from the
 * helper's pending call, is the developer's store page.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
	@Test
	public void facebookPresentsTheShareDialogWithTheDevelopersLink() {
		GameActivity activity = TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");

		TestPlayer.tap(TestPlayer.playRound(1), "buttonFacebook");

		assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=pt_BR", activity.uiHelper.pendingCall.link);
	}
}
