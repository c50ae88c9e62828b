/* Part of the stand-in for Google Play's in-app billing helper (no store can be reached here): the answer to a billing call. */
package com.lorrolix.fingerchop.util;

public class IabResult {
	private final int mResponse;
	private final String mMessage;

	public IabResult(final int pResponse, final String pMessage) {
		mResponse = pResponse;
		mMessage = pMessage;
	}

	public int getResponse() {
		return mResponse;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
