package app.payment.session;

import app.brand.ImageRegistry;
import app.error.PaymentException;

import java.util.Objects;

@SuppressWarnings("all")
public final class ListFetchTask implements Runnable {
    public final PaymentConfig config;
    public final String[] args;
    public final Callback callback;

    public ListFetchTask(PaymentConfig paymentConfig, String[] strArr, Callback callback) {
        this.config = paymentConfig;
        this.args = strArr;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PaymentConfig paymentConfig = this.config;
        String[] strArr = this.args;
        Callback callback = this.callback;
        ImageRegistry ui;
        Objects.requireNonNull(paymentConfig);
        try {
            ui = PaymentApi.fetchList(paymentConfig.context, paymentConfig.environment, strArr);
        } catch (PaymentException e2) {
            // The exception's error is dropped, because onFailure takes no arguments.
            callback.onFailure();
            return;
        }
        callback.onList(ui);
    }
}
