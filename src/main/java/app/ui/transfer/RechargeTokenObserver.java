/*
 * Takes the checkout id returned for a recharge and starts the checkout. LOADING shows the
 * progress view, and ERROR logs the message and hides it. On a success with response status 200,
 * the id is stored on the wallet and CheckoutAction is launched on the main dispatcher, which
 * opens the checkout screen. A non-200 success only hides the progress view.
 */
package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RechargeTokenObserver implements Observer<Resource<ApiResponse<String>>> {
    public final RechargeWallet rechargeWallet;
    public RechargeTokenObserver(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<String>> resource) {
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
            ApiResponse<String> response = resource.data;
            Integer status = response.getStatus();
            if (status != null && status.intValue() == 200) {
                // String.valueOf turns a null data value into the text "null", so checkoutId is
                // never null after this line.
                String checkoutId = String.valueOf(resource.data.getData());
                // Must be set before the coroutine starts, because CheckoutAction reads checkoutId
                // when it runs.
                rechargeWallet.checkoutId = checkoutId;
                // starts the checkout on the main dispatcher
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutAction(rechargeWallet, null));
            }
        }
    }
}
