/*
 * Observes the add-to-cart request's Resource for the product details screen. LOADING shows
 * progress15, and SUCCESS or ERROR hide it. On success it toasts the server message; on status 200
 * it stores the returned cart size in Hawk under "Cart_count" and shows it in the action bar cart
 * label. Null emissions are ignored.
 */
package app.store.callbacks;

import com.orhanobut.hawk.Hawk;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.cart_list_size;
import com.prirara.wafierplus.ui.store.ProductDetails;

import app.network.resource.Resource;

public final class ProductDetailsCartObserver implements androidx.lifecycle.Observer {
    public final ProductDetails productDetails;

    @Override
    public final void onChanged(Object o) {
        // The Observer is raw, so each value is cast to Resource; a value of any other type would
        // throw.
        Resource result = (Resource) o;
        if (result != null) {
            switch (result.status) {
                case SUCCESS: {
                    ((LinearLayout) productDetails.findViewById(R.id.progress15)).setVisibility(View.GONE);
                    ApiResponse response = (ApiResponse) result.data;
                    // The server message is toasted for every success response, including ones
                    // whose status is not 200.
                    Toast.makeText(productDetails, response.getMsg(), Toast.LENGTH_LONG).show();
                    Integer status = response.getStatus();
                    // A null status is treated like any non-200 one, so the count and label stay
                    // unchanged.
                    if (status != null && status == 200) {
                        cart_list_size data = (cart_list_size) response.getData();
                        // The label is then set from Hawk.get for the same "Cart_count" key,
                        // with "0" as the default.
                        Hawk.put("Cart_count", String.valueOf(data.getCartListSize()));
                        ((TextView) productDetails.findViewById(R.id.actionbar_carttextview))
                                .setText(Hawk.get("Cart_count", "0"));
                    }
                    break;
                }
                case ERROR:
                    // Errors are only logged, and the message is passed through String.valueOf so
                    // a null message logs as "null".
                    Log.e("error", String.valueOf(result.message));
                    ((LinearLayout) productDetails.findViewById(R.id.progress15)).setVisibility(View.GONE);
                    break;
                case LOADING:
                    ((LinearLayout) productDetails.findViewById(R.id.progress15)).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public ProductDetailsCartObserver(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
