// Stand-in for OPPWA's OppThreeDSService (billing, not rebuilt): it keeps its settings and the brands
// it was initialized with; its transactions cannot authenticate (see OppThreeDSTransaction).
package com.oppwa.mobile.connect.threeds;

import android.content.Context;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.oppwa.mobile.connect.threeds.constant.TransactionMode;

import java.util.List;

/**
 * Unlike the OPPWA service, which sets up its 3-D Secure SDK and reports through the init
 * callback, initialize here only records the brands and a flag, and setInitCallback ignores its
 * callback.
 */
public final class OppThreeDSService {
    private static final OppThreeDSService INSTANCE = new OppThreeDSService();
    private OppThreeDSConfig config = new OppThreeDSConfig.Builder(null).build();
    private List<String> paymentBrands;
    private boolean initialized;

    private OppThreeDSService() {
    }

    public static OppThreeDSService getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized List<String> getPaymentBrands() {
        return paymentBrands;
    }

    public synchronized OppThreeDSConfig getConfig() {
        return config;
    }

    public synchronized void setConfig(OppThreeDSConfig config) {
        this.config = config;
    }

    public void setInitCallback(InitCallback callback) {
    }

    public synchronized void initialize(Context context, TransactionMode mode, List<String> paymentBrands) {
        if (mode == null || paymentBrands == null) {
            throw new InvalidInputException("A transaction mode and payment brands are required");
        }
        this.paymentBrands = paymentBrands;
        initialized = true;
    }

    public OppThreeDSTransaction createTransaction(String paymentBrand) {
        return new OppThreeDSTransaction(paymentBrand);
    }

    public synchronized void cleanUp() {
        initialized = false;
        paymentBrands = null;
    }
}
