package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content. The preloaded interstitial is ready once the SDK is initialized.
 */
public class AppLovinInterstitialAd {

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
        return new AppLovinInterstitialAdDialog();
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).isInitialized();
    }
}
