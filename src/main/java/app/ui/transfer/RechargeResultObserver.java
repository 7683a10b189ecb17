/*
 * Handles the server's answer to a recharge request. LOADING and ERROR toggle the progress view as
 * the other observers do. On success the spinner is hidden and the server message is shown as a
 * long toast, whatever the response status. The recharge screen closes only for status 200, so
 * after a failed recharge the user stays on it.
 */
package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

public final class RechargeResultObserver implements Observer<Resource<ApiResponse<Object>>> {
    public final RechargeWallet rechargeWallet;
    public RechargeResultObserver(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<Object>> resource) {
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status != LoadStatus.LOADING) {
                        return;
                    }
                    LinearLayout progressView = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
                    progressView.setVisibility(View.VISIBLE);
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                LinearLayout progressView = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
                progressView.setVisibility(View.GONE);
                return;
            }
            LinearLayout progressView = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
            progressView.setVisibility(View.GONE);
            ApiResponse<Object> response = resource.data;
            // Shown before the status check, so failures reach the user through the same toast.
            // Duration 1 is LENGTH_LONG.
            Toast.makeText(rechargeWallet, response.getMsg(), 1).show();
            Integer status = resource.data.getStatus();
            if (status != null && status.intValue() == 200) {
                // Finishing ends RechargeWallet and returns to whatever screen is below it on the
                // back stack.
                rechargeWallet.finish();
            }
        }
    }
}
