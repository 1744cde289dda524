/*
 * Shared holder for two personalised-ad switches kept in a private SharedPreferences file, each
 * defaulting to true when never set. Setting the personal switch commits the value and then calls
 * updateAdPersonalRecommend, which only checks AdManage's isShowAd. The individuation switch is
 * stored without that follow-up call.
 */
package com.cydadex.ad;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPersonalManage {
    private static AdPersonalManage mAdPersonalManage=null;
    public static AdPersonalManage getInstance(){
        if(mAdPersonalManage==null)
            mAdPersonalManage=new AdPersonalManage();
        return mAdPersonalManage;
    }
    public void updateAdPersonalRecommend(boolean persionalAd){
        if(AdManage.getAdManage().isShowAd()){

        }
    }
    /**
     * Builds a one-element array, e.g. true gives [{"name":"personal_ads_type","value":"1"}]; if
     * building fails it returns "".
     */
    private String getData(boolean persionalAd){
        try{
            JSONObject jSONObject=new JSONObject();
            jSONObject.put("name","personal_ads_type");
            if(persionalAd){
                jSONObject.put("value","1");
            }
            else {
                jSONObject.put("value","0");
            }
            JSONArray array=new JSONArray();
            array.put(jSONObject);
            return array.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Name of the preferences file that holds both switches.
     */
    private static final String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";
    public static final String AD_RECOMMEND = "ad_recommend";
    public static final String AD_INDIVIDUATION_RECOMMEND = "ad_individuation_recommend";
    /**
     * 是否推荐个性化广告
     */
    public boolean isAdPersonalRecommend(Context context){
        // Returns true until a value has been stored.
        return context.getSharedPreferences(AD_PERSONAL_RECOMMEND,Context.MODE_PRIVATE).getBoolean(AD_RECOMMEND, true);
    }

    /**
     * 设置是否推荐个性化广告
     */
    public void setAdPersonalRecommend(Context context, boolean isRecommend){
        // commit writes synchronously, so the value is already stored when
        // updateAdPersonalRecommend runs.
        context.getSharedPreferences(AD_PERSONAL_RECOMMEND,Context.MODE_PRIVATE).edit().putBoolean(AD_RECOMMEND, isRecommend).commit();
        updateAdPersonalRecommend(isRecommend);
    }

    /**
     * 是否推荐个性化广告（individuation）
     */
    public boolean isAdIndividuationRecommend(Context context){
        return context.getSharedPreferences(AD_PERSONAL_RECOMMEND,Context.MODE_PRIVATE).getBoolean(AD_INDIVIDUATION_RECOMMEND, true);
    }

    /**
     * 设置是否推荐个性化广告（individuation）
     */
    public void setAdIndividuationRecommend(Context context, boolean isRecommend){
        context.getSharedPreferences(AD_PERSONAL_RECOMMEND,Context.MODE_PRIVATE).edit().putBoolean(AD_INDIVIDUATION_RECOMMEND, isRecommend).commit();
    }
}
