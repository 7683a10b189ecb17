/*
 * Shows an order review screen built from an OrderSummary and a currency code passed in the
 * fragment's arguments. onCreate reads both values, and onCreateView inflates the layout and keeps
 * the inflater. onViewCreated then fills in the card description, brand logo, shipping address,
 * total and one row per line item, and wires the pay button. orderSummary must therefore be
 * present in the arguments before the view is created.
 */
package app.checkout.form;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.wafierplus.R;

import java.util.LinkedHashMap;

public class OrderSummaryFragment extends BrandPresenter {

    public static final int DEFAULT_VALUE = 0;

    public LayoutInflater inflater;

    public OrderSummary orderSummary;

    public String currency;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView.setText(R.string.checkout_order_review);

        TextView cardDescriptionTextView = view.findViewById(R.id.card_description);
        cardDescriptionTextView.setText(orderSummary.cardDescription);

        // The logo bitmap is looked up by the brand string through the shared image loader.
        ImageLoader imageLoader = ImageLoader.getInstance(this.getContext());
        Bitmap bitmap = imageLoader.loadBitmap(orderSummary.brand);
        ImageView brandLogoImageView = view.findViewById(R.id.brand_logo);
        brandLogoImageView.setImageBitmap(bitmap);

        // A null or empty address hides the whole address section instead of showing a blank row.
        if (TextUtils.isEmpty(orderSummary.shippingAddress)) {
            view.findViewById(R.id.shipping_address_layout).setVisibility(View.GONE);
        } else {
            TextView shippingAddressTextView = view.findViewById(R.id.shipping_address);
            shippingAddressTextView.setText(orderSummary.shippingAddress);
        }

        TextView totalAmountTextView = view.findViewById(R.id.total_amount_value);
        // The total and every item amount are formatted with the same currency code taken from the
        // arguments.
        totalAmountTextView.setText(PaymentUtils.formatCurrency(orderSummary.total, this.currency));

        LinkedHashMap<String, Double> orderDetails = orderSummary.items;
        // With no items, only the divider above the total is hidden and no rows are added.
        if (orderDetails.isEmpty()) {
            view.findViewById(R.id.total_amount_divider).setVisibility(View.GONE);
        }
        else {
            LinearLayout orderDetailsLayoutList = view.findViewById(R.id.order_details_layout);
            for (String title : orderDetails.keySet()) {
                Double value = orderDetails.get(title);
                // Entries with a null amount are skipped, so three keys with one null amount
                // produce two rows.
                if (value != null) {
                    String amount = PaymentUtils.formatCurrency(value, this.currency);
                    // Each row is inflated without a parent and then appended to the list in map
                    // order.
                    LinearLayout item = (LinearLayout) inflater.inflate(R.layout.opp_item_order_details, null);
                    TextView itemTitle = item.findViewById(R.id.order_item_title);
                    TextView itemAmount = item.findViewById(R.id.order_item_amount);
                    itemTitle.setText(title);
                    itemAmount.setText(amount);
                    orderDetailsLayoutList.addView(item);
                }
            }
        }

        Button payButton = view.findViewById(R.id.payment_button);
        payButton.setText(R.string.checkout_layout_text_pay);
        // Click handling is passed to a listener that holds this fragment.
        payButton.setOnClickListener(new PayButtonClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments both fields stay null, and onViewCreated would fail on
            // orderSummary.
            this.orderSummary = arguments.getParcelable("com.oppwa.mobile.connect.checkout.dialog.EXTRA_ORDER_SUMMARY");
            this.currency = arguments.getString("com.oppwa.mobile.connect.checkout.dialog.EXTRA_CURRENCY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that onViewCreated can inflate the item rows later.
        this.inflater = inflater;
        return inflater.inflate(R.layout.opp_fragment_order_summary, container, false);
    }
}
