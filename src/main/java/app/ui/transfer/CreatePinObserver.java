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
 * Handles the Resource with the same ordinals as the other wallet observers: 2 shows the progress
 * view, 1 logs and hides it, and 0 hides it and reports.
 */
public final class CreatePinObserver implements androidx.lifecycle.Observer {
    public final MyWallet wallet;

    public CreatePinObserver(MyWallet wallet) {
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
                    // A success resource with null data throws here, after the progress view is
                    // hidden.
                    Intrinsics.checkNotNull(response);
                    Integer status = response.getStatus();
                    // A null or non-200 status toasts getError(). Only status 200 toasts getMsg()
                    // and reloads the wallet activity.
                    if (status == null || status.intValue() != 200) {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getError(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                        activity.loadWalletActivity();
                    }
                    break;
            }
        }

    }
}
