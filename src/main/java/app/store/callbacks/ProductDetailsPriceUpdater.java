/*
 * Implements ProductDetails.VariationsListener. Each onVariationsSelected call rewrites the
 * activity's price field and the product_price text from the static variationList.
 */
package app.store.callbacks;

import android.annotation.SuppressLint;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Options;
import com.prirara.wafierplus.network.models.Variations;
import com.prirara.wafierplus.ui.store.ProductDetails;

/**
 * Recomputes the product price as the base price plus the price of every selected option, then
 * shows variation with the SAR label.
 */
public final class ProductDetailsPriceUpdater implements ProductDetails.VariationsListener {
    public final ProductDetails productDetails;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onVariationsSelected() {
        // Starting from the base price on every call keeps repeated calls from adding the same
        // options twice.
        productDetails.price = productDetails.getProductDetailsModel().getBase_price();
        for (Variations variation : ProductDetails.variationList) {
            for (Options option : variation.getOptions()) {
                // Options marked "1" or "2" count and are set to "2"; any other value is skipped.
                // For example, a base of 10.0 with selected options at 2.5 and 3.0 gives 15.5.
                if (Intrinsics.areEqual(option.getSelected(), "1") || Intrinsics.areEqual(option.getSelected(), "2")) {
                    option.setSelected("2");
                    productDetails.price = option.getPrice() + productDetails.price;
                }
            }
        }
        TextView textView = ((TextView) productDetails.findViewById(R.id.product_price));
        String priceText = productDetails.price + " " + productDetails.getResources().getString(R.string.SAR);
        textView.setText(priceText);
    }
        public ProductDetailsPriceUpdater(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
