package app.ui.transfer;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.WalletActivityModel;
import com.prirara.wafierplus.ui.wallet.MyWallet;

/**
 * Reports a request's outcome as a toast only. Unlike the other wallet observers, it never reloads
 * the wallet activity.
 */
public final class ForgetPinObserver implements androidx.lifecycle.Observer {
    public final MyWallet wallet;

    public ForgetPinObserver(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onChanged(Object value) {
        MyWallet activity = this.wallet;
        Resource resource = (Resource)value;
        WalletActivityModel activityModel = MyWallet.walletActivityModel;
        if (resource != null) {
            switch (resource.status.ordinal()) {
                case 2:
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(0);
                    break;
                case 1:
                    Log.e("error", String.valueOf(resource.message));
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(8);
                    break;
                case 0:
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(8);
                    ApiResponse response = (ApiResponse)resource.data;
                    // Null data on the success ordinal throws here, after the progress view is
                    // hidden.
                    Intrinsics.checkNotNull(response);
                    Integer status = response.getStatus();
                    // A null or non-200 status shows getError(), and status 200 shows getMsg().
                    Toast.makeText(activity, (status == null || status.intValue() != 200) ? ((ApiResponse)resource.data).getError() :  ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                    break;
            }
        }

    }
}
