/* Stand-in for the Google Play in-app billing helper (IabHelper and its classes): it answers unpaid, and only a test's own call marks a SKU as paid. */
package com.belmenex.tikokidsmemorygame.util;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;

    Purchase(String pSku, String pDeveloperPayload) {
        mSku = pSku;
        mDeveloperPayload = pDeveloperPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
