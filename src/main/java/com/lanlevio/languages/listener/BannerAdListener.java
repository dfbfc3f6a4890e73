/*
 * Callback with a single no-argument notification for a banner ad event.
 */
package com.lanlevio.languages.listener;

public interface BannerAdListener {
    void onBannerAdEvent();
}
