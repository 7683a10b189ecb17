// Stand-in for Alipay's PayTask (billing, not rebuilt): every payment answers unpaid, with the status
// of a payment the shopper cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public final class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={};result={}";
    }
}
