/*
 * Chooses a platform-specific banner from the loaded ad config when constructed and forwards load
 * and lifecycle calls to it. If the config matches no known platform, no banner is made and every
 * method does nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjBanner;
import com.cydadex.ad.gdt.GdtBanner;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.taku.TakuBanner;

public class BannerManage {
   public BannerManage(Activity activity, ViewGroup viewGroup){
        // The container turns white before any ad is chosen, even when no platform matches.
        viewGroup.setBackgroundColor(Color.WHITE);
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            mHdBanner=new CsjBanner(activity,viewGroup);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            // KS and GDT both use the GDT banner.
            mHdBanner=new GdtBanner(activity,viewGroup);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            mHdBanner=new GdtBanner(activity,viewGroup);
        }
        else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_TAKU){
            // The Taku banner takes the container first and the activity second.
            mHdBanner=new TakuBanner(viewGroup,activity);
        }
    }
    /**
     * Java runs this initializer before the constructor body, so the null here does not wipe out
     * the banner assigned above.
     */
    private HdBanner mHdBanner=null;
    public void load() {
        if(mHdBanner!=null)
            mHdBanner.load();
    }
    public void onResume() {
        if(mHdBanner!=null)
            mHdBanner.onResume();
    }
    public void onStop() {
        if(mHdBanner!=null)
            mHdBanner.onStop();
    }
    private void stopBannerAd(){
        if(mHdBanner!=null){
            mHdBanner.stopBannerAd();
        }
    }
    public void destroy() {
        if(mHdBanner!=null)
            mHdBanner.destroy();
    }
}
