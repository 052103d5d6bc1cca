/*
 * Builds the launcher on AdmobActivity: the banner that showAds returns fills the banner
 * container, Share shares the app and then runs the crash switch, and Cancel runs the counted
 * cancel ad.
 */
package com.obroLio.EmoPhotoBooth;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The launcher: a banner container and the Share and Cancel buttons; Back offers the rating
 * dialog.
 */
public class MainActivity extends AdmobActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initAdSettings();
        ((FrameLayout) findViewById(R.id.bannerContainer)).addView(showAds());

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
                // crashMe runs after shareApp, so the share interstitial is already loaded when
                // crashOnShare makes it throw, as AdsTest checks.
                crashMe();
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelScreenAdSalesApp();
            }
        });
    }

    @Override
    public void onBackPressed() {
        parseDataOfflineRateTheDialog(new CheckUserInputForReview() {
            @Override
            public void onDone() {
            }

            @Override
            public void onCancel() {
            }
        });
        // onRTDialog stays null when no rating dialog opened, for instance when hasRate is already
        // true or FanType is 0 in DialogsTest; only then does Back leave the activity.
        if (onRTDialog == null) {
            super.onBackPressed();
        }
    }
}
