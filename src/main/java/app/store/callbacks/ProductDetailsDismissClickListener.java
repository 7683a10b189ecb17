package app.store.callbacks;

import android.view.View;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.store.ProductDetails;

/**
 * Sets selectedPosition back to 0 before dismissing the dialog, so the dialog is closed with the
 * selection reset.
 */
public final class ProductDetailsDismissClickListener implements View.OnClickListener {
    public final ProductDetails productDetails;
    @Override
    public final void onClick(View view) {
        ProductDetails this$0 = productDetails;
        ProductDetails.PriceUpdater priceUpdater = ProductDetails.priceUpdater;
        j_2.e(this$0, "this$0");
        this$0.selectedPosition = 0;
        this$0.getDialog().dismiss();
    }

    public ProductDetailsDismissClickListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
