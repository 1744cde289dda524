/*
 * Stand-in for the payment provider's billing service (the outside payment SDK and server that took
 * the app's VIP orders; not served, and there is no merchant account here). It takes an order and
 * answers, on the main thread, that it is unpaid: no order ever completes.
 */
package com.cydadex.pay.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingService {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnBillingResultListener {
        void onPaid(String orderNo);

        void onUnpaid(String orderNo, String message);
    }

    public BillingService(Context context) {
    }

    /**
     * Asks for payment of price (in hundredths) for the order.
     */
    public void pay(final String orderNo, int price, String subject, final OnBillingResultListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUnpaid(orderNo, "支付服务不可用");
            }
        });
    }
}
