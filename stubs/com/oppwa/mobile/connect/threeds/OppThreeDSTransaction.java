// Stand-in for OPPWA's OppThreeDSTransaction (billing, not rebuilt): no 3-D Secure server is here, so
// it cannot authenticate the shopper: asking for its parameters or a challenge fails.
package com.oppwa.mobile.connect.threeds;

import android.app.Activity;
import android.app.ProgressDialog;

import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

public final class OppThreeDSTransaction {
    private final String paymentBrand;

    OppThreeDSTransaction(String paymentBrand) {
        this.paymentBrand = paymentBrand;
    }

    public String getAuthRequestParams() {
        throw new SDKRuntimeException("3-D Secure is not available for " + paymentBrand);
    }

    public void doChallenge(Activity activity, String challengeData, ChallengeCallback callback) {
        throw new SDKRuntimeException("3-D Secure is not available for " + paymentBrand);
    }

    public ProgressDialog getProgressView(Activity activity) {
        return new ProgressDialog(activity);
    }

    public void close() {
    }
}
