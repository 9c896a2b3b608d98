/* Stand-in for the Google Play in-app billing helper (IabHelper and its classes): it answers unpaid, and only a test's own call marks a SKU as paid. */
package com.belmenex.tikokidsmemorygame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Answers its listeners on the main thread, and answers nothing after dispose. Set-up succeeds,
 * the inventory owns the paid SKUs only, and a purchase of an unpaid SKU fails.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final Set<String> sPaidSkus = new HashSet<String>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mSetupDone;
    private boolean mDisposed;

    public IabHelper(Context pContext, String pBase64PublicKey) {
    }

    /** Only a test calls this: the store then treats the SKU as paid (or unpaid again). */
    public static void setPaidForTest(String pSku, boolean pPaid) {
        if (pPaid) {
            sPaidSkus.add(pSku);
        } else {
            sPaidSkus.remove(pSku);
        }
    }

    public void startSetup(final OnIabSetupFinishedListener pListener) {
        post(new Runnable() {
            @Override
            public void run() {
                mSetupDone = true;
                pListener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener pListener) {
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
        final Inventory inventory = new Inventory(new HashSet<String>(sPaidSkus));
        post(new Runnable() {
            @Override
            public void run() {
                pListener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK),
                        inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity pActivity, final String pSku, int pRequestCode,
            final OnIabPurchaseFinishedListener pListener, final String pExtraData) {
        final boolean paid = sPaidSkus.contains(pSku);
        post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    pListener.onIabPurchaseFinished(
                            new IabResult(BILLING_RESPONSE_RESULT_OK),
                            new Purchase(pSku, pExtraData));
                } else {
                    pListener.onIabPurchaseFinished(
                            new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED), null);
                }
            }
        });
    }

    /** No store activity is started here, so no result is this helper's. */
    public boolean handleActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        return false;
    }

    public void dispose() {
        mDisposed = true;
    }

    private void post(final Runnable pAnswer) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDisposed) {
                    pAnswer.run();
                }
            }
        });
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult pResult);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult pResult, Inventory pInventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult pResult, Purchase pPurchase);
    }
}
