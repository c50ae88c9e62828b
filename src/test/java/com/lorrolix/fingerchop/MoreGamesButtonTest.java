/*
 * Checks that the main menu's More Games button records exactly one RevMob placement, the link
 * placement.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesButtonTest {
	@Test
	public void moreGamesOpensRevMobsLink() {
		GameActivity activity = TestPlayer.start();

		TestPlayer.tap(TestPlayer.scene(), "buttonMoreGames");

		assertEquals(Collections.singletonList(Constants.revmobLinkPlacement), activity.revMob.placementsShown);
	}
}
