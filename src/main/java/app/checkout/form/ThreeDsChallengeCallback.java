/*
 * ChallengeCallback given to a 3-D Secure challenge; it stores the session but does not keep the
 * PaymentState.
 */
package app.checkout.form;

import app.payment.session.PaymentState;
import com.oppwa.mobile.connect.threeds.ChallengeCallback;

public class ThreeDsChallengeCallback implements ChallengeCallback {
    public final PaymentSession session;

    public ThreeDsChallengeCallback(PaymentSession session, PaymentState state) {
        this.session = session;
    }
}
