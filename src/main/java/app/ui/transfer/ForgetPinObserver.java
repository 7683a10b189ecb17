/*
 * Mirrors a forgotten-PIN request's Resource onto the MyWallet screen. Loading shows
 * progress_offers, and an error logs the message and hides it. Success hides it and shows the
 * reply as a toast. No branch navigates, so the user stays on the current screen whatever the
 * outcome.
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

public final class ForgetPinObserver implements androidx.lifecycle.Observer {
    /**
     * The activity whose progress view is toggled and which gives the toast its context.
     */
    public final MyWallet activity;

    public ForgetPinObserver(MyWallet wallet) {
        this.activity = wallet;
    }

    @Override
    public final void onChanged(Object value) {
        // The raw Observer delivers the value as Object; null values are skipped.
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
                    // Null data on a success resource throws here, after the progress view is
                    // hidden.
                    Intrinsics.checkNotNull(response);
                    Integer status = response.getStatus();
                    // The text is chosen by the body's status code: 200 shows msg, while null or
                    // any other code, for example 500, shows error.
                    Toast.makeText(activity, (status == null || status.intValue() != 200) ? ((ApiResponse)resource.data).getError() :  ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                    break;
            }
        }

    }
}
