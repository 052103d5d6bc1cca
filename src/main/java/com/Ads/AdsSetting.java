/*
 * Top-level model for the ad settings JSON, in which Gson fills one list per section from the key
 * named in each annotation. The AdmobKey, FacebookKey, AppLovinKey and AppoDeal lists hold entries
 * whose getters decrypt on access, while the other element types return their values as stored.
 * Each getter hands back the list the object holds, not a copy, so changes made through it are
 * seen by every later caller.
 */
package com.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsSetting {

    /**
     * Each list starts as null and stays null if its key is missing from the JSON, so callers must
     * check for null before reading an element; an empty JSON array gives an empty list instead.
     */
    @SerializedName("AdmobKey")
    @Expose
    private List<AdmobKey> admobKey = null;
    @SerializedName("FacebookKey")
    @Expose
    private List<FacebookKey> facebookKey = null;
    @SerializedName("AppLovinKey")
    @Expose
    private List<AppLovinKey> appLovinKey = null;
    @SerializedName("AppoDeal")
    @Expose
    private List<AppoDeal> appoDeal = null;
    @SerializedName("ManagingAd")
    @Expose
    private List<ManagingAd> managingAd = null;
    @SerializedName("FanTurningOffOn")
    @Expose
    private List<FanTurningOffOn> fanTurningOffOn = null;
    @SerializedName("ManagingAppCrash")
    @Expose
    private List<ManagingAppCrash> managingAppCrash = null;
    @SerializedName("ManagingStorePage")
    @Expose
    private List<ManagingStorePage> managingStorePage = null;
    @SerializedName("GoatInBox")
    @Expose
    private List<GoatInBox> goatInBox = null;

    public List<AdmobKey> getAdmobKey() {
        return admobKey;
    }

    /**
     * Replaces the held list reference, keeping the argument as given rather than copying it.
     */
    public void setAdmobKey(List<AdmobKey> admobKey) {
        this.admobKey = admobKey;
    }

    public List<FacebookKey> getFacebookKey() {
        return facebookKey;
    }

    public void setFacebookKey(List<FacebookKey> facebookKey) {
        this.facebookKey = facebookKey;
    }

    public List<AppLovinKey> getAppLovinKey() {
        return appLovinKey;
    }

    public void setAppLovinKey(List<AppLovinKey> appLovinKey) {
        this.appLovinKey = appLovinKey;
    }

    public List<AppoDeal> getAppoDeal() {
        return appoDeal;
    }

    public void setAppoDeal(List<AppoDeal> appoDeal) {
        this.appoDeal = appoDeal;
    }

    public List<ManagingAd> getManagingAd() {
        return managingAd;
    }

    public void setManagingAd(List<ManagingAd> managingAd) {
        this.managingAd = managingAd;
    }

    public List<FanTurningOffOn> getFanTurningOffOn() {
        return fanTurningOffOn;
    }

    public void setFanTurningOffOn(List<FanTurningOffOn> fanTurningOffOn) {
        this.fanTurningOffOn = fanTurningOffOn;
    }

    public List<ManagingAppCrash> getManagingAppCrash() {
        return managingAppCrash;
    }

    public void setManagingAppCrash(List<ManagingAppCrash> managingAppCrash) {
        this.managingAppCrash = managingAppCrash;
    }

    public List<ManagingStorePage> getManagingStorePage() {
        return managingStorePage;
    }

    public void setManagingStorePage(List<ManagingStorePage> managingStorePage) {
        this.managingStorePage = managingStorePage;
    }

    public List<GoatInBox> getGoatInBox() {
        return goatInBox;
    }

    public void setGoatInBox(List<GoatInBox> goatInBox) {
        this.goatInBox = goatInBox;
    }
}
