/* Stand-in for Facebook's UiLifecycleHelper (a sign-in service; it is not rebuilt here): follows its activity's lifecycle and keeps the dialog call it is tracking. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	public FacebookDialog.PendingCall pendingCall;

	public UiLifecycleHelper(final Activity pActivity) {
	}

	public void onCreate(final Bundle pSavedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(final int pRequestCode, final int pResultCode, final Intent pData) {
		pendingCall = null;
	}

	public void trackPendingDialogCall(final FacebookDialog.PendingCall pPendingCall) {
		pendingCall = pPendingCall;
	}
}
