package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content; a show tells the display listener that the ad is shown.
 */
public class AppLovinInterstitialAdDialog {

    private AppLovinAdDisplayListener adDisplayListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    public void show() {
        if (adDisplayListener != null) {
            adDisplayListener.adDisplayed(new AppLovinAd() {
            });
        }
    }
}
