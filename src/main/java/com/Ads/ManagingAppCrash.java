/*
 * Model holding a single crashOnShare string read by Gson; it is null when the key is absent and
 * is returned unparsed.
 */
package com.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagingAppCrash {

    @SerializedName("crashOnShare")
    @Expose
    private String crashOnShare;

    public String getCrashOnShare() {
        return crashOnShare;
    }

    public void setCrashOnShare(String crashOnShare) {
        this.crashOnShare = crashOnShare;
    }

}
