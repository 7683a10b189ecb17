/*
 * Runs an Alipay payment and passes the outcome to the hosting PaymentActivity. call() sends
 * payInfo through the Alipay SDK's PayTask. A thrown exception or a cancel status cancels the
 * payment, and any other returned string finishes it with code 100 and the stored payment state.
 */
package app.checkout.form;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.payment.session.PaymentState;
import app.async.AsyncTaskBase;

public class AlipayPaymentTask extends AsyncTaskBase {
    public final Activity activity;
    /**
     * This is declared as PaymentHost, but every callback casts it to PaymentActivity, so any
     * other host fails with a ClassCastException.
     */
    public final PaymentHost host;
    public final PaymentState paymentState;
    public final String payInfo;

    @Override
    public String call() {
        return new PayTask(this.activity).pay(this.payInfo, true);
    }

    public AlipayPaymentTask(Activity activity, PaymentState paymentState, PaymentHost paymentHost, String payInfo) {
        this.activity = activity;
        this.paymentState = paymentState;
        this.host = paymentHost;
        this.payInfo = payInfo;
    }

    @Override
    public void onError(Exception exc) {
        // String.valueOf turns a null message into text, because Android's Log rejects a null
        // message.
        Log.d("AlipayTask", String.valueOf(exc.getMessage()));
        ((PaymentActivity) this.host).onCancelled();
    }

    @Override
    public void onResult(Object obj) {
        String str = (String) obj;
        // The non-greedy group captures the text between "resultStatus={" and the next "}", so
        // "resultStatus={6001};memo={}" yields 6001.
        Pattern compile = Pattern.compile(Pattern.quote("resultStatus={") + "(.*?)" + Pattern.quote("}"));
        Matcher matcher = compile.matcher(str);
        // Result status 6001 is handled as a cancellation, anything else finishes the payment.
        if (matcher.find() && "6001".equals(matcher.group(1))) {
            ((PaymentActivity) this.host).onCancelled();
            return;
        }
        PaymentActivity paymentActivity = (PaymentActivity) this.host;
        paymentActivity.finishPayment(100, this.paymentState, null);
    }
}
