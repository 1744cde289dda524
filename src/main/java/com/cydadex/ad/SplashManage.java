/*
 * Wraps a platform-specific splash ad chosen from the loaded ad config. initAd creates the splash
 * and starts it on the given container. The lifecycle, show and listener calls are forwarded to it
 * and do nothing until initAd has run.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjSplash;
import com.cydadex.ad.gdt.GdtSplash;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.taku.TakuSplash;

public class SplashManage {
    private HdSplash mHdSplash =null;
    public void onDesrtoy(){
        if(mHdSplash !=null){
            mHdSplash.onDesrtoy();
        }
    }
    public void onResume(){
        if(mHdSplash !=null){
            mHdSplash.onResume();
        }
    }
    /**
     * Call this before setOnSplashListener, showAd or onResume; listeners set earlier are dropped
     * because no splash object exists yet.
     */
    public void initAd(ViewGroup viewGroup, Activity activity){
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            mHdSplash =new CsjSplash();
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            // KS and GDT both use the GDT splash.
            mHdSplash =new GdtSplash();
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            mHdSplash =new GdtSplash();
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_TAKU){
            mHdSplash =new TakuSplash();
        }
        mHdSplash.initAd(viewGroup,activity );
    }
    public void showAd(){
        if(mHdSplash !=null){
            mHdSplash.showAd();
        }
    }
    public void setOnSplashListener(OnSplashListener onSplashListener){
        if(mHdSplash !=null){
            mHdSplash.setOnSplashListener(onSplashListener);
        }
    }
}
