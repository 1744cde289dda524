package com.cydadex.library.account;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;

/**
 * The user's account state: whether a VIP purchase has been recorded on this device. The record
 * is kept in the app's settings.
 */
public class UserManage {
    private static final String VIP_USER = "vip_user";
    private static UserManage mUserManage;

    public static UserManage getInstance() {
        if (mUserManage == null) {
            mUserManage = new UserManage();
        }
        return mUserManage;
    }

    public boolean isVipUser() {
        return PreferenceUtils.getPrefBoolean(BaseApplication.getApp(), VIP_USER, false);
    }

    /**
     * Records the result of a paid VIP order; only the pay flow calls it, after the billing
     * service has confirmed the payment.
     */
    public void setVipUser(boolean vipUser) {
        PreferenceUtils.setPrefBoolean(BaseApplication.getApp(), VIP_USER, vipUser);
    }
}
