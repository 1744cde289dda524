/*
 * An activity that, once its base setup in onCreate is done, passes the AD_VIDEO slot ID from
 * TakuAdConfig to its reward video setup routine.
 */
package com.cydadex.ad.taku;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 视频广告展示示例
 */
public class TakuRewardVideoActivity extends AppCompatActivity {

    private static final String TAG = TakuRewardVideoActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRewardVideoAd(TakuAdConfig.AD_VIDEO);
    }

    private void initRewardVideoAd(String adId) {
    }
}
