package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import app.network.resource.Resource;

/**
 * Handles the recharge result. The server message is shown in a toast for every loaded response,
 * whether it succeeded or not.
 */
public final class RechargeResultObserver implements Observer<Resource<ApiResponse<Object>>> {
    public final RechargeWallet rechargeWallet;
    public RechargeResultObserver(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<Object>> resource) {
        RechargeWallet rechargeWallet = this.rechargeWallet;
        if (resource != null) {
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    LinearLayout linearLayout = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
                    linearLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                LinearLayout linearLayout2 = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
                linearLayout2.setVisibility(View.GONE);
                return;
            }
            LinearLayout linearLayout3 = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
            linearLayout3.setVisibility(View.GONE);
            ApiResponse<Object> response = resource.data;
            // A null body throws here, before the status is checked.
            Toast.makeText(rechargeWallet, response.getMsg(), 1).show();
            Integer status = resource.data.getStatus();
            // Only a 200 status closes the screen. Any other status keeps it open so the user can
            // try again.
            if (status != null && status.intValue() == 200) {
                rechargeWallet.finish();
            }
        }
    }
}
