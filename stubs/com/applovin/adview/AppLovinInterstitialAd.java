package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content. The preloaded interstitial is ready once the SDK is initialized; a show
 * tells the display listener of the dialog created last.
 */
public class AppLovinInterstitialAd {

    private static AppLovinInterstitialAdDialog lastDialog;

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
        lastDialog = new AppLovinInterstitialAdDialog();
        return lastDialog;
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).isInitialized();
    }

    public static void show(Activity activity) {
        if (lastDialog != null && isAdReadyToDisplay(activity)) {
            lastDialog.show();
        }
    }
}
