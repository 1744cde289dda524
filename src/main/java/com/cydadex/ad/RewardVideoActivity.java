/*
 * Opens the reward video screen of the platform named in the loaded ad config, from either an
 * Activity or a Fragment, and waits for its result. The caller gets the outcome back in
 * onActivityResult, under the requestCode it passed. KS and GDT both open the GDT screen. When the
 * platform matches none of the four, the intent is started with no class set.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cydadex.ad.csj.CsjRewardVideoActivity;
import com.cydadex.ad.gdt.GdtRewardVideoActivity;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.taku.TakuRewardVideoActivity;

public class RewardVideoActivity {
    public static void start(Activity fragmentActivity,int requestCode){
        Intent intent=new Intent();

        // Each branch reads the shared config again; they all see the same object unless init
        // replaces it between calls.
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            intent.setClass(fragmentActivity, CsjRewardVideoActivity.class);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            intent.setClass(fragmentActivity, GdtRewardVideoActivity.class);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            intent.setClass(fragmentActivity, GdtRewardVideoActivity.class);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_TAKU){
            intent.setClass(fragmentActivity, TakuRewardVideoActivity.class);
        }
        fragmentActivity.startActivityForResult(intent,requestCode);
    }
    /**
     * The intent's class is resolved against the host activity, but the launch goes through the
     * fragment, so Android delivers the result to the fragment's onActivityResult.
     */
    public static void start(Fragment fragmentActivity,int requestCode){
        Intent intent=new Intent();
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            intent.setClass(fragmentActivity.getActivity(), CsjRewardVideoActivity.class);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            intent.setClass(fragmentActivity.getActivity(), GdtRewardVideoActivity.class);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            intent.setClass(fragmentActivity.getActivity(), GdtRewardVideoActivity.class);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_TAKU){
            intent.setClass(fragmentActivity.getActivity(), TakuRewardVideoActivity.class);
        }
        fragmentActivity.startActivityForResult(intent,requestCode);
    }
}
