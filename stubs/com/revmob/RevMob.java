/*
 * Stand-in for the RevMob ads SDK (an ad service; it is not rebuilt here): it shows nothing and only keeps
 * whether its banner is up and which placements it was asked to show.
 */
package com.revmob;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class RevMob {
	public boolean bannerShown;
	public final List<String> placementsShown = new ArrayList<>();

	public static RevMob start(final Activity pActivity, final String pAppId) {
		return new RevMob();
	}

	public void showBanner(final Activity pActivity, final String pPlacementId) {
		bannerShown = true;
	}

	public void hideBanner(final Activity pActivity) {
		bannerShown = false;
	}

	public void showFullscreen(final Activity pActivity, final String pPlacementId) {
		placementsShown.add(pPlacementId);
	}

	public void openAdLink(final Activity pActivity, final String pPlacementId) {
		placementsShown.add(pPlacementId);
	}
}
