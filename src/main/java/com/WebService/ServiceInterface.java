package com.WebService;

import com.Ads.AdsSetting;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The ads settings server's API, relative to the base URL in AdmobActivity.callWSAds.
 */
public interface ServiceInterface {

    /**
     * Posts the map (appName, deviceType) as form fields; the answer is the settings JSON.
     */
    @FormUrlEncoded
    @POST("getAdsSettings")
    Call<AdsSetting> getAdsSettingsNew(@FieldMap Map<String, String> params);
}
