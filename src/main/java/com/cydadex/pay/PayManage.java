package com.cydadex.pay;

import android.content.Context;

import com.cydadex.pay.billing.BillingService;

/**
 * Places VIP orders with the billing service and reports whether they were paid. The result comes
 * back on the main thread.
 */
public class PayManage {
    private static PayManage mPayManage;
    private BillingService mBillingService;

    public interface OnPayResultListener {
        void onPaySuccess();

        void onPayFailed(String message);
    }

    public static PayManage getInstance() {
        if (mPayManage == null) {
            mPayManage = new PayManage();
        }
        return mPayManage;
    }

    /**
     * Connects to the billing service; called once the pay screen opens.
     */
    public void init(Context context) {
        mBillingService = new BillingService(context.getApplicationContext());
    }

    /**
     * Orders the VIP membership at price (in hundredths, as ConfigAd.getVipPrice gives it).
     */
    public void orders(int price, String subject, final OnPayResultListener listener) {
        String orderNo = "VIP" + System.currentTimeMillis();
        mBillingService.pay(orderNo, price, subject, new BillingService.OnBillingResultListener() {
            @Override
            public void onPaid(String orderNo) {
                listener.onPaySuccess();
            }

            @Override
            public void onUnpaid(String orderNo, String message) {
                listener.onPayFailed(message);
            }
        });
    }
}
