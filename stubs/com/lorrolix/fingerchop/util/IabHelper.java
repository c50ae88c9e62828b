/*
 * Stand-in for Google Play's in-app billing helper (a billing service; no store can be reached here).
 * Every purchase is answered unpaid, as a purchase the user cancelled, and nothing is delivered. Only a test's
 * own call to approvePurchases(true) makes it answer later purchases as paid. It never answers "already owned".
 */
package com.lorrolix.fingerchop.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	private boolean mApprovePurchases;

	public IabHelper(final Context pContext, final String pBase64PublicKey) {
	}

	public void startSetup(final OnIabSetupFinishedListener pListener) {
		pListener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	/** For tests only: whether the purchases launched from now on are paid. */
	public void approvePurchases(final boolean pApprovePurchases) {
		mApprovePurchases = pApprovePurchases;
	}

	public void launchPurchaseFlow(final Activity pActivity, final String pSku, final int pRequestCode, final OnIabPurchaseFinishedListener pListener) {
		if (mApprovePurchases) {
			pListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(pSku));
		} else {
			pListener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
		}
	}

	public void consumeAsync(final Purchase pPurchase, final OnConsumeFinishedListener pListener) {
		pListener.onConsumeFinished(pPurchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + pPurchase.getSku()));
	}

	/** Binds no billing service here, so there is none to release. */
	public void dispose() {
	}

	/** No purchase goes through an activity here, so no result is ever this helper's. */
	public boolean handleActivityResult(final int pRequestCode, final int pResultCode, final Intent pData) {
		return false;
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult pResult);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult pResult, Purchase pPurchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase pPurchase, IabResult pResult);
	}
}
