/* Stand-in for the Google Play in-app billing helper (IabHelper and its classes): it answers unpaid, and only a test's own call marks a SKU as paid. */
package com.belmenex.tikokidsmemorygame.util;

public class IabResult {
    private final int mResponse;

    public IabResult(int pResponse) {
        mResponse = pResponse;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
