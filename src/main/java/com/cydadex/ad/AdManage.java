/*
 * Keeps app-wide ad state in one shared instance, downloads a JSON ad config from a remote text
 * file and starts the ad SDK that the config names. init starts an AsyncTask: parseUrlTxtInfo runs
 * the blocking download off the main thread, and onPostExecute parses the JSON on the main thread
 * into a new ConfigAd. It then starts the CSJ, GDT (used for both KS and GDT) or Taku manager. The
 * GDT and Taku managers report back through an internal callback that sets isInitAdSuccess and
 * forwards to the listener given to setAdInitCallback. Banner, splash and reward code pick their
 * platform from getConfigAd, so their choice reflects whatever config has loaded by the time they
 * ask.
 */
package com.cydadex.ad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cydadex.ad.csj.CsjAdConfig;
import com.cydadex.ad.csj.CsjAdManage;
import com.cydadex.ad.gdt.GDTAdManage;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.prefs.PreferenceUtils;
import com.cydadex.ad.taku.TakuAdManage;
import com.cydadex.ad.utils.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AdManage {
    /**
     * Address of the remote config; execute passes it to doInBackground as strings[0].
     */
    private final String URL="https://config.example/evideo/video0304.txt";
    private Context context;
    /**
     * Shared instance, created on the first getAdManage call and kept for the life of the process.
     */
    private static AdManage adManage;
    private boolean isClickAd=false;
    private ConfigAd mConfigAd=null;
    /**
     * Set only through setShowAd and stopAllAd; the config's own showAd value comes from the JSON
     * instead, while the fallback branch of onPostExecute reads this field.
     */
    private boolean isShowAd=false;
    private boolean isInitAdSuccess=false;
    public boolean isShowAd() {
        return isShowAd;
    }
    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }
    public boolean isClickAd() {
        return isClickAd;
    }

    public void setClickAd(boolean clickAd) {
        isClickAd = clickAd;
    }
    public boolean isInitAdSuccess() {
        return isInitAdSuccess;
    }
    public void stopAllAd(){
        setShowAd(false);
    }
    public static AdManage getAdManage(){
        if(adManage==null){
            adManage=new AdManage();
        }
        return adManage;
    }
    /**
     * Before any config has loaded, this returns a blank ConfigAd, which later callers also get.
     * While isShowAd is false, each call forces verifyDialog to false on the shared object,
     * overriding the JSON value until setShowAd(true) is called.
     */
    public ConfigAd getConfigAd(){
        if(mConfigAd==null)
            mConfigAd=new ConfigAd();
        if(!isShowAd){
            mConfigAd.setVerifyDialog(false);
        }
        return mConfigAd;
    }
    OnAdSdkInitCallback mAdInitCallback;
    public void setAdInitCallback(OnAdSdkInitCallback callback){
        this.mAdInitCallback=callback;
    }
    /**
     * Passed to the GDT and Taku managers only; the CSJ path takes no callback, so isInitAdSuccess
     * is not set by this class when CSJ is chosen.
     */
    private OnAdSdkInitCallback mOnAdSdkInitCallback=new OnAdSdkInitCallback() {
        @Override
        public void initSuccess() {
            isInitAdSuccess=true;
            if(mAdInitCallback!=null)
                mAdInitCallback.initSuccess();
        }
    };
    /**
     * Only the application context is stored, but the activity itself is still handed to the SDK
     * inits and to the preferences calls in onPostExecute.
     */
    public void init(final Context activity){
        this.context=activity.getApplicationContext();
        new AsyncTask<String,String,String>(){
            @Override
            protected String doInBackground(String... strings) {
                return parseUrlTxtInfo(strings[0]);
            }

            @Override
            protected void onPostExecute(String s) {
                // An empty string means the download threw or the body was empty, because
                // parseUrlTxtInfo returns "" in those cases.
                if(!TextUtils.isEmpty(s)){
                    try{
                        JSONObject jSONObject=new JSONObject(s);
                        // A new object replaces any earlier config, so a caller that kept the old
                        // ConfigAd does not see these values.
                        mConfigAd=new ConfigAd();
                        mConfigAd.setShowAd(isShowAd);
                        mConfigAd.setShowAd(jSONObject.getBoolean("isShowAd"));
                        mConfigAd.setAdPlatform(jSONObject.getInt("adPlatform"));
                        // For CSJ the four ids are copied into static CsjAdConfig fields first,
                        // and only then is the CSJ manager started.
                        if(mConfigAd.getAdPlatform()==ConfigAd.PLATFORM_CSJ){
                            CsjAdConfig.AD_APPID=jSONObject.getString("csjAppId");
                            CsjAdConfig.AD_BANNERID=jSONObject.getString("csjBannerId");
                            CsjAdConfig.AD_OPEN_SCREEN_ID=jSONObject.getString("csjSplashId");
                            CsjAdConfig.AD_VIDEO=jSONObject.getString("csjVideoId");
                            CsjAdManage.getAdManage().init(activity);
                        }
                        else if(mConfigAd.getAdPlatform()==ConfigAd.PLATFORM_KS)
                            GDTAdManage.getAdManage().init(activity,mOnAdSdkInitCallback);
                        else if(mConfigAd.getAdPlatform()==ConfigAd.PLATFORM_GDT)
                            GDTAdManage.getAdManage().init(activity,mOnAdSdkInitCallback);
                        else if(mConfigAd.getAdPlatform()==ConfigAd.PLATFORM_TAKU){
                            TakuAdManage.getAdManage().init(activity,mOnAdSdkInitCallback);
                        }
                        // These keys are read after the SDK has started, so a missing key throws
                        // here, the catch below runs, and the rest of these settings stay unset on
                        // the new ConfigAd while the SDK is already running.
                        mConfigAd.setCloseClickAdLimit(jSONObject.getBoolean("isCloseClickAdLimit"));
                        mConfigAd.setVerifyDialog(jSONObject.getBoolean("isVerifyDialog"));
                        mConfigAd.setWeiXinPayApiKey(jSONObject.getString("weiXinPayApiKey"));
                        mConfigAd.setVipPrice(jSONObject.getInt("vipPrice"));
                        mConfigAd.setFreeCount(jSONObject.getInt("freeCount"));
                        mConfigAd.setOpenVip(jSONObject.getBoolean("isOpenVip"));
                    }catch(Exception e){
                        System.out.println(""+e);
                    }
                    // againTime is written only when nothing is stored yet, so it keeps the date
                    // of the first non-empty fetch, even when parsing that fetch failed.
                    String date=DateUtils.getDate("yyyy-MM-dd");
                    String againTime=PreferenceUtils.getPrefString(activity,"againTime","");
                    if(TextUtils.isEmpty(againTime))
                        PreferenceUtils.setPrefString(activity,"againTime",date);
                }
                else{
                    // Fallback when no config arrived: the platform comes from whatever ConfigAd
                    // getConfigAd holds. The first three checks already create mConfigAd, so the
                    // direct read in the Taku check does not hit null.
                    if(isShowAd){
                        if(getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
                            CsjAdManage.getAdManage().init(activity);
                        }
                        else if(getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
                            GDTAdManage.getAdManage().init(activity,mOnAdSdkInitCallback);
                        }
                        else if(getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
                            GDTAdManage.getAdManage().init(activity,mOnAdSdkInitCallback);
                        }
                        else if(mConfigAd.getAdPlatform()==ConfigAd.PLATFORM_TAKU){
                            TakuAdManage.getAdManage().init(activity,mOnAdSdkInitCallback);
                        }
                    }
                }
                super.onPostExecute(s);
            }
        }.execute(URL);
    }
    /**
     * Runs a blocking GET and joins the lines with no separators, e.g. "{" and "\"a\":1}" become
     * "{\"a\":1}", which still parses as JSON. If an exception occurs partway, the text read so
     * far is returned; if it occurs before reading starts, "" is returned.
     */
    public String parseUrlTxtInfo(String sUrl){
        String result="";
        BufferedReader reader = null;
        try{
            URL url=new URL(sUrl);
            HttpURLConnection connection=(HttpURLConnection)url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            reader=new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String line = "";
            while((line=reader.readLine())!=null){
                result+=line;
            }
        }catch(Exception e){
            System.out.println("");
        }finally {
            // The reader is closed whether or not reading failed, and an error while closing is
            // swallowed.
            try {
                if (reader != null) {
                    reader.close();
                }

            } catch (IOException e) {
                System.out.println("");
            }
        }

        return result;
    }
}
