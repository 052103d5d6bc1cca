/*
 * Facebook entry with the same four keys as the other provider key classes; Gson fills the fields
 * with encoded strings, and each getter returns Encryptor.decrypt of its stored field.
 */
package com.Ads;

import com.Security.Encryptor;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookKey {

    /**
     * A key missing from the JSON leaves its field null, and the getter then passes that null to
     * Encryptor.decrypt.
     */
    @SerializedName("Banner")
    @Expose
    private String banner;
    @SerializedName("InterstitialLaunch")
    @Expose
    private String interstitialLaunch;
    @SerializedName("InterstitialShare")
    @Expose
    private String interstitialShare;
    @SerializedName("InterstitialCancel")
    @Expose
    private String interstitialCancel;

    public String getBanner() {
        return Encryptor.decrypt(banner);
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getInterstitialLaunch() {
        return Encryptor.decrypt(interstitialLaunch);
    }

    public void setInterstitialLaunch(String interstitialLaunch) {
        this.interstitialLaunch = interstitialLaunch;
    }

    public String getInterstitialShare() {
        return Encryptor.decrypt(interstitialShare);
    }

    public void setInterstitialShare(String interstitialShare) {
        this.interstitialShare = interstitialShare;
    }

    public String getInterstitialCancel() {
        return Encryptor.decrypt(interstitialCancel);
    }

    /**
     * Nothing here checks the argument, so null or empty text is stored as given.
     */
    public void setInterstitialCancel(String interstitialCancel) {
        this.interstitialCancel = interstitialCancel;
    }

}
