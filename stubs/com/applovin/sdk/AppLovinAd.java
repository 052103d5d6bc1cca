package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): no network; a load completes at
 * once with no content.
 */
public interface AppLovinAd {
}
