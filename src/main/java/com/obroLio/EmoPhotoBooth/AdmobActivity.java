/*
 * Activity that shows ads and rating prompts, driven by an ad-settings object fetched from a web
 * service and cached as JSON in Prefs. initAdSettings queues the fetch and then works from the
 * last cached copy: it prepares the AppLovin dialog and shows the promotion and rating dialogs.
 * When the fetch returns, the fresh copy is cached, reloaded into setting, and launchApp may show
 * a launch interstitial. Numeric type codes in the settings pick AdMob, AppLovin or Facebook for
 * banners (showAds) and interstitials (loadInterstitial). Persistent counters in Prefs decide when
 * share, cancel and launch ads fire. Lifecycle callbacks and ad listeners share flags such as
 * loadingFromInterstitial and isFromAd, so leaving the screen for an ad is not treated like going
 * to the background.
 */
package com.obroLio.EmoPhotoBooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Ads.AdmobKey;
import com.Ads.AdsSetting;
import com.Ads.FacebookKey;
import com.Ads.FanTurningOffOn;
import com.Ads.GoatInBox;
import com.Ads.ManagingAd;
import com.Ads.ManagingAppCrash;
import com.Constant.AppHeart;
import com.Constant.Prefs;
import com.WebService.ServiceInterface;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdmobActivity extends Activity implements AppHeart {
    static final int RC_REQUEST = 10001;
    /**
     * Prefs keys for the persistent launch, share and cancel-screen counters; the stored values
     * survive restarts, so counts carry across sessions.
     */
    static final String prefLaunch = "prefLaunch";
    static final String prefShare = "prefShare";
    static final String prefSales = "prefSales";
    static final String prefInApp = "prefInApp";
    /**
     * Holds the last Retrofit service built by callWSAds; each call to callWSAds replaces it
     * instead of reusing it.
     */
    private static ServiceInterface apiService;
    public static int count = 0, stickerCounter = 0;
    public static boolean fbAdShowing = false;
    /**
     * Used both as the SharedPreferences file name and as the boolean key inside that file.
     */
    public static String REMOVE_ADS = "removeads";
    public static String SKU_REMOVE_ADS = "sku.ephoto.removeads";
    /**
     * Static, so every instance of this activity sees the same value; when true, showAds returns a
     * hidden view and loadInterstitial returns at once. setPremiumStatus does not change it.
     */
    public static boolean isPremiumUser = false;
    /**
     * Reused across calls while the requested unit id matches; loadInterstitial discards it and
     * builds a new one when a different unit is asked for.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAdGoogle;
    public InterstitialAd interstitialAdFB;
    /**
     * Built once in onCreate and reused for every AdMob banner and interstitial load.
     */
    AdRequest requestGoogle;
    /**
     * Parsed copy of the cached settings JSON; it is null until a response has been cached, which
     * is why the ad paths check it before use.
     */
    AdsSetting setting;
    boolean startedForResult = false;
    boolean isLive = false;
    /**
     * Alias for this activity, used for SDK calls and dialogs; initApplovin casts it back to
     * Activity, which holds because it is this.
     */
    Context context = this;
    /**
     * Row of the settings lists (ManagingAd, AdmobKey, FacebookKey, ManagingAppCrash) that every
     * lookup reads; within this class only this declaration sets it, to 0.
     */
    int index = 0;
    boolean isFromPause = false;
    boolean isFromAd = false;
    /**
     * Counts pauses that were not caused by an interstitial requested on return from the
     * background; see onPause.
     */
    int backgroundCounter = 0;
    /**
     * Slot selectors passed as loadInterstitial's second argument: 0 picks the launch ad unit, 1
     * the share unit, and any other value the cancel unit.
     */
    int loadLaunch = 0, loadShare = 1, loadCancel = 2;
    AppLovinNativeAd nativeAd;
    private AppLovinInterstitialAdDialog adDialog;
    /**
     * True from the moment a background-return interstitial is requested until a network's close
     * callback clears it; while true, onPause does not count the pause.
     */
    boolean loadingFromInterstitial = false;
    /**
     * Set when the AdMob interstitial opens and cleared when it closes, so onAdLoaded does not
     * call show again on an ad already on screen.
     */
    boolean isAdOpened = false;
    /**
     * Working copies of the Prefs counters; each method reloads its counter from Prefs before
     * changing it.
     */
    int SHARE_COUNTER = 0, SALES_COUNTER = 0, LAUNCH_COUNTER = 0;
    private AlertDialog onProDialog, onBackPressDialog;
    /**
     * Non-null while the review dialog from onClickBackRatetheDialog exists; each of its buttons
     * sets it back to null, and that is what lets the dialog be built again.
     */
    AlertDialog onRTDialog;
    public Prefs prefs;
    /**
     * True while the promotion dialog is up; showRateDialog then skips the automatic AppRate
     * prompt so that the two dialogs do not stack.
     */
    private boolean isGotInBoxDialogShowing;
    /**
     * Prefs key recording whether the user has answered the rating prompt;
     * onClickBackRatetheDialog builds nothing while it is true.
     */
    String HAS_RATE = "hasRate";
    /**
     * Filled once in onCreate by isInstaPackageInstalled and read later by getInstaIntent.
     */
    private boolean isInstaAppFound;
    private String PKG_INSTAGRAM = "com.instagram.android";

    /**
     * Returns the shared static flag held in isPremiumUser.
     */
    public boolean getPremiumStatus() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(REMOVE_ADS, Context.MODE_PRIVATE);
        return AdmobActivity.isPremiumUser;
    }

    /**
     * Persists the flag under REMOVE_ADS with apply(), which writes asynchronously. isPremiumUser
     * keeps its value, so ad gating still follows the static field.
     */
    public void setPremiumStatus(boolean status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(REMOVE_ADS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(REMOVE_ADS, status);
        editor.apply();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must be set before getResponseOffline runs, because that method returns null when
        // prefs is null.
        prefs = ApplicationClass.getApp().getPrefs();
        // Loads the settings cached by an earlier run, so ads can work before the network call
        // from initAdSettings returns.
        setting = getResponseOffline();
        // Registers a test device on the AdMob request; this same request object is reused for
        // every AdMob load.
        requestGoogle = new AdRequest.Builder().addTestDevice("54CA55DF82467997397A743986727136").build();
        // Registers a test device with the Facebook ads SDK.
        AdSettings.addTestDevice("c93d22f6436cf5a7fc83bdc4a83f4cf0");
        // Checks once per creation whether the PKG_INSTAGRAM package is installed; getInstaIntent
        // relies on this cached answer.
        isInstaPackageInstalled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationClass.getApp().startActivityTransitionTimer();
        isFromPause = true;

        // A pause caused by the interstitial that onResume requested is not counted as going to
        // the background. The ad's close callback clears the flag again.
        if (!loadingFromInterstitial) {
            backgroundCounter++;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (ApplicationClass.getApp().fromBackground) {
            // Returning from background: show the background-screen interstitial
            // Clearing the flag here makes the background ad fire once per return rather than on
            // every later resume.
            ApplicationClass.getApp().fromBackground = false;
            // With no cached settings there is no ad type to read, so nothing is shown.
            if (setting != null) {
                // Set before the ad loads, so the pause caused by the ad's own screen is skipped
                // in onPause. Example: background ad type "1" for a non-premium user gives true;
                // type "0", or any premium user, gives false.
                loadingFromInterstitial = !isPremiumUser && integer(setting.getManagingAd().get(index).getIsBackgroundScreenAdOn()) > 0;
                // The type code picks the network inside loadInterstitial, and loadLaunch selects
                // the launch ad unit; type 0 does nothing.
                loadInterstitial(integer(setting.getManagingAd().get(index).getIsBackgroundScreenAdOn()), loadLaunch);
            }
        }
    }

    /**
     * Order matters here. The fetch is only queued, so the lines after it work from settings
     * cached by an earlier run. The AppLovin SDK is initialized before initApplovin creates its
     * dialog. Fresh settings arrive later in the callback, which then calls launchApp.
     */
    public void initAdSettings() {
        getAdsSettingsAPICall();
        AppLovinSdk.initializeSdk(context);
        // Re-read from the cache; on a first run with nothing cached this stays null, and
        // doShowDialog then shows nothing.
        setting = getResponseOffline();
        initApplovin();
        doShowDialog();
    }

    /**
     * Queues an asynchronous request for ad settings. On Android, Retrofit delivers the callback
     * on the main thread, so the callback can replace setting and start an interstitial directly.
     */
    void getAdsSettingsAPICall() {

        Map<String, String> map = new HashMap<>();
        map.put("appName", "EmoHairstylePhotobooth");
        map.put("deviceType", "301");

        Call<AdsSetting> callAds =
                callWSAds().getAdsSettingsNew(map);
        callAds.enqueue(new Callback<AdsSetting>() {
            @Override
            public void onResponse(Call<AdsSetting> call, Response<AdsSetting> response) {
                // A null body, as with an error status, leaves the cached settings untouched.
                if (response.body() != null) {
                    // Round-trips through JSON, so setting matches exactly what later launches
                    // will read back from the cache.
                    saveResponseOffline(response.body());
                    setting = getResponseOffline();
                    // Launch counting and the launch interstitial happen only after fresh settings
                    // have arrived; a failed request never reaches this call.
                    launchApp();
                }
            }

            @Override
            public void onFailure(Call<AdsSetting> call, Throwable t) {
            }
        });
    }

    /**
     * Without prefs nothing is saved, and the previously cached JSON stays in place.
     */
    private void saveResponseOffline(AdsSetting adsSetting) {
        if (prefs != null) {
            Gson gson = new Gson();
            String json = gson.toJson(adsSetting);
            prefs.setStringDetail("AdsSettingsAPICallBack", json);
        }
    }

    /**
     * Returns null when prefs is null or when no JSON has been stored yet; callers treat null as
     * "no ads configured".
     */
    private AdsSetting getResponseOffline() {
        AdsSetting adsSetting = null;
        if (prefs != null) {
            Gson gson = new Gson();
            String json = prefs.getStringDetail("AdsSettingsAPICallBack");
            adsSetting = gson.fromJson(json, AdsSetting.class);
        }
        return adsSetting;
    }

    /**
     * Banner for the current screen. A hidden placeholder View is returned for premium users, when
     * no settings are cached, or when the banner type is 0, so callers can always add the result
     * to a layout.
     */
    public View showAds() {
        View view = new View(context);
        view.setVisibility(View.GONE);
        if (!isPremiumUser) {
            if (setting != null) {
                // Type codes follow getBanner: 1 AdMob, 2 AppLovin, 3 Facebook, anything else
                // hidden. A non-numeric value makes integer() throw NumberFormatException.
                if (integer(setting.getManagingAd().get(index).getBannerType()) == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view = getBanner(integer(setting.getManagingAd().get(index).getBannerType()));
                }
            }
        }
        return view;
    }

    /**
     * Builds the banner for an explicit type code and skips the premium and settings checks of
     * showAds(); here index is a banner type code, not the settings row.
     */
    public View showAds(int index) {
        return getBanner(index);
    }

    /**
     * id is the network code from the settings (0 none, 1 AdMob, 2 AppLovin, 3 Facebook) and index
     * is the slot (loadLaunch, loadShare or loadCancel). The parameter hides the field index,
     * which still picks the settings row inside the key getters. Unknown codes fall through the
     * switch and do nothing.
     */
    protected void loadInterstitial(int id, int index) {
        if (isPremiumUser) {
            return;
        }
        if (setting != null) {
            switch (id) {
                case 0:
                    break;
                case 1:
                    // Creates the AdMob object and its listener only when none exists yet.
                    initInterstial();
                    // A fresh object has no unit id yet, so the slot's unit is set here.
                    if (interstitialAdGoogle.getAdUnitId() == null) {
                        interstitialAdGoogle.setAdUnitId(getAdmobInterstitialAdUnit(index));
                    } else if (!interstitialAdGoogle.getAdUnitId().trim().equalsIgnoreCase(getAdmobInterstitialAdUnit(index).trim())) {
                        interstitialAdGoogle = null;
                        loadInterstitial(id, index);
                        return;
                    }
                    // Loading is asynchronous; if the ad is still loading, the listener's
                    // onAdLoaded shows it once it arrives.
                    if (!interstitialAdGoogle.isLoaded()) {
                        interstitialAdGoogle.loadAd(requestGoogle);
                    }
                    interstitialAdGoogle.show();
                    break;
                case 2:
                    // Shows an AppLovin ad only if one is ready; otherwise the dialog is recreated
                    // and nothing appears on this call.
                    initInterstitialApplovin();
                    break;
                case 3:
                    // A new Facebook interstitial is built for every request, and it shows itself
                    // from its onAdLoaded.
                    initInterstitialFB(getFBInterstitialAdUnit(index));
                    break;
            }
        }
    }

    /**
     * Maps the slot to a unit id from settings row this.index: 0 gives the launch unit, 1 the
     * share unit, and any other value the cancel unit. Example: loadShare (1) returns
     * getInterstitialShare().
     */
    String getAdmobInterstitialAdUnit(int index) {
        return (index == 0) ? setting.getAdmobKey().get(this.index).getInterstitialLaunch() : (index == 1) ? setting.getAdmobKey().get(this.index).getInterstitialShare() : setting.getAdmobKey().get(this.index).getInterstitialCancel();
    }

    /**
     * Same slot mapping as getAdmobInterstitialAdUnit, read from the Facebook keys.
     */
    String getFBInterstitialAdUnit(int index) {
        return (index == 0) ? setting.getFacebookKey().get(this.index).getInterstitialLaunch() : (index == 1) ? setting.getFacebookKey().get(this.index).getInterstitialShare() : setting.getFacebookKey().get(this.index).getInterstitialCancel();
    }

    void initInterstial() {
        if (interstitialAdGoogle == null) {
            interstitialAdGoogle = new com.google.android.gms.ads.InterstitialAd(context);
            // The listener is attached once per object. Because it reads the field
            // interstitialAdGoogle, it acts on whichever object the field holds when the callback
            // fires.
            interstitialAdGoogle.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing ends the ad cycle. isAdOpened clears so that a later load can show
                    // again, and loadingFromInterstitial clears so that onPause counts the next
                    // pause normally.
                    isFromAd = true;
                    isAdOpened = false;
                    loadingFromInterstitial = false;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // isAdOpened stops onAdLoaded from calling show again while this ad is up.
                    isFromAd = false;
                    isAdOpened = true;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows the ad as soon as it loads; this is how a request made before the ad
                    // was ready still ends up on screen.
                    if (!isAdOpened && interstitialAdGoogle != null) {
                        interstitialAdGoogle.show();
                    }
                }
            });
        }
    }

    /**
     * placementid is the Facebook unit for the requested slot; each call assigns a new object to
     * interstitialAdFB.
     */
    void initInterstitialFB(String placementid) {
        interstitialAdFB = new InterstitialAd(this, placementid);
        interstitialAdFB.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // Shows on load, because loadInterstitial does not call show for this network.
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);

                // A click destroys the ad object right away.
                ad.destroy();
                isFromAd = false;
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
                isFromAd = true;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                isFromAd = false;
                // Dismissal ends the cycle started in onResume, so onPause counts later pauses
                // again.
                loadingFromInterstitial = false;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });

        // On the object created just above, this starts the load.
        if (!interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.loadAd();
        }

    }

    /**
     * Returns a view for a banner type code: 1 an AdMob smart banner, 2 an AppLovin banner, 3 a
     * Facebook 50dp banner. Codes 0 and 4 and any other code give a hidden empty View, so callers
     * always get something to add. Types 1 and 3 read unit ids from setting, so setting must be
     * non-null for them.
     */
    private View getBanner(int id) {
        View view = null;
        switch (id) {
            case 0:
                view = new View(context);
                view.setVisibility(View.GONE);
                break;
            case 1:
                // Loading starts right away; the AdView fills in once the ad arrives.
                view = new AdView(context);
                ((AdView) view).setAdSize(AdSize.SMART_BANNER);
                ((AdView) view).setAdUnitId(setting.getAdmobKey().get(index).getBanner());
                ((AdView) view).loadAd(requestGoogle);
                break;
            case 2:
                AppLovinAdView applovinBannerAd = new AppLovinAdView(AppLovinAdSize.BANNER, this);
                // Full width, with the AppLovin banner height converted from dp to pixels for this
                // screen.
                applovinBannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this, AppLovinAdSize.BANNER.getHeight())));
                applovinBannerAd.loadNextAd();
                applovinBannerAd.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                    }

                    @Override
                    public void failedToReceiveAd(int i) {
                    }
                });
                view = applovinBannerAd;
                break;
            case 3:
                // Uses the Facebook banner unit from settings row index, with a 50dp height.
                com.facebook.ads.AdView adview = new com.facebook.ads.AdView(context, setting.getFacebookKey().get(index).getBanner(),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adview.loadAd();
                view = adview;
                break;
            case 4:
                View appoDeal = new View(context);
                appoDeal.setVisibility(View.GONE);
                view = appoDeal;
                break;
            default:
                view = new View(context);
                view.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * Creates the AppLovin interstitial dialog bound to this activity; the SDK must already be
     * initialized, which initAdSettings does first.
     */
    private void initApplovin() {
        adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), (Activity) context);
        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                isFromAd = true;
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                isFromAd = false;
                loadingFromInterstitial = false;
            }
        });
    }

    /**
     * isAdReadyToDisplay asks the SDK whether an ad is preloaded. When none is, recreating the
     * dialog is all that happens, so this request shows nothing.
     */
    private void initInterstitialApplovin() {
        if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
            adDialog.show();
        } else {
            initApplovin();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Share-screen interstitial. Whenever the share ad type is above 0, the share counter is set
     * to 0 in Prefs and the ad is requested for the share slot; no threshold applies, so every
     * such call requests it.
     */
    void shareApp() {
        if (setting != null) {
            SHARE_COUNTER = prefs.getIntDetail(prefShare);
            SHARE_COUNTER++;
            if (setting != null) {
                // The null and size checks guard get(index) against a missing or empty list.
                if (setting.getManagingAd() != null && setting.getManagingAd().size() > 0) {
                    if (integer(setting.getManagingAd().get(index).getIsShareScreenAdOn()) > 0) {
                        SHARE_COUNTER = 0;
                        prefs.setIntDetail(prefShare, SHARE_COUNTER);
                        loadInterstitial(integer(setting.getManagingAd().get(index).getIsShareScreenAdOn()), loadShare);
                    }
                }
            }
        }
    }

    /**
     * Cancel-screen interstitial, requested once every InAppCloseCount presses. Both the ad type
     * and the close count arrive as strings and go through integer(), so they must be numeric.
     */
    void cancelScreenAdSalesApp() {
        if (setting != null) {
            SALES_COUNTER = prefs.getIntDetail(prefSales);
            SALES_COUNTER++;
            prefs.setIntDetail(prefSales, SALES_COUNTER);
            if (setting != null) {
                if (setting.getManagingAd() != null && setting.getManagingAd().size() > 0) {
                    // Every press is saved. With InAppCloseCount "3", the ad shows on the press
                    // that brings the count to 3, and the count then goes back to 0.
                    if (integer(setting.getManagingAd().get(index).getCancelScreenAdType()) > 0 && SALES_COUNTER >= integer(setting.getManagingAd().get(index).getInAppCloseCount())) {
                        SALES_COUNTER = 0;
                        prefs.setIntDetail(prefSales, SALES_COUNTER);
                        // loadCancel selects the cancel unit in the key getters.
                        loadInterstitial(integer(setting.getManagingAd().get(index).getCancelScreenAdType()), loadCancel);
                    }
                }
            }
        }
    }

    /**
     * Counts launches in Prefs on each call and requests the launch interstitial from the second
     * launch on when the launch ad type is above 0. Example: the first run stores 1 and shows
     * nothing; the second stores 2 and shows the ad. The counter is not reset here, so later
     * launches keep qualifying.
     */
    void launchApp() {
        // Unlike the other counters, this one is saved before settings are checked, so launches
        // are counted even when no settings are cached.
        LAUNCH_COUNTER = prefs.getIntDetail(prefLaunch);
        LAUNCH_COUNTER++;
        prefs.setIntDetail(prefLaunch, LAUNCH_COUNTER);

        if (setting != null) {
            if (setting != null) {
                if (setting.getManagingAd() != null && setting.getManagingAd().size() > 0) {
                    if (integer(setting.getManagingAd().get(index).getIsLaunchScreenAdOn()) > 0 && LAUNCH_COUNTER >= 2) {
                        prefs.setIntDetail(prefLaunch, LAUNCH_COUNTER);
                        loadInterstitial(integer(setting.getManagingAd().get(index).getIsLaunchScreenAdOn()), loadLaunch);
                    }
                }
            }
        }
    }

    /**
     * Settings fields are strings. Integer.parseInt throws NumberFormatException for null, empty
     * or non-numeric text, and that exception surfaces in whichever ad method called this.
     */
    int integer(String s) {
        return Integer.parseInt(s);
    }

    /**
     * Builds a new OkHttp client and Retrofit service on every call, with 80-second connect, read
     * and write timeouts, and stores the service in the static apiService.
     */
    public ServiceInterface callWSAds() {
        if (!isInternetAvailable()) {
        }

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(80, TimeUnit.SECONDS).writeTimeout(80, TimeUnit.SECONDS)
                .connectTimeout(80, TimeUnit.SECONDS);
        // Passes each request on, rebuilt with the same method and body, so requests leave
        // unchanged.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ads.settings.url", "https://appassets.example/catalog/web/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        apiService = retrofit.create(ServiceInterface.class);
        return apiService;
    }

    /**
     * Uses a host-name lookup as a reachability test. Any exception while resolving, including
     * having no network, returns false; a resolved address returns true.
     */
    public boolean isInternetAvailable() {
        try {
            String address = "google.com";
            InetAddress ipAddr = InetAddress.getByName(address);
            if (ipAddr.equals("")) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the first FanTurningOffOn entry of the current settings into Prefs: the prompt type,
     * plus the title and message pairs for types 1 to 3. It then shows the review dialog through
     * onClickBackRatetheDialog, which reads those Prefs back. Nothing happens when setting or that
     * list is null.
     */
    protected void parseDataOfflineRateTheDialog(CheckUserInputForReview checkUserInputForReview) {
        AdsSetting adsSettingsResult = setting;
        if (adsSettingsResult != null) {
            if (adsSettingsResult.getFanTurningOffOn() != null) {
                // Records in Prefs that prompt settings have been received.
                prefs.setBooleanDetail("getFanTurningOffOn", true);

                int tempFanType = adsSettingsResult.getFanTurningOffOn().get(0).getFanType();
                String tempFanTitle = adsSettingsResult.getFanTurningOffOn().get(0).getFanTitle();
                String tempFanMessage = adsSettingsResult.getFanTurningOffOn().get(0).getFanMessage();
                prefs.setIntDetail("FanType", tempFanType);
                prefs.setStringDetail("FanTitle", tempFanTitle);
                prefs.setStringDetail("FanMessage", tempFanMessage);

                String tempEmotionTitle = adsSettingsResult.getFanTurningOffOn().get(0).getEmotionTitle();
                String tempEmotionMessage = adsSettingsResult.getFanTurningOffOn().get(0).getEmotionMessage();
                prefs.setStringDetail("EmotionTitle", tempEmotionTitle);
                prefs.setStringDetail("EmotionMessage", tempEmotionMessage);

                String tempTyporamaTitle = adsSettingsResult.getFanTurningOffOn().get(0).getTyporamaTitle();
                String tempTyporamaMessage = adsSettingsResult.getFanTurningOffOn().get(0).getTyporamaMessage();
                prefs.setStringDetail("TyporamaTitle", tempTyporamaTitle);
                prefs.setStringDetail("TyporamaMessage", tempTyporamaMessage);

                onClickBackRatetheDialog(checkUserInputForReview);
            }
        }
    }

    /**
     * Runs from initAdSettings with cached settings. It first shows the promotion dialog when the
     * first GoatInBox entry has status 1, then makes the same Prefs copy as
     * parseDataOfflineRateTheDialog and ends with the AppRate prompt.
     */
    private void doShowDialog() {
        AdsSetting adsSettingsResult = setting;
        if (adsSettingsResult != null) {

            if (adsSettingsResult.getGoatInBox() != null) {
                GoatInBox innerGoatInBox = adsSettingsResult.getGoatInBox().get(0);
                if (innerGoatInBox.getStatus() == 1) {
                    String title = innerGoatInBox.getMyGoatName();
                    String message = innerGoatInBox.getMyGoatDescription();
                    String fingerPrint = innerGoatInBox.getMyGoatFingerPrint();
                    String positiveButtonText = innerGoatInBox.getButton1Text();
                    String negativeButtonText = innerGoatInBox.getButton2Text();
                    // Set before the dialog is shown, so showRateDialog, reached a few lines
                    // later, skips the AppRate prompt.
                    isGotInBoxDialogShowing = true;
                    // The fingerprint value is passed as the package name that the positive button
                    // opens.
                    showGotInBoxDialog(title, message, positiveButtonText, negativeButtonText, fingerPrint);
                }
            }

            if (adsSettingsResult.getFanTurningOffOn() != null) {
                prefs.setBooleanDetail("getFanTurningOffOn", true);

                int tempFanType = adsSettingsResult.getFanTurningOffOn().get(0).getFanType();
                String tempFanTitle = adsSettingsResult.getFanTurningOffOn().get(0).getFanTitle();
                String tempFanMessage = adsSettingsResult.getFanTurningOffOn().get(0).getFanMessage();
                prefs.setIntDetail("FanType", tempFanType);
                prefs.setStringDetail("FanTitle", tempFanTitle);
                prefs.setStringDetail("FanMessage", tempFanMessage);

                String tempEmotionTitle = adsSettingsResult.getFanTurningOffOn().get(0).getEmotionTitle();
                String tempEmotionMessage = adsSettingsResult.getFanTurningOffOn().get(0).getEmotionMessage();
                prefs.setStringDetail("EmotionTitle", tempEmotionTitle);
                prefs.setStringDetail("EmotionMessage", tempEmotionMessage);

                String tempTyporamaTitle = adsSettingsResult.getFanTurningOffOn().get(0).getTyporamaTitle();
                String tempTyporamaMessage = adsSettingsResult.getFanTurningOffOn().get(0).getTyporamaMessage();
                prefs.setStringDetail("TyporamaTitle", tempTyporamaTitle);
                prefs.setStringDetail("TyporamaMessage", tempTyporamaMessage);

                // Reads back the values just saved to choose the prompt text.
                gettingSPToshowRateDialog();
            }
        }
    }

    /**
     * FanType picks the text pair: 1 the fan pair, 2 the emotion pair, 3 the typorama pair. 0 and
     * any other value show nothing, and a null title or message also skips the dialog.
     */
    private void gettingSPToshowRateDialog() {
        // Fetches prefs again from the application object before reading.
        prefs = ApplicationClass.getApp().getPrefs();
        int tempFanType = prefs.getIntDetail("FanType");
        String tempFanTitle = prefs.getStringDetail("FanTitle");
        String tempFanMessage = prefs.getStringDetail("FanMessage");

        String tempEmotionTitle = prefs.getStringDetail("EmotionTitle");
        String tempEmotionMessage = prefs.getStringDetail("EmotionMessage", null);

        String tempTyporamaTitle = prefs.getStringDetail("TyporamaTitle", null);
        String tempTyporamaMessage = prefs.getStringDetail("TyporamaMessage", null);

        if (tempFanType == 0) {
        } else if (tempFanType == 1) {
            if (tempFanTitle != null && tempFanMessage != null) {
                showRateDialog(tempFanTitle, tempFanMessage);
            }
        } else if (tempFanType == 2) {
            if (tempEmotionTitle != null && tempEmotionMessage != null) {
                showRateDialog(tempEmotionTitle, tempEmotionMessage);
            }
        } else if (tempFanType == 3) {
            if (tempTyporamaTitle != null && tempTyporamaMessage != null) {
                showRateDialog(tempTyporamaTitle, tempTyporamaMessage);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void showRateDialog(String tempFanTitle, String tempFanMessage) {
        // A finishing activity cannot host the dialog, so nothing is configured or counted.
        if (isFinishing()) {
            return;
        }

        AppRate.with(new ContextThemeWrapper(context, R.style.RateDialogTheme))
                .setMessage(tempFanMessage)
                .setTitle(tempFanTitle)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Positive and negative both count as rated; neutral leaves the app
                        // unrated.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            prefs.setBooleanDetail(HAS_RATE, true);
                            prefs.setIntDetail("ShowonInterval", 0);
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            prefs.setBooleanDetail(HAS_RATE, true);
                            prefs.setIntDetail("ShowonInterval", 0);
                        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                            prefs.setBooleanDetail(HAS_RATE, false);
                            prefs.setIntDetail("ShowonInterval", 0);
                        }
                    }
                }).monitor();
        // While the promotion dialog is up the prompt is skipped, although monitor() above has
        // still counted the launch.
        if (!isGotInBoxDialogShowing) {
            AppRate.showRateDialogIfMeetsConditions(this);
        }
    }

    @SuppressLint("RestrictedApi")
    public void onClickBackRatetheDialog(final CheckUserInputForReview checkUserInputForReview) {
        String title = null, msg = null;
        int tempFanType = prefs.getIntDetail("FanType");
        String tempFanTitle = prefs.getStringDetail("FanTitle");
        String tempFanMessage = prefs.getStringDetail("FanMessage");

        String tempEmotionTitle = prefs.getStringDetail("EmotionTitle");
        String tempEmotionMessage = prefs.getStringDetail("EmotionMessage");

        String tempTyporamaTitle = prefs.getStringDetail("TyporamaTitle");
        String tempTyporamaMessage = prefs.getStringDetail("TyporamaMessage");

        if (tempFanType != 0) {
            if (tempFanType == 1) {
                if (tempFanTitle != null && tempFanMessage != null) {
                    title = tempFanTitle;
                    msg = tempFanMessage;
                }
            } else if (tempFanType == 2) {
                if (tempEmotionTitle != null && tempEmotionMessage != null) {
                    title = tempEmotionTitle;
                    msg = tempEmotionMessage;
                }
            } else if (tempFanType == 3) {
                if (tempTyporamaTitle != null && tempTyporamaMessage != null) {
                    title = tempTyporamaTitle;
                    msg = tempTyporamaMessage;
                }
            }

            // A held dialog means one is already up; its buttons null the field when pressed.
            if (onRTDialog == null) {

                // Once the user has rated, the dialog is not built again until HAS_RATE is reset,
                // which onActivityResult can do.
                if (!prefs.getBooleanDetail(HAS_RATE)) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.RateDialogTheme));
                    alertDialog.setTitle(title);
                    alertDialog.setMessage(msg);

                    switch (tempFanType) {
                        // Type 1: yes marks the app rated and opens the store; no and cancel leave
                        // it unrated, and the callback is not told.
                        case 1:
                            alertDialog.setPositiveButton(getString(R.string.yes_please), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // cancel() closes the dialog, and clearing the field lets a
                                    // later call build a fresh one.
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    prefs.setBooleanDetail(HAS_RATE, true);
                                    onRateTheApp();
                                }
                            });

                            alertDialog.setNegativeButton(getString(R.string.no_it_need), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    prefs.setBooleanDetail(HAS_RATE, false);
                                }
                            });
                            alertDialog.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    prefs.setBooleanDetail(HAS_RATE, false);
                                }
                            });
                            break;

                        // Type 2: ok reports onDone, marks the app rated and opens the store;
                        // cancel reports onCancel.
                        case 2:
                            alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    prefs.setBooleanDetail(HAS_RATE, true);
                                    checkUserInputForReview.onDone();
                                    onRateTheApp();
                                }
                            });

                            alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    checkUserInputForReview.onCancel();
                                    prefs.setBooleanDetail(HAS_RATE, false);
                                }
                            });
                            break;

                        // Type 3: review reports onDone and opens the store; follow reports
                        // onCancel and opens the PKG_INSTAGRAM page through getInstaIntent; cancel
                        // only reports onCancel. Only review marks the app rated.
                        case 3:
                            alertDialog.setPositiveButton(getString(R.string.review_us), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    prefs.setBooleanDetail(HAS_RATE, true);
                                    checkUserInputForReview.onDone();
                                    onRateTheApp();
                                }
                            });

                            alertDialog.setNegativeButton(getString(R.string.follow_instagram), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    checkUserInputForReview.onCancel();
                                    getInstaIntent();
                                    prefs.setBooleanDetail(HAS_RATE, false);
                                }
                            });

                            alertDialog.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onRTDialog.cancel();
                                    onRTDialog = null;
                                    checkUserInputForReview.onCancel();
                                    prefs.setBooleanDetail(HAS_RATE, false);
                                }
                            });
                            break;
                    }
                    onRTDialog = alertDialog.create();
                    // Not cancelable, so back presses and outside touches cannot close it while
                    // onRTDialog is still set; only a button can.
                    onRTDialog.setCancelable(false);
                    if (onRTDialog != null && !onRTDialog.isShowing())
                        onRTDialog.show();
                }
            }
        }
    }

    /**
     * Callback for onClickBackRatetheDialog: onDone fires on the positive choice of types 2 and 3,
     * and onCancel on their other buttons; type 1 calls neither.
     */
    public interface CheckUserInputForReview {
        public abstract void onDone();
        public abstract void onCancel();
    }

    //Got in Box Dialog
    @SuppressLint("RestrictedApi")
    public void showGotInBoxDialog(String title, String message, String positiveButtonText, String negativeButtonText, final String packageName) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.RateDialogTheme));

        // The title is set only when there is negative button text; without it, the dialog shows
        // just the message and the positive button.
        if (!TextUtils.isEmpty(negativeButtonText))
            alertDialogBuilder.setTitle(title);
        // set dialog message
        alertDialogBuilder.setMessage(message).setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // Open the promoted app's page on Google Play
                isGotInBoxDialogShowing = false;
                // The market: scheme needs a store app. Without one, ActivityNotFoundException is
                // thrown and the web page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
                }
            }
        });

        // The negative button is added only with non-empty text, so the dialog may have a single
        // button.
        if (!TextUtils.isEmpty(negativeButtonText))
            alertDialogBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isGotInBoxDialogShowing = false;
            }
        });
        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Opens this app's store page. For FanType 1 it first calls checkReviewStatus and starts the
     * page with request code 10000, so that onActivityResult can check the outcome; other types
     * start the page without a result. Both paths try the market: scheme first and fall back to
     * the web page when no activity handles it.
     */
    private void onRateTheApp() {
        // Reads FanType from the settings object, not from Prefs, so setting must hold a
        // FanTurningOffOn list here.
        if (setting != null && setting.getFanTurningOffOn().get(0).getFanType() == 1) {
            ApplicationClass.getApp().checkReviewStatus();
            try {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + getApplicationContext().getPackageName())), 10000);
            } catch (ActivityNotFoundException e) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName())), 10000);
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + getApplicationContext().getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName())));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10000 under FanType 1 is handled. If the application has
        // not recorded a review, HAS_RATE goes back to false so the review dialog can appear
        // again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                if (setting != null) {
                    if (setting.getFanTurningOffOn().get(0).getFanType() == 1) {
                        if (!ApplicationClass.getApp().userReviewd)
                            prefs.setBooleanDetail(HAS_RATE, false);
                    }
                }
            }
        }
    }

    /**
     * Opens the web store page directly, without trying the market: scheme.
     */
    void onRedirectToPlayStore(String pkgName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                + pkgName)));
    }

    /**
     * Any error from the package manager is printed and leaves isInstaAppFound false.
     */
    private void isInstaPackageInstalled() {
        try {
            PackageManager mPackageManager = getPackageManager();
            isInstaAppFound = isPackageInstalled(PKG_INSTAGRAM, mPackageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case returns false; other exceptions are not caught here.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When the PKG_INSTAGRAM package is installed, opens a page URI restricted to that package and
     * retries without the restriction if no activity accepts it. Otherwise it shows a toast and
     * opens that package's store page.
     */
    private void getInstaIntent() {
        String pageName = "";
        if (isInstaAppFound) {
            Uri uri = Uri.parse("http://instagram.com/_u/" + pageName);
            Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
            instagramIntent.setPackage(PKG_INSTAGRAM);
            try {
                startActivity(instagramIntent);
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + pageName)));
            }
        } else {
            Toast.makeText(context, "Instagram Not Found", Toast.LENGTH_SHORT).show();
            onRedirectToPlayStore(PKG_INSTAGRAM);
        }
    }

    public void crashMe() {
        if (setting != null) {
            if (setting.getManagingAppCrash().size() > 0 && setting.getManagingAppCrash().get(index).getCrashOnShare().equalsIgnoreCase("1")) {
                int crash = (5 / 0);
            }
        }
    }
}
