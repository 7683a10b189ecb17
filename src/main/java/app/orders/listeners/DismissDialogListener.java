package app.orders.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the ReceiptDialog passed to the constructor when its view is clicked.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final ReceiptDialog dialog;

    @Override
    public final void onClick(View view) {
        ReceiptDialog receiptDialog = dialog;
        Intrinsics.checkNotNullParameter(receiptDialog, "this$0");
        receiptDialog.dismiss();
    }

    public DismissDialogListener(ReceiptDialog receiptDialog) {
        this.dialog = receiptDialog;
    }
}
