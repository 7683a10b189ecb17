/*
 * Click handler that launches RechargeWallet through Anko's start-activity helper, using the held
 * MyWallet as the starting context; the clicked view is ignored.
 */
package app.ui.transfer;

import android.view.View;

import com.prirara.wafierplus.ui.wallet.MyWallet;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class RechargeWalletClickListener implements View.OnClickListener {
    public final MyWallet wallet;

    public RechargeWalletClickListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View it) {
        // Starts the recharge screen without extras
        AnkoInternals.internalStartActivity(wallet, RechargeWallet.class, new Pair[0]);
    }
}
