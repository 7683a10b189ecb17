/*
 * Raises the product quantity by one and shows the new value in t_amount; there is no upper limit.
 */
package app.store.callbacks;

import android.view.View;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.ProductDetails;

public final class ProductDetailsIncrementListener implements View.OnClickListener {
    public final ProductDetails productDetails;

    @Override
    public final void onClick(View v) {
        // Example: 3 becomes 4, and add-to-cart later sends 4.
        productDetails.quantity += 1;
        ((TextView) productDetails.findViewById(R.id.t_amount)).setText(String.valueOf(productDetails.quantity));
    }

    public ProductDetailsIncrementListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
