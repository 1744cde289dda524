/*
 * Lets the user turn personalised ad recommendations on or off with a single switch. initViews
 * loads the stored setting from AdPersonalManage into the switch, and setListener attaches a
 * listener that writes every change back, both keyed by the application.
 */
package com.renrifen.editorsub;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.renrifen.editor.R;
import com.renrifen.editor.databinding.ActivityPrivateSettingBinding;
import com.cydadex.ad.AdPersonalManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

public class PrivateSettingActivity extends MTitleBaseActivity<ViewModel, ActivityPrivateSettingBinding> {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_private_setting;
	}

	@Override
	public void initData() {

	}

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, PrivateSettingActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void initViews() {
		setToolBarTitle("隐私设置");
		// A plain generic ViewModel is installed, since this screen only talks to
		// AdPersonalManage.
		setViewModel(new ViewModel<>());
		// If this runs before setListener attaches the listener, setting the initial state does
		// not write the value back.
		getBinding().mAdSwitcher.setChecked(AdPersonalManage.getInstance().isAdPersonalRecommend(getApplication()));
	}

	@Override
	protected void setListener() {
		getBinding().mAdSwitcher.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Each toggle is saved at once; there is no separate save step.
			AdPersonalManage.getInstance().setAdPersonalRecommend(getApplication(), isChecked);
		}
	};

}
