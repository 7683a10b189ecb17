/*
 * Two-value choice of live or test environment passed to API calls.
 */
package app.payment.session;

public enum Environment {
    LIVE,
    TEST;

    Environment() {
    }
}
