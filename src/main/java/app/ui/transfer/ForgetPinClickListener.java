/*
 * On click, dismisses the pin dialog first, then sends a "Forget" action with an empty map to the
 * shared wallet action handler from MyWallet.
 */
package app.ui.transfer;

import android.view.View;

import com.prirara.wafierplus.ui.wallet.MyWallet;

import java.util.HashMap;

public final class ForgetPinClickListener implements View.OnClickListener {
    public final CreatePinDialog dialog;

    public ForgetPinClickListener(CreatePinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        MyWallet.getWalletActions().onPinSubmitted("Forget", new HashMap<>());
    }
}
