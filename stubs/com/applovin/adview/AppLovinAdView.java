package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content.
 */
public class AppLovinAdView extends View {

    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void loadNextAd() {
        if (adLoadListener != null) {
            adLoadListener.adReceived(null);
        }
    }
}
