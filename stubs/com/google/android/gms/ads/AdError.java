/* Stand-in for Google Mobile Ads (not served by any reachable registry): no ad server is reached. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String domain;
    private final String message;

    public AdError(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    /** The error code. */
    public int getCode() {
        return code;
    }

    /** The error domain. */
    public String getDomain() {
        return domain;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }
}
