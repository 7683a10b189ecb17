package app.checkout.form;

import com.oppwa.mobile.connect.threeds.InitCallback;

/** Stand-in for the payment SDK's 3-D Secure init callback: holds the manager whose service it is registered with. */
public class ThreeDsInitCallback implements InitCallback {
    public final ThreeDsManager manager;

    public ThreeDsInitCallback(ThreeDsManager manager) {
        this.manager = manager;
    }
}
