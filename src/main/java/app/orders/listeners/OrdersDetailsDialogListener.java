/*
 * Opens a ReceiptDialog over the OrdersDetails screen, then sizes its window to fill the screen
 * and gives it a transparent background.
 */
package app.orders.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prirara.wafierplus.ui.orders.OrdersDetails;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersDetailsDialogListener implements View.OnClickListener {
    public final OrdersDetails ordersDetails;

    @Override
    public final void onClick(View view) {
        ReceiptDialog receiptDialog = new ReceiptDialog(ordersDetails);
        receiptDialog.show();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The InsetDrawable reports 16 pixels of padding on each side, so the receipt content sits
        // 16 pixels in from every screen edge.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 16);
        Window window = receiptDialog.getWindow();
        Intrinsics.checkNotNull(window);
        // These window settings come after show(), so they apply to the dialog as displayed.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(insetDrawable);
    }

    public OrdersDetailsDialogListener(OrdersDetails ordersDetails) {
        this.ordersDetails = ordersDetails;
    }
}
