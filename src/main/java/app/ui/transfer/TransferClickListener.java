/*
 * Opens the transfer dialog from the wallet screen when the cached wallet model shows a pin and a
 * positive balance. Without a pin it shows the PleaseWallet toast, and with a balance of zero or
 * less it shows the Pleaerechare toast. After show(), the dialog's window is sized, given a
 * transparent inset background and centered.
 */
package app.ui.transfer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.MyWallet;

public final class TransferClickListener implements View.OnClickListener {
    public final MyWallet wallet;
    public TransferClickListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View view) {
        // Reads the model cached by MyWalletObserver. Before a successful load, or without a pin
        // flag, the wallet counts as having no pin.
        Boolean hasWalletPin = MyWallet.walletActivityModel == null ? null : MyWallet.walletActivityModel.getHasWalletPin();
        if (Boolean.TRUE.equals(hasWalletPin)) {
            Double availableBalance = MyWallet.walletActivityModel.getAvailableBalance();
            // The balance must be strictly positive, so a balance of 0.0 gets the recharge toast.
            if (availableBalance > 0.0d) {
                Dialog transferDialog = new TransferDialog(wallet);
                transferDialog.show();
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                // 16 is the inset in pixels on every side around the transparent background.
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 16);
                Window window = transferDialog.getWindow();
                // -1 is MATCH_PARENT for both width and height, and gravity 17 below is CENTER.
                window.setLayout(-1, -1);
                Window window2 = transferDialog.getWindow();
                window2.setBackgroundDrawable(insetDrawable);
                Window window3 = transferDialog.getWindow();
                window3.setGravity(17);
                return;
            }
            Toast.makeText(wallet, wallet.getString(R.string.Pleaerechare), 1).show();
            return;
        }
        Toast.makeText(wallet, wallet.getString(R.string.PleaseWallet), 1).show();
    }
}
