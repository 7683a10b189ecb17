/*
 * Closes the product details screen by finishing its activity.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.ProductDetails;

public final class ProductDetailsCloseListener implements View.OnClickListener {
    public final ProductDetails productDetails;

    @Override
    public final void onClick(View v) {
        // Finishing removes this activity from the back stack.
        productDetails.finish();
    }

    public ProductDetailsCloseListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
