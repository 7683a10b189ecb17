/*
 * Click handler that resets the activity's selectedPosition to 0 and then dismisses the dialog
 * returned by getEmptyCartDialog.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.ProductDetails;

public final class ProductDetailsDismissClickListener implements View.OnClickListener {
    public final ProductDetails productDetails;
    @Override
    public final void onClick(View view) {
        productDetails.selectedPosition = 0;
        productDetails.getEmptyCartDialog().dismiss();
    }

    public ProductDetailsDismissClickListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
