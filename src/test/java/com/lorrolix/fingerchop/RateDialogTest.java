/*
 * Checks that no dialog follows the first game over, and that the second game over shows a
 * "Congratulations!" dialog. Its positive button must store ShouldNotRateLater and open the game's
 * store page.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
	@Test
	public void theSecondGameOverAsksForARatingAndYesOpensTheStorePage() {
		GameActivity activity = TestPlayer.start();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		TestPlayer.tap(TestPlayer.playRound(1), "buttonRetry");
		// No dialog has been created at all after the first game over.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		TestPlayer.playRound(1);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Congratulations!", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A short idle lets the click's work run on the main looper before the flag and the intent
		// are checked.
		TestPlayer.idle(0.1f);
		assertTrue(Constants.sharedPrefsGetter.getBoolean("ShouldNotRateLater", false));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.lorrolix.fingerchop", intent.getDataString());
	}
}
