/*
 * Shows a purchase screen with a price taken from the ad configuration and a pay button that asks
 * the view model to place an order. Users already marked as VIP see the success text instead of
 * the button. The view model reports a finished payment through the callbacks registered in
 * setListener. Those callbacks switch the screen to its paid state and open a dialog whose confirm
 * button closes the activity. setListener and initData both use the view model that initViews
 * installs with setViewModel.
 */
package com.renrifen.editorsub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renrifen.editor.R;
import com.renrifen.editor.databinding.ActivityPayBinding;
import com.renrifen.editorsub.viewmodel.PayViewModel;
import com.renrifen.editorsub.viewmodel.callbacks.PayViewModelCallbacks;
import com.cydadex.ad.AdManage;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.interfaces.NoDoubleClickListener;

public class PayActivity extends MTitleBaseActivity<PayViewModel, ActivityPayBinding> {

	/**
	 * Launches this screen from the given activity with an explicit intent and no extras.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, PayActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void initData() {
		getViewModel().init();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay;
	}

	@Override
	protected void initViews() {
		setToolBarTitle("购买");
		setViewModel(new PayViewModel());
		// The configured price is divided by 100.0f and shown as float text, so a value of 1800
		// displays as 18.0.
		getBinding().textPrice.setText(AdManage.getAdManage().getConfigAd().getVipPrice() / 100.0f + "");
		// A VIP user gets the same paid state that onSuccess sets, so the pay button is hidden
		// before any order can start.
		if (UserManage.getInstance().isVipUser()) {
			getBinding().textPaySuccess.setVisibility(View.VISIBLE);
			getBinding().btnPay.setVisibility(View.GONE);
		}
	}

	/**
	 * Each tap that reaches onNoDoubleClick asks the view model to place an order; the result
	 * comes back through mPayViewModelCallbacks.
	 */
	private NoDoubleClickListener onClickListener = new NoDoubleClickListener() {
		@Override
		public void onNoDoubleClick(View v) {
			getViewModel().orders();
		}
	};

	private PayViewModelCallbacks mPayViewModelCallbacks = new PayViewModelCallbacks() {

		@Override public void onSuccess() {
			getBinding().textPaySuccess.setVisibility(View.VISIBLE);
			getBinding().btnPay.setVisibility(View.GONE);
			// The dialog uses the activity's context, and confirming it finishes this activity.
			AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
			alertDialog.setMessage("支付成功，感谢支持");
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialog.show();
		}
	};

	@Override
	protected void setListener() {
		getViewModel().setOnViewModelCallback(mPayViewModelCallbacks);
		getBinding().btnPay.setOnClickListener(onClickListener);
	}
}
