/*
 * Turns a transfer request's Resource into feedback on the MyWallet screen. The progress_offers
 * view shows while the request loads and is hidden once it ends in error or success. On success
 * the reply's msg is toasted whatever the body's status. Only a status of 200 also makes the
 * activity reload the wallet.
 */
package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.wallet.MyWallet;

/**
 * Mirrors a request's Resource into the wallet screen. LOADING shows the progress view, ERROR
 * logs and hides it, and SUCCESS hides it and reports the
 * response.
 */
public final class TransferObserver implements androidx.lifecycle.Observer {
    /**
     * The wallet screen that holds the progress view, gives the toast its context and is told to
     * reload after a 200.
     */
    public final MyWallet activity;

    public TransferObserver(MyWallet wallet) {
        this.activity = wallet;
    }

    @Override
    public final void onChanged(Object value) {
        // The value comes as Object from the raw Observer and is cast; a null value does nothing.
        Resource resource = (Resource)value;
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    Log.e("error", String.valueOf(resource.message));
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    ApiResponse response = (ApiResponse)resource.data;
                    Intrinsics.checkNotNull(response);
                    Integer status = response.getStatus();
                    // A null or non-200 status, for example 400, toasts msg here too rather than
                    // error, and leaves the screen unchanged.
                    if (status == null || status.intValue() != 200) {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                        // Runs only after a body status of 200, once the message toast has been
                        // shown.
                        activity.loadWalletActivity();
                    }
                    break;
            }
        }

    }
}
