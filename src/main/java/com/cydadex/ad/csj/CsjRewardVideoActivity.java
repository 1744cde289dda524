/*
 * Activity started for a result to show a reward video, guarded by the daily ad-click limit.
 * onCreate first marks an ad click in AdManage, then runs the non-counting limit check. When the
 * limit is reached, it sets RESULT_OK and finishes at once, so the caller gets RESULT_OK with no
 * video shown.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;

public class CsjRewardVideoActivity extends AppCompatActivity {

    private static final String TAG = "RewardVideoActivity";
    private boolean mIsExpress = false;
    private Handler handler = new Handler();
    private int mAdClickCount = 0;

    /**
     * Both start overloads use startActivityForResult, so the result arrives in the caller's
     * onActivityResult under the given requestCode. The Fragment overload needs the fragment to be
     * attached to an activity.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CsjRewardVideoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), CsjRewardVideoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManage.getAdManage().setClickAd(true);

        boolean isClickAd = AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication());
        if (!isClickAd) {
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        } else {
            initClickEvent();
        }
    }

    /**
     * 初始化点击事件;
     */
    private void initClickEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message before the handler is dropped,
        // so no queued task runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

}
