/*
 * Dismisses the ReceiptDialog it was built with whenever its view is clicked; the clicked view is
 * not used.
 */
package app.orders.listeners;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final ReceiptDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogListener(ReceiptDialog dialog) {
        this.dialog = dialog;
    }
}
