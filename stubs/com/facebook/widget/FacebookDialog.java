/* Stand-in for Facebook's share dialog (a sign-in service; it is not rebuilt here): it shows nothing; presenting it gives the pending call for its link. */
package com.facebook.widget;

import android.app.Activity;

public class FacebookDialog {
	private final String mLink;

	private FacebookDialog(final String pLink) {
		mLink = pLink;
	}

	public PendingCall present() {
		return new PendingCall(mLink);
	}

	public static class PendingCall {
		public final String link;

		PendingCall(final String pLink) {
			link = pLink;
		}
	}

	public static class ShareDialogBuilder {
		private String mLink;

		public ShareDialogBuilder(final Activity pActivity) {
		}

		public ShareDialogBuilder setLink(final String pLink) {
			mLink = pLink;
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(mLink);
		}
	}
}
