/*
 * Drives AdmobActivity's ad logic through MainActivity under Robolectric. Each test edits the
 * device-301 settings JSON, caches it in prefs and starts the activity, then checks which
 * network's banner or interstitial was built and with which unit or placement ID. The launch and
 * cancel counters are read back from the application's Prefs, and the background case steps
 * ApplicationClass's timers by idling the main looper.
 */
package com.obroLio.EmoPhotoBooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.Constant.Prefs;
import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Banners, interstitials, the premium status and the crash switch through MainActivity, its
 * buttons and AdmobActivity's own methods, with the stand-in's settings cached and no settings
 * server reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private JsonObject settings;
    private JsonObject managingAd;

    @Before
    public void setUp() throws Exception {
        TestSettings.reset();
        settings = TestSettings.data();
        managingAd = TestSettings.first(settings, "ManagingAd");
        // Status 0 turns the promotion dialog off, so no extra dialog stands over the screens
        // these tests check; DialogsTest turns it on with 1.
        TestSettings.first(settings, "GoatInBox").addProperty("status", 0);
    }

    private ActivityController<MainActivity> start() {
        return TestSettings.start(settings);
    }

    @Test
    public void bannerPerType() {
        MainActivity activity = start().get();

        // With the cached settings unchanged, showAds() builds an AdMob SMART_BANNER with the
        // banner unit of the first AdmobKey entry.
        AdView admob = (AdView) ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
        assertSame(AdSize.SMART_BANNER, admob.getAdSize());
        assertEquals("admob-banner-301", admob.getAdUnitId());
        // showAds(type) picks the network directly. Type 2 is AppLovin, whose height is 50 dp in
        // pixels: 50 px at density 1.0 and 100 px at 2.0. Type 3 is Facebook's 50-high banner.
        AppLovinAdView appLovin = (AppLovinAdView) activity.showAds(2);
        assertEquals(50 * activity.getResources().getDisplayMetrics().density, appLovin.getLayoutParams().height, 0.5);
        com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) activity.showAds(3);
        assertEquals("facebook-banner-301", facebook.getPlacementId());
        assertSame(com.facebook.ads.AdSize.BANNER_HEIGHT_50, facebook.getAdSize());
        // Types 0, 4 and 7 each come back as a GONE view rather than null, so a caller can add the
        // result without checking it.
        assertEquals(View.GONE, activity.showAds(0).getVisibility());
        assertEquals(View.GONE, activity.showAds(4).getVisibility());
        assertEquals(View.GONE, activity.showAds(7).getVisibility());
    }

    @Test
    public void launchAdFromTheSecondLaunch() {
        MainActivity activity = start().get();
        Prefs prefs = ApplicationClass.getApp().getPrefs();

        // The first launch only counts, so prefLaunch becomes 1 and no interstitial is loaded. The
        // second launch counts to 2, loads the AdMob launch unit and sets isAdOpened.
        activity.launchApp();
        assertEquals(1, prefs.getIntDetail(AdmobActivity.prefLaunch));
        assertNull(activity.interstitialAdGoogle);
        activity.launchApp();
        assertEquals(2, prefs.getIntDetail(AdmobActivity.prefLaunch));
        assertEquals("admob-launch-301", activity.interstitialAdGoogle.getAdUnitId());
        assertTrue(activity.isAdOpened);
    }

    @Test
    public void admobUnitIsReplacedWhenItDiffers() {
        MainActivity activity = start().get();
        activity.loadInterstitial(1, activity.loadLaunch);
        InterstitialAd launch = activity.interstitialAdGoogle;

        // Asking again for the same launch unit keeps the same InterstitialAd object. Share then
        // asks for the share unit, which differs, so a new object replaces it.
        activity.loadInterstitial(1, activity.loadLaunch);
        assertSame(launch, activity.interstitialAdGoogle);
        activity.findViewById(R.id.btnShare).performClick();
        assertNotSame(launch, activity.interstitialAdGoogle);
        assertEquals("admob-share-301", activity.interstitialAdGoogle.getAdUnitId());
    }

    @Test
    public void interstitialNetworks() {
        MainActivity activity = start().get();

        // Type 0 loads on no network and leaves isFromAd false. Type 2 (AppLovin) sets isFromAd,
        // and here AppLovinAdView reports adReceived as soon as it loads. Type 3 loads Facebook's
        // launch placement.
        activity.loadInterstitial(0, activity.loadLaunch);
        assertNull(activity.interstitialAdGoogle);
        assertNull(activity.interstitialAdFB);
        assertFalse(activity.isFromAd);
        activity.loadInterstitial(2, activity.loadLaunch);
        assertTrue(activity.isFromAd);
        activity.loadInterstitial(3, activity.loadLaunch);
        assertEquals("facebook-launch-301", activity.interstitialAdFB.getPlacementId());
    }

    @Test
    public void shareAdOnItsNetwork() {
        // IsShareScreenAdOn holds the share ad's network as a string; "3" sends it to Facebook.
        managingAd.addProperty("IsShareScreenAdOn", "3");
        MainActivity activity = start().get();

        activity.findViewById(R.id.btnShare).performClick();
        assertEquals("facebook-share-301", activity.interstitialAdFB.getPlacementId());
    }

    @Test
    public void cancelAdOnEveryInAppCloseCountPress() {
        MainActivity activity = start().get();
        Prefs prefs = ApplicationClass.getApp().getPrefs();
        View cancel = activity.findViewById(R.id.btnCancel);

        // With these settings the cancel ad comes on every third press. Presses 1 and 2 raise
        // prefSales to 1 and 2 with no ad; press 3 loads the Facebook cancel placement and resets
        // the count to 0.
        cancel.performClick();
        cancel.performClick();
        assertEquals(2, prefs.getIntDetail(AdmobActivity.prefSales));
        assertNull(activity.interstitialAdFB);
        cancel.performClick();
        assertEquals(0, prefs.getIntDetail(AdmobActivity.prefSales));
        assertEquals("facebook-cancel-301", activity.interstitialAdFB.getPlacementId());
        // Clearing the field shows that the next cycle builds a fresh ad: presses 4 and 5 leave it
        // null, and press 6 loads it again.
        activity.interstitialAdFB = null;
        cancel.performClick();
        cancel.performClick();
        assertNull(activity.interstitialAdFB);
        cancel.performClick();
        assertEquals("facebook-cancel-301", activity.interstitialAdFB.getPlacementId());
    }

    @Test
    public void backgroundAdOnceAfterReturnFromBackground() {
        managingAd.addProperty("IsBackgroundScreenAdOn", "3");
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();

        // ApplicationClass sets fromBackground 2 s after a pause unless a resume comes first. A 1
        // s pause followed by a resume removes the pending timer, so 3 more idle seconds leave the
        // flag false and no ad loads.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ApplicationClass.getApp().fromBackground);
        assertNull(activity.interstitialAdFB);
        // A 3 s pause passes the 2 s limit, so fromBackground turns true. The next resume loads
        // the Facebook launch placement and clears the flag again.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ApplicationClass.getApp().fromBackground);
        controller.resume();
        assertEquals("facebook-launch-301", activity.interstitialAdFB.getPlacementId());
        assertFalse(ApplicationClass.getApp().fromBackground);
    }

    @Test
    public void premiumUserGetsNoAds() {
        // isPremiumUser is static, so it is set before the activity starts; TestSettings.reset
        // puts it back to false for the next test.
        AdmobActivity.isPremiumUser = true;
        MainActivity activity = start().get();

        // A premium user gets a GONE banner, and neither the second launch nor Share loads an
        // AdMob interstitial.
        assertEquals(View.GONE, ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildAt(0).getVisibility());
        activity.launchApp();
        activity.launchApp();
        activity.findViewById(R.id.btnShare).performClick();
        assertNull(activity.interstitialAdGoogle);
        assertTrue(activity.getPremiumStatus());
    }

    @Test
    public void premiumStatusIsStoredButNotApplied() {
        MainActivity activity = start().get();

        activity.setPremiumStatus(true);
        assertTrue(activity.getSharedPreferences("removeads", Context.MODE_PRIVATE).getBoolean("removeads", false));
        assertFalse(activity.getPremiumStatus());
    }

    @Test
    public void crashSwitchOnShare() {
        // crashOnShare "1" makes the step after Share throw ArithmeticException. The share ad was
        // loaded before that, so the catch block checks its unit.
        TestSettings.first(settings, "ManagingAppCrash").addProperty("crashOnShare", "1");
        MainActivity activity = start().get();

        try {
            activity.findViewById(R.id.btnShare).performClick();
            fail("crashOnShare 1 must crash");
        } catch (ArithmeticException expected) {
            assertEquals("admob-share-301", activity.interstitialAdGoogle.getAdUnitId());
        }
    }
}
