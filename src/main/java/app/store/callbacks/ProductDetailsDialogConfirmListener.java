/*
 * Confirms emptying the cart. It sets the activity's forceEmpty to 1, copies it onto the pending
 * cart item, dismisses the empty-cart dialog and sends the item.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.ProductDetails;

public final class ProductDetailsDialogConfirmListener implements View.OnClickListener {
    public final ProductDetails productDetails;

    @Override
    public final void onClick(View v) {
        productDetails.forceEmpty = 1;
        // This relies on the add-to-cart listener having built cartItem before the dialog was
        // shown.
        productDetails.getCartItem().setForceEmpty(productDetails.forceEmpty);
        productDetails.getEmptyCartDialog().dismiss();
        // The dialog is dismissed before the request is sent.
        productDetails.addToCart();
    }

    public ProductDetailsDialogConfirmListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
