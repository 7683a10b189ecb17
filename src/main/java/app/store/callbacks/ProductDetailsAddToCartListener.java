/*
 * Handles the add-to-cart button on the product details screen. With a non-empty access token in
 * Hawk, it walks ProductDetails.variationList in order, checking required choices and collecting
 * each selected variation with its option ids. It then builds a new cart item on the activity from
 * the product id, quantity, forceEmpty flag, branch and optional note. Next it either calls
 * productDetails.addToCart() or shows the activity's empty-cart dialog when the cart is tied to
 * another branch or store. ProductDetailsDialogConfirmListener later acts on the same cartItem
 * field. Without a token it shows the login dialog instead.
 */
package app.store.callbacks;

import com.orhanobut.hawk.Hawk;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.AddCartModel;
import com.prirara.wafierplus.network.models.Options;
import com.prirara.wafierplus.network.models.Variations;
import com.prirara.wafierplus.ui.store.ProductDetails;
import com.prirara.wafierplus.ui.store.StoreDetails;

import java.util.ArrayList;
import java.util.Objects;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

/**
 * Reads both the static variation list and the instance fields of the activity it was built with.
 */
public final class ProductDetailsAddToCartListener implements View.OnClickListener {
    public final ProductDetails productDetails;

    @Override
    public final void onClick(View v) {
        // Hawk's default is "", so a missing token and an empty one both go to the login dialog
        // branch.
        if (!Objects.equals(Hawk.get("accessToken", ""), "")) {
            ArrayList<AddCartModel.Variation> cartVariations = new ArrayList<>();
            // Checks run in variationList order and stop at the first failing variation. At most one
            // toast is shown, and then nothing is built or sent.
            for (Variations productVariation : ProductDetails.variationList) {
                if (productVariation.getSelected()) {
                    AddCartModel.Variation variation = new AddCartModel.Variation();
                    ArrayList<AddCartModel.Option> cartOptions = new ArrayList<>();
                    // A selected variation is sent with its id and the ids of its chosen options.
                    variation.setVariationId(productVariation.getId());
                    for (Options productOption : productVariation.getOptions()) {
                        AddCartModel.Option cartOption = new AddCartModel.Option();
                        cartOption.setOptionId(productOption.getId());
                        // For type 1 variations only options whose selected value is "2" are kept;
                        // for any other type every option is sent. Example: a type 1 variation
                        // with A ("2") and B ("1") sends only A, while another type with A and B
                        // sends both.
                        if (productVariation.getType() != 1 || Objects.equals(productOption.getSelected(), "2")) cartOptions.add(cartOption);
                    }
                    variation.setOptions(cartOptions);
                    cartVariations.add(variation);
                } else {
                    // An unselected required variation stops the whole click with a toast; for
                    // type 1 the message also carries getNum_of_selections().
                    if (productVariation.getRequired() == 1) {
                        if (productVariation.getType() != 1) {
                            Toast.makeText(
                                    productDetails,
                                    productDetails.getResources().getString(R.string.PleaseChoose) + " " + productVariation.getName(),
                                    Toast.LENGTH_LONG
                            ).show();
                            return;
                        } else {
                            Toast.makeText(
                                    productDetails,
                                    productDetails.getResources().getString(R.string.PleaseChoose) + " " + productVariation.getNum_of_selections() + " " + productVariation.getName(),
                                    Toast.LENGTH_LONG
                            ).show();
                            return;
                        }
                    } else if (productVariation.getType() == 1) {
                        int selectedCount = 0;
                        for (Options option : productVariation.getOptions()) {
                            if (Objects.equals(option.getSelected(), "2")) {
                                selectedCount++;
                            }
                        }
                        if (selectedCount != 0) {
                            Toast.makeText(
                                    productDetails,
                                    productDetails.getResources().getString(R.string.PleaseChoose) + " " + productVariation.getNum_of_selections() + " " + productVariation.getName(),
                                    Toast.LENGTH_LONG
                            ).show();
                            return;
                        }
                    }
                }
            }
            // Each click that passes validation replaces any earlier cart item, so the empty-cart
            // confirm path sends the item built here.
            productDetails.cartItem = new AddCartModel.AddProductToCart();
            productDetails.getCartItem().setProductId(productDetails.getProductDetailsModel().getId());
            // Quantity comes from the field that the increment and decrement listeners keep in
            // step with t_amount.
            productDetails.getCartItem().setQuantity(productDetails.quantity);
            // forceEmpty starts from the activity's field, which the confirm listener sets to 1
            // and never resets.
            productDetails.getCartItem().setForceEmpty(productDetails.forceEmpty);
            productDetails.getCartItem().setVariations(cartVariations);
            // The product's own branch id wins; only when it is null does the static
            // StoreDetails.storeId fill in.
            if (productDetails.getProductDetailsModel().getBranch_id() != null) {
                productDetails.getCartItem().setBranch_id(productDetails.getProductDetailsModel().getBranch_id());
            } else {
                productDetails.getCartItem().setBranch_id(StoreDetails.storeId);
            }
            // A note is set only when the field has text; otherwise the description is left unset.
            if (((EditText) productDetails.findViewById(R.id.et_notees)).getText().length() > 0) {
                productDetails.getCartItem().setDescription(((EditText) productDetails.findViewById(R.id.et_notees)).getText().toString());
            }
            // a product from another branch or store asks before the cart is emptied
            if (productDetails.getProductDetailsModel().getBranch_id() != null) {
                if (productDetails.getProductDetailsModel().getCart_branch_id() != null) {
                    // A matching cart branch means the cart need not be emptied, so forceEmpty is
                    // forced to 0 whatever the activity field holds.
                    if (!Objects.equals(productDetails.getProductDetailsModel().getCart_branch_id(), productDetails.getProductDetailsModel().getBranch_id())) {
                        productDetails.getEmptyCartDialog().show();
                    } else {
                        productDetails.getCartItem().setForceEmpty(0);
                        productDetails.addToCart();
                    }
                } else {
                    // A null cart branch id sends the item at once, keeping the forceEmpty value
                    // copied above.
                    productDetails.addToCart();
                }
            } else {
                // When both branch id and store id are null, nothing is sent and no dialog or
                // toast appears.
                if (productDetails.getProductDetailsModel().getStore_id() != null) {
                    if (productDetails.getProductDetailsModel().getCart_store_id() != null) {
                        if (!Objects.equals(productDetails.getProductDetailsModel().getCart_store_id(), productDetails.getProductDetailsModel().getStore_id())) {
                            productDetails.getEmptyCartDialog().show();
                        } else {
                            productDetails.getCartItem().setForceEmpty(0);
                            productDetails.addToCart();
                        }
                    } else {
                        productDetails.addToCart();
                    }
                }
            }
        } else {
            // not logged in: offer the login dialog
            Dialog dialog = new Dialog(productDetails);
            dialog.setContentView(R.layout.login);
            Button cancelButton = (Button) dialog.findViewById(R.id.caclel);
            Button okButton = (Button) dialog.findViewById(R.id.t_ok);
            Window window = dialog.getWindow();
            if (window != null) {
                // The login dialog is stretched to full width, with its height wrapping its
                // content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // OK hands the dialog and activity to WalkThroughClickListener; cancel only dismisses.
            okButton.setOnClickListener(new WalkThroughClickListener(dialog, productDetails));
            cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }

    public ProductDetailsAddToCartListener(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
