/*
 * Runs a single in-app purchase through Play Billing. startPurchase connects, and launchPurchase
 * looks up the product and opens the billing sheet. The client then reports the outcome to
 * onPurchasesUpdated, because this object is its purchases listener. Every failure on the way ends
 * in reportCancelled: a failed setup, a disconnect, an empty lookup, a failed launch or a result
 * that does not match. So the listener hears either completed or cancelled.
 */
package com.lanlevio.languages.helper;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.lanlevio.languages.listener.InAppPurchaseListener;

import java.util.Collections;
import java.util.List;

/**
 * Buys one in-app product through Play Billing: connect, look the product up, run the billing
 * flow. Only a purchased state for this product counts as completed; anything else is cancelled.
 */
public class InAppPurchase1Class implements PurchasesUpdatedListener {
    private final Activity activity;
    private final String productId;
    private final BillingClient billingClient;
    private InAppPurchaseListener purchaseListener;

    public InAppPurchase1Class(Context context, Activity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
        // Registering this object as the listener is what routes billing results to
        // onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public void setPurchaseListener(InAppPurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * Each call starts a fresh connection; the purchase launches only once setup reports OK.
     */
    public void startPurchase() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    launchPurchase();
                } else {
                    reportCancelled();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Fires when the connection drops at any later time too, not only during setup.
                reportCancelled();
            }
        });
    }

    private void launchPurchase() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, details) -> {
            // An empty list means the store returned no product for this id; otherwise only the
            // first entry is used.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                reportCancelled();
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details.get(0))
                            .build()))
                    .build();
            // Only a launch that fails is reported here; the result of a sheet that did open
            // arrives in onPurchasesUpdated.
            if (billingClient.launchBillingFlow(activity, flowParams).getResponseCode() != BillingClient.BillingResponseCode.OK) {
                reportCancelled();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchase of this product that is still pending does not match. For example, an
                // OK result holding only a PENDING purchase ends in cancelled.
                if (purchase.getProducts().contains(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseCompleted();
                    }
                    // Returning stops after the first match, so completed is reported once and
                    // cancelled is not reported.
                    return;
                }
            }
        }
        // Reached for a user cancel, an error code, a null list, or a list with no purchased entry
        // for productId.
        reportCancelled();
    }

    private void reportCancelled() {
        if (purchaseListener != null) {
            purchaseListener.onPurchaseCancelled();
        }
    }
}
