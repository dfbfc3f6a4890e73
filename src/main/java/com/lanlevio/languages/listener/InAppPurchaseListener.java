/*
 * Callback that reports whether a purchase completed or was cancelled.
 */
package com.lanlevio.languages.listener;

public interface InAppPurchaseListener {
    void onPurchaseCompleted();

    void onPurchaseCancelled();
}
