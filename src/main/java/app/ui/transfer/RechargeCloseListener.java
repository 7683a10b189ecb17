/*
 * Click handler that closes the RechargeWallet screen by finishing that activity.
 */
package app.ui.transfer;

import android.view.View;

import com.prirara.wafierplus.ui.wallet.RechargeWallet;

public final class RechargeCloseListener implements View.OnClickListener {
    public final RechargeWallet rechargeWallet;
    public RechargeCloseListener(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @Override
    public final void onClick(View view) {
        rechargeWallet.finish();
    }
}
