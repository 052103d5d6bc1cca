/*
 * Model for one ManagingStorePage entry that pairs a store page name with an option string, both
 * filled by Gson from the capitalised keys. Either field is null if its key is missing from the
 * JSON.
 */
package com.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagingStorePage {

    @SerializedName("StorePageName")
    @Expose
    private String storePageName;
    @SerializedName("StorePageOption")
    @Expose
    private String storePageOption;

    public String getStorePageName() {
        return storePageName;
    }

    public void setStorePageName(String storePageName) {
        this.storePageName = storePageName;
    }

    public String getStorePageOption() {
        return storePageOption;
    }

    public void setStorePageOption(String storePageOption) {
        this.storePageOption = storePageOption;
    }

}
