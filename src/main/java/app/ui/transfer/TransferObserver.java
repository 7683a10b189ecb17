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
 * Mirrors a request's Resource into the wallet screen. Ordinal 2 shows the progress view (0 is
 * VISIBLE), ordinal 1 logs and hides it (8 is GONE), and ordinal 0 hides it and reports the
 * response.
 */
public final class TransferObserver implements androidx.lifecycle.Observer {
    public final MyWallet wallet;

    public TransferObserver(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onChanged(Object value) {
        MyWallet activity = this.wallet;
        Resource resource = (Resource)value;
        WalletActivityModel activityModel = MyWallet.walletActivityModel;
        // A null resource is ignored and leaves the progress view as it was.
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
                    // A success without data throws here, after the progress view has been hidden.
                    Intrinsics.checkNotNull(response);
                    Integer status = response.getStatus();
                    // Both branches toast getMsg(). Only status 200 reloads the wallet activity,
                    // and a null status counts as failure.
                    if (status == null || status.intValue() != 200) {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                        activity.loadWalletActivity();
                    }
                    break;
            }
        }

    }
}
