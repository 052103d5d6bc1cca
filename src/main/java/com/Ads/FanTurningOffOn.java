/*
 * Model for one FanTurningOffOn entry in the ad settings JSON: an integer type code plus three
 * pairs of title and message strings. Unlike the provider key classes, the values are returned as
 * Gson stored them, with no decryption.
 */
package com.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FanTurningOffOn {

    /**
     * A missing FanType key leaves this at 0, the int default, so a stored 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("FanType")
    @Expose
    private int fanType;
    /**
     * Each String field is null when its key is absent, and the title and message of a pair are
     * read separately, so one can be set without the other.
     */
    @SerializedName("FanTitle")
    @Expose
    private String fanTitle;
    @SerializedName("FanMessage")
    @Expose
    private String fanMessage;
    @SerializedName("EmotionTitle")
    @Expose
    private String emotionTitle;
    @SerializedName("EmotionMessage")
    @Expose
    private String emotionMessage;
    @SerializedName("TyporamaTitle")
    @Expose
    private String typoramaTitle;
    @SerializedName("TyporamaMessage")
    @Expose
    private String typoramaMessage;

    public int getFanType() {
        return fanType;
    }

    public void setFanType(int fanType) {
        this.fanType = fanType;
    }

    public String getFanTitle() {
        return fanTitle;
    }

    public void setFanTitle(String fanTitle) {
        this.fanTitle = fanTitle;
    }

    public String getFanMessage() {
        return fanMessage;
    }

    public void setFanMessage(String fanMessage) {
        this.fanMessage = fanMessage;
    }

    public String getEmotionTitle() {
        return emotionTitle;
    }

    public void setEmotionTitle(String emotionTitle) {
        this.emotionTitle = emotionTitle;
    }

    public String getEmotionMessage() {
        return emotionMessage;
    }

    public void setEmotionMessage(String emotionMessage) {
        this.emotionMessage = emotionMessage;
    }

    public String getTyporamaTitle() {
        return typoramaTitle;
    }

    public void setTyporamaTitle(String typoramaTitle) {
        this.typoramaTitle = typoramaTitle;
    }

    public String getTyporamaMessage() {
        return typoramaMessage;
    }

    public void setTyporamaMessage(String typoramaMessage) {
        this.typoramaMessage = typoramaMessage;
    }

}
