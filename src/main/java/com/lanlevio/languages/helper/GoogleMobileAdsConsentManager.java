/*
 * Wraps the consent SDK's stored consent information for one context and answers whether ads may
 * be requested.
 */
package com.lanlevio.languages.helper;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks the consent SDK whether ads may be requested.
 */
public class GoogleMobileAdsConsentManager {
    private final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        // Reads the state already held; nothing here asks the SDK for a consent update.
        return consentInformation.canRequestAds();
    }
}
