package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): no network; a load
 * completes at once with no content.
 */
public class AdError {
}
