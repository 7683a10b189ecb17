/*
 * Lowers the product quantity by one and shows the new value in t_amount, never going below 1.
 */
package app.store.callbacks;

import android.view.View;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.ProductDetails;

public final class ProductDetailsDecrementListener implements View.OnClickListener {
    public final ProductDetails productDetails;

    @Override
    public final void onClick(View v) {
        // Example: 2 becomes 1 and the label shows "1"; a further click at 1 changes neither the
        // field nor the label.
        if (productDetails.quantity > 1) {
            productDetails.quantity -= 1;
            ((TextView) productDetails.findViewById(R.id.t_amount)).setText(String.valueOf(productDetails.quantity));
        }
    }

    public ProductDetailsDecrementListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
