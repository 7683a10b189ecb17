package app.payment.session;

/**
 * Environment that PaymentConfig passes to every PaymentApi call.
 */
public enum Environment2 {
    LIVE,
    TEST;

    Environment2() {
    }
}
