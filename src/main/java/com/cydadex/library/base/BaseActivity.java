package com.cydadex.library.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.BannerManage;
import com.cydadex.ad.RewardVideoActivity;
import com.cydadex.library.R;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.interfaces.VipResultCallback;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen bound to its data-binding layout. onCreate binds getLayoutId(), then runs initViews(),
 * setListener() and initData() in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Request code of the reward ad that unlocks a tool; the ad answers RESULT_OK when watched.
     */
    public static final int REQUECT_JI_LI_VIDEO = 107;
    private B binding;
    private BannerManage mBannerManage;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        onCreate();
        initStatusBar(R.color.white, true);
        initViews();
        setListener();
        initData();
    }

    /**
     * Called once the binding exists, before the status bar and initViews().
     */
    protected void onCreate() {
    }

    /**
     * Whether the screen has a title bar above its layout (see MTitleBaseActivity).
     */
    public boolean isCreateTitle() {
        return false;
    }

    protected B createBinding() {
        return DataBindingUtil.setContentView(this, getLayoutId());
    }

    public B getBinding() {
        return binding;
    }

    public Activity getActivity() {
        return this;
    }

    public void initStatusBar(int statusBarColor, boolean setLightStatusBar) {
        initStatusBar(statusBarColor, statusBarColor, setLightStatusBar);
    }

    public void initStatusBar(int statusBarColor, int navigationBarColor, boolean darkFont) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(statusBarColor)
                .navigationBarColor(navigationBarColor)
                .statusBarDarkFont(darkFont, 0.2f)
                .navigationBarDarkIcon(darkFont)
                .init();
    }

    /**
     * Shows a banner ad in viewGroup when ads are on.
     */
    public void showBanner(ViewGroup viewGroup) {
        if (AdManage.getAdManage().isShowAd()) {
            mBannerManage = new BannerManage(this, viewGroup);
            mBannerManage.load();
        }
    }

    /**
     * Asks before leaving a screen whose work is not saved.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定要退出吗？当前编辑的内容不会保存")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The watch-an-ad gate in front of a tool: a VIP, or anyone while ads are off, goes on at once;
     * otherwise the reward ad is offered and its result comes back to onActivityResult with
     * REQUECT_JI_LI_VIDEO.
     */
    public void showLookAdDialog(final VipResultCallback<Boolean> callback) {
        if (UserManage.getInstance().isVipUser() || !AdManage.getAdManage().isShowAd()) {
            callback.onState(true);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("观看一段广告后即可免费使用此功能")
                .setPositiveButton("观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RewardVideoActivity.start(BaseActivity.this, REQUECT_JI_LI_VIDEO);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onState(false);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBannerManage != null) {
            mBannerManage.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBannerManage != null) {
            mBannerManage.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBannerManage != null) {
            mBannerManage.destroy();
        }
    }
}
