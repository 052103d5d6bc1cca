/*
 * Model for one ManagingAd entry that carries ad placement switches and choices as plain strings,
 * which Gson reads from the keys in the annotations. No field is typed as a number or boolean, so
 * callers must parse inAppCloseCount and compare the Is...On flags as text. Gson also reads a JSON
 * number or boolean into these fields as its text form.
 */
package com.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagingAd {

    @SerializedName("BannerType")
    @Expose
    private String bannerType;
    @SerializedName("InAppCloseAdOn")
    @Expose
    private String inAppCloseAdOn;
    /**
     * Kept as a String, so a caller that turns it into a count must handle null and non-numeric
     * text; a missing key leaves it null.
     */
    @SerializedName("InAppCloseCount")
    @Expose
    private String inAppCloseCount;
    @SerializedName("CancelScreenAdType")
    @Expose
    private String cancelScreenAdType;
    @SerializedName("AdType")
    @Expose
    private String adType;
    @SerializedName("IsShareScreenAdOn")
    @Expose
    private String isShareScreenAdOn;
    @SerializedName("IsLaunchScreenAdOn")
    @Expose
    private String isLaunchScreenAdOn;
    @SerializedName("IsBackgroundScreenAdOn")
    @Expose
    private String isBackgroundScreenAdOn;

    /**
     * Getters and setters appear in a different order from the fields, but Gson reads and writes
     * the fields directly, so this order has no effect.
     */
    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getInAppCloseAdOn() {
        return inAppCloseAdOn;
    }

    public void setInAppCloseAdOn(String inAppCloseAdOn) {
        this.inAppCloseAdOn = inAppCloseAdOn;
    }

    public String getCancelScreenAdType() {
        return cancelScreenAdType;
    }

    public void setCancelScreenAdType(String cancelScreenAdType) {
        this.cancelScreenAdType = cancelScreenAdType;
    }

    public String getInAppCloseCount() {
        return inAppCloseCount;
    }

    public void setInAppCloseCount(String inAppCloseCount) {
        this.inAppCloseCount = inAppCloseCount;
    }

    public String getIsShareScreenAdOn() {
        return isShareScreenAdOn;
    }

    public void setIsShareScreenAdOn(String isShareScreenAdOn) {
        this.isShareScreenAdOn = isShareScreenAdOn;
    }

    public String getIsLaunchScreenAdOn() {
        return isLaunchScreenAdOn;
    }

    public void setIsLaunchScreenAdOn(String isLaunchScreenAdOn) {
        this.isLaunchScreenAdOn = isLaunchScreenAdOn;
    }

    public String getIsBackgroundScreenAdOn() {
        return isBackgroundScreenAdOn;
    }

    public void setIsBackgroundScreenAdOn(String isBackgroundScreenAdOn) {
        this.isBackgroundScreenAdOn = isBackgroundScreenAdOn;
    }

}
