/*
 * Observes cart-size responses for a ProductsFragment. A loading state shows the progress_home
 * panel, and an error logs the message and hides the panel. A success hides the panel and, when
 * the body's status is 200, asks the fragment to reload the cart and stores the new count in Hawk
 * under "Cart_count".
 */
package app.address.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.cart_list_size;

import java.util.Objects;

/**
 * Observer for the cart count API response.
 * Reloads the cart and stores the new cart count.
 */
public final class CartCountObserver implements Observer {

    public final ProductsFragment productsFragment;

    public CartCountObserver(ProductsFragment productsFragment) {
        this.productsFragment = productsFragment;
    }

    /**
     * Success handles the body, an error logs the message and loading shows progress. A null
     * resource is ignored.
     */
    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.status == LoadStatus.SUCCESS) {
                View view = productsFragment.getView();
                ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.GONE);
                Object data = resource.data;
                Objects.requireNonNull(data);
                Integer status = ((ApiResponse) data).getStatus();
                // A missing status or any value other than 200 leaves the stored count and the
                // cart untouched, though the progress panel has already been hidden.
                if (status != null && status.intValue() == 200) {
                    // The reload is requested before the count is read from the body and saved.
                    productsFragment.loadCart();
                    cart_list_size cartSize = (cart_list_size) ((ApiResponse) resource.data).getData();
                    Objects.requireNonNull(cartSize);
                    // The count is saved as a String, so a cart list size of 3 is stored as "3"
                    // and anything reading "Cart_count" must parse it back.
                    com.orhanobut.hawk.Hawk.put("Cart_count", String.valueOf(cartSize.getCartListSize()));
                }
            } else if (resource.status != LoadStatus.ERROR) {
                if (resource.status == LoadStatus.LOADING) {
                    View view = productsFragment.getView();
                    ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.VISIBLE);
                }
            } else {
                Log.e("error", String.valueOf(resource.message));
                View view = productsFragment.getView();
                ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.GONE);
            }
        }
    }
}
