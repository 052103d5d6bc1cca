package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content. One instance; initializing it preloads an interstitial, which is then
 * ready to display.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;
    private boolean initialized;

    public static void initializeSdk(Context context) {
        getInstance(context).initialized = true;
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
