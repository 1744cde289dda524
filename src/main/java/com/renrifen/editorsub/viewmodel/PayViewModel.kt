package com.renrifen.editorsub.viewmodel

import com.cydadex.ad.AdManage
import com.cydadex.library.account.UserManage
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.utils.ToastUtils
import com.cydadex.library.viewmodel.ViewModel
import com.cydadex.pay.PayManage
import com.renrifen.editorsub.viewmodel.callbacks.PayViewModelCallbacks

/**
 * The VIP purchase: orders the membership at the configured price and records it once paid.
 */
class PayViewModel : ViewModel<PayViewModelCallbacks>() {

    fun init() {
        PayManage.getInstance().init(BaseApplication.getApp())
    }

    fun orders() {
        PayManage.getInstance().orders(
            AdManage.getAdManage().configAd.vipPrice,
            "VIP会员",
            object : PayManage.OnPayResultListener {
                override fun onPaySuccess() {
                    // The purchase is recorded before the screen hears of it.
                    UserManage.getInstance().setVipUser(true)
                    mViewModelCallback?.onSuccess()
                }

                override fun onPayFailed(message: String?) {
                    ToastUtils.showToast("支付未完成：$message")
                }
            })
    }
}
