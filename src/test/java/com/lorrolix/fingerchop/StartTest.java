/*
 * Builds the activity directly and sees the splash first. After 2.5 seconds it sees the main menu
 * with zero lives and the banner up. Finally it checks that destroying the activity releases the
 * billing helper.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheSplashThenTheMainMenuWithTheLives() {
		// Log output, such as the billing setup message, is sent to standard output.
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		// TestPlayer is pointed at this activity by hand, because start() is not used here.
		TestPlayer.activity = controller.get();
		assertTrue(TestPlayer.scene() instanceof SplashScene);

		TestPlayer.idle(2.5f);

		assertTrue(TestPlayer.scene() instanceof MainMenuScene);
		assertEquals("x0", MainMenuScene.gameItensLabel.getText().toString());
		assertTrue(GameActivity.gameActivity.revMob.bannerShown);

		// Running the rest of the lifecycle makes onDestroy dispose of the billing helper and set
		// it to null.
		controller.pause().stop().destroy();
		assertNull(TestPlayer.activity.mHelper);
	}
}
