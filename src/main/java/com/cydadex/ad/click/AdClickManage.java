/*
 * Keeps a per-day ad click record and decides whether another ad click is allowed. The record is
 * an AdClickInfo holding a count and a time. isClickAd loads it on first need, reading ad.txt in
 * the ad system directory when both storage permissions are held and otherwise SharedPreferences,
 * then caches it in mAdClickInfo. setAdClickInfo writes the record back as JSON to
 * SharedPreferences, and also to ad.txt when permission is held. The click checks are synchronized
 * on the singleton, so the cached record is read and changed by one thread at a time.
 */
package com.cydadex.ad.click;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.model.AdClickInfo;
import com.cydadex.ad.click.utils.AdPermissionsUtils;
import com.cydadex.ad.click.utils.FileUtils;
import com.cydadex.ad.utils.DateUtils;

import java.io.File;

/**
 * 广告点击计数器
 */

public class AdClickManage {
    private static AdClickManage mAdClickManage;

    //点击广告计数器;
    public static final String AD_CLICK = "ad_click";
    private static final String AD_CLICK_INFO = "ad_click_info";
    /**
     * Both permissions must be granted for isCdCardPermission to return true, and that result
     * decides whether ad.txt is read and written.
     */
    private String[] sdCardPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};//读写存储卡权限
    /**
     * Set to true only after a read made with storage permission. Before Android 11, isClickAd
     * reloads the record on every call until this is true, so a permission granted later is picked
     * up.
     */
    private boolean isReadCdCardClickInfo = false;
    /**
     * Null until the first load; after getAdClickInfo runs it is never null.
     */
    private AdClickInfo mAdClickInfo = null;

    /**
     * 单例类
     */
    private AdClickManage() {

    }

    public static AdClickManage getAdClickManage() {
        if (mAdClickManage == null) {
            mAdClickManage = new AdClickManage();
        }
        return mAdClickManage;
    }

    public synchronized void addClickCount(Context context){
    }

    /**
     * 激励视频是否可以点击广告,不计数
     * */
    public synchronized boolean isRewardVideoClickAd(Context context){
        // Runs the same limit check as isClickAd with counting turned off, so this check never
        // calls addClickCount.
        return isClickAd(context,false);
    }

    /**
     * 是否可以点击广告(当天点击次数未超限)
     */
    public synchronized boolean isClickAd(Context context){
        return isClickAd(context,true);
    }

    /**
     * True on Android 11 (API 30) and later, where isClickAd loads the record only once, while
     * mAdClickInfo is still null.
     */
    private static boolean IsR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * 是否可以点击广告(当天点击次数未超限)
     */
    private synchronized boolean isClickAd(final Context context,boolean isClickCount) {
        if(IsR()){
            if (null == mAdClickInfo) {
                getAdClickInfo(context);
            }
        }else{
            if (!isReadCdCardClickInfo) {
                getAdClickInfo(context);
            }
        }

        // A count of zero or less allows the click without looking at the stored date.
        if (mAdClickInfo.getClickCount() <= 0) {
            if(isClickCount){
                addClickCount(context);
            }
            Log.i("AdClick","返回真");
            return true;
        } else {
            // Only the text before the first space of the stored time is used, and it is compared
            // in yyyy-MM-dd form against today's date.
            String getClickTime = mAdClickInfo.getClickTime();
            String[] getClickTimeArray = getClickTime.split(" ");
            String time = DateUtils.getDate("yyyy-MM-dd");
            long dateDay = DateUtils.dateDiffDay(getClickTimeArray[0], time, "yyyy-MM-dd");
            // A positive day difference means the record is from an earlier day. The count is
            // reset to 0, the time is set to now and the record is saved. This click is then
            // allowed without calling addClickCount.
            if (dateDay > 0) {
                mAdClickInfo.setClickCount(0);
                mAdClickInfo.setClickTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
                setAdClickInfo(context, mAdClickInfo);
                Log.i("AdClick","返回真");
                return true;
            } else {

                // On the same day, counts 1 to 3 allow the click; for example, count 3 gives 3 <
                // 4, which returns true. Count 4 or more turns ad display off through AdManage and
                // returns false.
                if (mAdClickInfo.getClickCount() < 4) {
                    if(isClickCount){
                        addClickCount(context);
                    }
                    Log.i("AdClick","返回真");
                    return true;
                }
                AdManage.getAdManage().setShowAd(false);
                return false;
            }
        }

    }

    /**
     * 获取点击广告
     * @param context
     */
    private AdClickInfo getAdClickInfo(Context context) {
        // Uses ad.txt when permission is held and falls back to SharedPreferences when the file
        // text is empty or permission is missing. Empty JSON leaves any cached record unchanged. A
        // null Gson result, or no cached record, yields a fresh AdClickInfo.
        String clickJson = "";
        if (isCdCardPermission(context)) {//读写存储卡;
                File adTxtFile = new File(FileUtils.getAdSystemDir(context), "ad.txt");
                clickJson = FileUtils.readTxtFile(adTxtFile.getPath());
                if (TextUtils.isEmpty(clickJson)) {
                    clickJson = getPrefString(context, "");
                }
            isReadCdCardClickInfo = true;
        } else {
            clickJson = getPrefString(context, "");
        }
        if (!TextUtils.isEmpty(clickJson)) {
            Gson gson = new Gson();
            mAdClickInfo = gson.fromJson(clickJson, AdClickInfo.class);
        }
        if (mAdClickInfo == null) {
            mAdClickInfo = new AdClickInfo();
        }
        return mAdClickInfo;
    }

    private void setAdClickInfo(Context context, AdClickInfo adClickInfo){
        mAdClickInfo = adClickInfo;
        Gson gson = new Gson();
        String clickJson = gson.toJson(adClickInfo);
        // SharedPreferences is always written, but ad.txt only with storage permission, so with
        // permission both stores hold the same JSON.
        setPrefString(context, clickJson);
        if (isCdCardPermission(context)) {
                FileUtils.writeTxtFile(new File(FileUtils.getAdSystemDir(context), "ad.txt").getPath(), clickJson);
        }
    }

    /**
     * 设置数据到本地.
     * @param context
     * @param clickJson
     */
    private void setPrefString(Context context, String clickJson) {
        SharedPreferences sp = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the caller continues.
        sp.edit().putString(AD_CLICK, clickJson).commit();
    }

    /**
     * 从本地获取数据.
     *
     * @param context
     */
    private String getPrefString(Context context, String clickJson) {
        SharedPreferences sp = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE);
        // The second argument is only the default, returned when nothing is stored under AD_CLICK.
        return sp.getString(AD_CLICK, clickJson);
    }

    public void clearPreference(Context context) {
        // Clears every key in this preferences file. ad.txt and the cached mAdClickInfo are left
        // as they are, so a later check can still see the old record.
        SharedPreferences sp = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 是否读写存储卡权限.
     * @return
     */
    private boolean isCdCardPermission(Context context) {
        return !AdPermissionsUtils.lacksPermissions(context,sdCardPermission);
    }
}
