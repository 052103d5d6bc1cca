/*
 * Starts MainActivity against a local AdsSettingsServer that serves the settings data file, and
 * points the app at it through the ads.settings.url system property. The server starts once for
 * the class and stops after the last test. The tests check the first screen, that a served answer
 * is cached under AdsSettingsAPICallBack and counts a launch, and that when there is no answer or
 * an error answer the cached settings stay in use and no launch is counted.
 */
package com.obroLio.EmoPhotoBooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.Constant.Prefs;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import settingsserver.AdsSettingsServer;

/**
 * MainActivity started against the settings stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static AdsSettingsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdsSettingsServer(0, new File(AdsSettingsServer.DATA_FILE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        TestSettings.reset();
        // TestSettings.reset points the URL at a closed port, so it has to be set back to the
        // server after it.
        System.setProperty("ads.settings.url", server.getBaseUrl());
    }

    @Test
    public void startShowsBannerContainerAndButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        FrameLayout banner = activity.findViewById(R.id.bannerContainer);
        // No settings cached yet: the banner is a GONE view.
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertEquals("Share", ((Button) activity.findViewById(R.id.btnShare)).getText().toString());
        assertEquals("Cancel", ((Button) activity.findViewById(R.id.btnCancel)).getText().toString());
    }

    @Test
    public void settingsAnswerIsCachedAndLaunchRuns() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Prefs prefs = ApplicationClass.getApp().getPrefs();

        // The answer is handled on another thread, so the test polls until the launch count
        // reaches 1 before it reads the cache.
        waitFor(prefs, 1);
        assertTrue(prefs.getStringDetail("AdsSettingsAPICallBack").contains("admob-banner-301"));
        assertEquals("admob-banner-301", activity.setting.getAdmobKey().get(0).getBanner());
    }

    @Test
    public void laterStartWithoutAnswerUsesTheCacheAndSkipsLaunch() throws Exception {
        // Calling reset after caching closes the port again, so the start below gets no answer and
        // has to build its banner from the cache.
        TestSettings.cache(TestSettings.data());
        TestSettings.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AdView banner = (AdView) ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
        assertEquals("admob-banner-301", banner.getAdUnitId());
        // Waiting 1 s gives any late answer time to arrive; without an answer the launch step is
        // skipped, so prefLaunch stays 0.
        Thread.sleep(1000);
        assertEquals(0, ApplicationClass.getApp().getPrefs().getIntDetail(AdmobActivity.prefLaunch));
    }

    @Test
    public void errorAnswerLeavesTheCacheAndSkipsLaunch() throws Exception {
        JsonObject settings = TestSettings.data();
        TestSettings.first(settings, "AdmobKey").addProperty("Banner", "cached-banner");
        TestSettings.cache(settings);
        // An unknown path on the server gives an error answer. The cache must then still hold the
        // edited settings exactly, and no launch is counted.
        System.setProperty("ads.settings.url", server.getBaseUrl() + "unknown/");
        Robolectric.buildActivity(MainActivity.class).setup();

        Thread.sleep(1000);
        Prefs prefs = ApplicationClass.getApp().getPrefs();
        assertEquals(settings.toString(), prefs.getStringDetail("AdsSettingsAPICallBack"));
        assertEquals(0, prefs.getIntDetail(AdmobActivity.prefLaunch));
    }

    /**
     * The answer is handled on OkHttp's thread: waits until launchApp has counted the launch.
     */
    private static void waitFor(Prefs prefs, int launches) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 s in all, and stops as soon as the count
        // reaches launches; the assert below fails if it never does.
        for (int i = 0; i < 100 && prefs.getIntDetail(AdmobActivity.prefLaunch) < launches; i++) {
            Thread.sleep(100);
        }
        assertEquals(launches, prefs.getIntDetail(AdmobActivity.prefLaunch));
    }
}
