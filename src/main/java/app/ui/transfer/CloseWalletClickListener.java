/*
 * Click handler that calls finish on the held MyWallet, whatever view was clicked.
 */
package app.ui.transfer;

import android.view.View;

import com.prirara.wafierplus.ui.wallet.MyWallet;

public final class CloseWalletClickListener implements View.OnClickListener {
    public final MyWallet wallet;

    public CloseWalletClickListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View it) {
        wallet.finish();
    }
}
