package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): no network; a load
 * completes at once with no content. A load tells the listener onAdLoaded; a show of a loaded ad
 * tells it onInterstitialDisplayed and uses the ad up.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private AbstractAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
