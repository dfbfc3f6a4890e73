/* Stand-in for Google Play Billing (not served by any reachable registry). */
package com.android.billingclient.api;

import java.util.List;

/** A purchase made through the stand-in: always in the purchased state. */
public final class Purchase {
    private final List<String> products;

    Purchase(List<String> products) {
        this.products = products;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
