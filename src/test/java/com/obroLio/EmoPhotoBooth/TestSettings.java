package com.obroLio.EmoPhotoBooth;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import hotchemi.android.rate.AppRate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import settingsserver.AdsSettingsServer;

/**
 * The settings stand-in's data for device type 301, to change per test and cache in prefs the way
 * the app caches an answer.
 */
final class TestSettings {

    private TestSettings() {
    }

    /**
     * Before each test: the app reaches no settings server (a closed port of this machine), nobody
     * is premium, and the rating library starts anew (its instance is static).
     */
    static void reset() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("ads.settings.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        AdmobActivity.isPremiumUser = false;
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    static JsonObject data() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(AdsSettingsServer.DATA_FILE), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("301");
        }
    }

    /**
     * The first entry of a section, to change in place.
     */
    static JsonObject first(JsonObject settings, String section) {
        return settings.getAsJsonArray(section).get(0).getAsJsonObject();
    }

    static void cache(JsonObject settings) {
        ApplicationClass.getApp().getPrefs().setStringDetail("AdsSettingsAPICallBack", settings.toString());
    }

    /**
     * Starts MainActivity with these settings cached.
     */
    static ActivityController<MainActivity> start(JsonObject settings) {
        cache(settings);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
