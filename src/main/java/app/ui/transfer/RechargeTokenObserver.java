package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import app.network.resource.Resource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles the token response. On a 200 status the payload becomes the checkout amount and checkout
 * is launched. Null emissions are ignored.
 */
public final class RechargeTokenObserver implements Observer<Resource<ApiResponse<String>>> {
    public final RechargeWallet rechargeWallet;
    public RechargeTokenObserver(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<String>> resource) {
        RechargeWallet rechargeWallet = this.rechargeWallet;
        if (resource != null) {
            // Uses the same status order as MyWalletObserver: 0 loaded, 1 error, 2 loading.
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
            ApiResponse<String> response = resource.data;
            Integer status = response.getStatus();
            if (status != null && status.intValue() == 200) {
                // A null payload is stored as the text "null", and RechargeCheckoutCoroutine passes it on
                // unchanged.
                String valueOf = String.valueOf(resource.data.getData());
                // Must be set before the coroutine starts, because RechargeCheckoutCoroutine reads amount
                // when it runs.
                rechargeWallet.amount = valueOf;
                // starts the checkout on the main dispatcher
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RechargeCheckoutCoroutine(rechargeWallet, null));
            }
        }
    }
}
