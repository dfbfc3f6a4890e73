/*
 * Stand-in for Google's User Messaging Platform consent SDK (not served by any reachable registry).
 * No consent server is reached: consent counts as not required, as outside the regions that ask.
 */
package com.google.android.ump;

public class ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }
}
