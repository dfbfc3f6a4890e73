/* Stand-in for Google Mobile Ads (not served by any reachable registry): no ad server is reached. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
