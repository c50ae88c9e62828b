package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheSplashThenTheMainMenuWithTheLives() {
		ShadowLog.stream = System.out;
		TestPlayer.activity = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(TestPlayer.scene() instanceof SplashScene);

		TestPlayer.idle(2.5f);

		assertTrue(TestPlayer.scene() instanceof MainMenuScene);
		assertEquals("x0", MainMenuScene.gameItensLabel.getText().toString());
		assertTrue(GameActivity.gameActivity.revMob.bannerShown);
	}
}
