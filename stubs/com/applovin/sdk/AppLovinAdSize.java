package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content.
 */
public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);

    private final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }

    /**
     * In dp.
     */
    public int getHeight() {
        return height;
    }
}
