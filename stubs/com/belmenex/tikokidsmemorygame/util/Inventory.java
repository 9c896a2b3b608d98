/* Stand-in for the Google Play in-app billing helper (IabHelper and its classes): it answers unpaid, and only a test's own call marks a SKU as paid. */
package com.belmenex.tikokidsmemorygame.util;

import java.util.Set;

/** The SKUs that the user owns. */
public class Inventory {
    private final Set<String> mOwnedSkus;

    Inventory(Set<String> pOwnedSkus) {
        mOwnedSkus = pOwnedSkus;
    }

    public boolean hasPurchase(String pSku) {
        return mOwnedSkus.contains(pSku);
    }
}
