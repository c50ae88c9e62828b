/* Part of the stand-in for Google Play's in-app billing helper (no store can be reached here): a purchase of one product. */
package com.lorrolix.fingerchop.util;

public class Purchase {
	private final String mSku;

	public Purchase(final String pSku) {
		mSku = pSku;
	}

	public String getSku() {
		return mSku;
	}
}
