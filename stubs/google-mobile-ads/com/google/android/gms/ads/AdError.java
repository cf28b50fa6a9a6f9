// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads;

public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }

    @Override public String toString() { return "AdError(" + code + ", " + message + ", " + domain + ")"; }
}
