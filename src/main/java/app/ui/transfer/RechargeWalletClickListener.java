package app.ui.transfer;

import android.view.View;

import com.prirara.wafierplus.network.models.WalletActivityModel;
import com.prirara.wafierplus.ui.wallet.MyWallet;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

/**
 * Opens the recharge screen on top of the wallet activity this listener was built with.
 */
public final class RechargeWalletClickListener implements View.OnClickListener {
    public final MyWallet wallet;

    public RechargeWalletClickListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View it) {
        MyWallet activity = this.wallet;
        WalletActivityModel activityModel = MyWallet.walletActivityModel;
        // Starts the recharge screen without extras
        p.a.a.b.a.b(activity, RechargeWallet.class, new c.j_2[0]);
    }
}
