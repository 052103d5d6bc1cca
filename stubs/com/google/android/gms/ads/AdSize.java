package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no network; a load
 * completes at once with no content.
 */
public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
