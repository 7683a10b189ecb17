/*
 * Builds a full-screen receipt dialog for the order returned by the static
 * OrdersDetails.getOrder(), read afresh for each field, so that order must be set before the
 * dialog is made. The constructor sets up the window, inflates the layout, fills address, tax
 * number, order number, invoice date, delivery fee, VAT percent and VAT amount, and wires the
 * close image.
 */
package app.orders.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.orders.OrdersDetails;

import java.util.Arrays;
import java.util.Locale;

@SuppressLint("SetTextI18n")
public final class ReceiptDialog extends Dialog {
    public ReceiptDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Window.FEATURE_NO_TITLE has to be requested before setContentView, because
        // Android throws if a window feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the layout's own drawing visible.
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Anchored at the bottom, and MATCH_PARENT both ways, so the dialog fills the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setTitle(null);
        // Content must be set before the findViewById calls below, which return null otherwise.
        setContentView(R.layout.reciept);
        ((TextView) findViewById(R.id.address)).setText(OrdersDetails.getOrder().getCompany_address());
        ((TextView) findViewById(R.id.txtnamuber)).setText(OrdersDetails.getOrder().getTax_identification_number());
        TextView orderNumberText = (TextView) findViewById(R.id.order_num);
        orderNumberText.setText(String.valueOf(OrdersDetails.getOrder().getOrderNumber()));
        TextView orderDateText = (TextView) findViewById(R.id.Order_adte);
        orderDateText.setText(String.valueOf(OrdersDetails.getOrder().getInvoice_date()));
        TextView deliveryFeeText = (TextView) findViewById(R.id.txt_delivery_fees);
        // Shown in two views; a null cost prints as "null SAR" here but throws at the VAT step
        // below.
        deliveryFeeText.setText(OrdersDetails.getOrder().getDeliveryCost() + " SAR");
        TextView deliveryFeeText1 = (TextView) findViewById(R.id.txt_delivery_fees1);
        deliveryFeeText1.setText(OrdersDetails.getOrder().getDeliveryCost() + " SAR");

        final TextView vatPercentText = (TextView) findViewById(R.id.txt_vat_fees);
        // The percent string is shown as given, e.g. "15 % ".
        vatPercentText.setText(OrdersDetails.getOrder().getVat_percent() + " % ");
        TextView vatTotalText = (TextView) findViewById(R.id.txt_vat_fees_total);
        // VAT amount: delivery cost times the VAT percent, rounded to two decimals
        Double deliveryCost = OrdersDetails.getOrder().getDeliveryCost();
        // Throws on a null cost or percent; a non-numeric percent makes parseDouble throw.
        Intrinsics.checkNotNull(deliveryCost);
        double deliveryFee = deliveryCost.doubleValue();
        String vat_percent = OrdersDetails.getOrder().getVat_percent();
        Intrinsics.checkNotNull(vat_percent);
        // Example: percent "15" and cost 10.0 give 0.15 * 10.0 = 1.5, formatted as "1.50".
        // Locale.US keeps '.' as the decimal mark, which parseDouble needs.
        double vatRate = Double.parseDouble(vat_percent) / 100;
        String vatText = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(vatRate * deliveryFee)}, 1));
        Intrinsics.checkNotNullExpressionValue(vatText, "java.lang.String.format(locale, format, *args)");
        // Parsing back to double drops the trailing zero, so the view shows "1.5 SAR", not "1.50
        // SAR".
        double vatAmount = Double.parseDouble(vatText);
        vatTotalText.setText(vatAmount + " SAR");
        ((ImageView) findViewById(R.id.closee)).setOnClickListener(new DismissDialogListener(this));
    }
}
