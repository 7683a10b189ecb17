/*
 * Observes cart-details responses for a ProductsFragment and fills its cart screen. Loading shows
 * progress_home, and an error logs the message and hides it. A success hides it and, for body
 * status 200, stores the returned cart in the static ProductsFragment.cartUser, which
 * CouponObserver reads for its total. A non-empty item list fills in the shop name, delivery time,
 * logo and total, shows the rec and hj sections and the confirm button, and binds the items to
 * rec_cart. An empty list shows no_rel instead and hides those sections.
 */
package app.address.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.cart.adapter.CartItemAdapter;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.GetCartModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Objects;

/**
 * Observer for the cart details API response.
 * Shows the cart items, total and shop details, or the empty cart view.
 */
public final class CartDetailsObserver implements Observer {

    public final ProductsFragment fragment;

    public CartDetailsObserver(ProductsFragment productsFragment) {
        this.fragment = productsFragment;
    }

    /**
     * The branches are nested in reverse, but the states match the other observers: success shows
     * the body, an error logs, loading shows progress.
     */
    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    // A status that is none of SUCCESS, ERROR or LOADING changes nothing on
                    // screen.
                    if (resource.status == LoadStatus.LOADING) {
                        View view = fragment.getView();
                        ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e("error", String.valueOf(resource.message));
                    View view = fragment.getView();
                    ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.GONE);
                }
            } else {
                View view = fragment.getView();
                ((LinearLayout) (view == null ? null : view.findViewById(R.id.progress_home))).setVisibility(View.GONE);
                Object data = resource.data;
                Objects.requireNonNull(data);
                Integer status = ((ApiResponse) data).getStatus();
                // Any other status, including a missing one, leaves the previous cart view and the
                // static cartUser as they were.
                if (status != null && status.intValue() == 200) {
                    GetCartModel.CartUser cartUser = (GetCartModel.CartUser) ((ApiResponse) resource.data).getData();
                    Objects.requireNonNull(cartUser);
                    // This is set before the item check, so even an empty cart replaces the shared
                    // cart that CouponObserver takes its total from.
                    ProductsFragment.cartUser = cartUser;
                    List items = ((GetCartModel.CartUser) ((ApiResponse) resource.data).getData()).getItems();
                    Objects.requireNonNull(items);
                    // An empty list falls through to the block after this if, which swaps in the
                    // no_rel view; a non-empty list returns early at the end of this block.
                    if (!items.isEmpty()) {
                        View nameView = fragment.getView();
                        ((TextView) (nameView == null ? null : nameView.findViewById(R.id.txt_shop_name))).setText(((GetCartModel.CartUser) ((ApiResponse) resource.data).getData()).getName());
                        // The delivery time and the Min string are joined with a space, so 30
                        // shows as "30" followed by a space and the localized Min text.
                        View timeView = fragment.getView();
                        ((TextView) (timeView == null ? null : timeView.findViewById(R.id.tx_time))).setText(((GetCartModel.CartUser) ((ApiResponse) resource.data).getData()).getDeliveryTime() + " " + fragment.getResources().getString(R.string.Min));
                        // Picasso loads the logo asynchronously and shows R.drawable.logo both
                        // while loading and if the load fails.
                        RequestCreator creator = Picasso.get().load(((GetCartModel.CartUser) ((ApiResponse) resource.data).getData()).getLogo());
                        creator.placeholder(R.drawable.logo);
                        creator.error(R.drawable.logo);
                        View logoView = fragment.getView();
                        // The null callback means no success or error notification is requested
                        // for this load.
                        creator.into((ImageView) (logoView == null ? null : logoView.findViewById(R.id.img_shop_logo)), null);
                        // The total is the model's getTotalCost followed by a space and the SAR
                        // string, so 120.5 shows as "120.5" plus the localized currency label.
                        View totalView = fragment.getView();
                        ((TextView) (totalView == null ? null : totalView.findViewById(R.id.totale))).setText(((GetCartModel.CartUser) ((ApiResponse) resource.data).getData()).getTotalCost() + " " + fragment.getResources().getString(R.string.SAR));
                        View recView = fragment.getView();
                        ((RelativeLayout) (recView == null ? null : recView.findViewById(R.id.rec))).setVisibility(View.VISIBLE);
                        View confirmView = fragment.getView();
                        ((Button) (confirmView == null ? null : confirmView.findViewById(R.id.btn_confrimd))).setVisibility(View.VISIBLE);
                        View emptyView = fragment.getView();
                        ((LinearLayout) (emptyView == null ? null : emptyView.findViewById(R.id.no_rel))).setVisibility(View.GONE);
                        View hjView = fragment.getView();
                        ((RelativeLayout) (hjView == null ? null : hjView.findViewById(R.id.hj))).setVisibility(View.VISIBLE);
                        // A new LinearLayoutManager, vertical by default, and a new adapter are
                        // set on every successful response, so each update rebuilds the list
                        // instead of updating the old adapter.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.requireContext());
                        View listView = fragment.getView();
                        RecyclerView recyclerView = (RecyclerView) (listView == null ? null : listView.findViewById(R.id.rec_cart));
                        recyclerView.setLayoutManager(layoutManager);
                        View listView2 = fragment.getView();
                        RecyclerView recyclerView2 = (RecyclerView) (listView2 != null ? listView2.findViewById(R.id.rec_cart) : null);
                        Context requireContext = fragment.requireContext();
                        List items2 = ((GetCartModel.CartUser) ((ApiResponse) resource.data).getData()).getItems();
                        Objects.requireNonNull(items2);
                        // The adapter receives the same items that were checked above, read again
                        // from the response.
                        recyclerView2.setAdapter(new CartItemAdapter(requireContext, items2, false));
                        return;
                    }
                    // This is the empty-cart state, the inverse of the block above: no_rel is
                    // shown while rec, hj and the confirm button are hidden. Shop name, time, logo
                    // and total keep whatever they showed before.
                    View emptyView = fragment.getView();
                    ((LinearLayout) (emptyView == null ? null : emptyView.findViewById(R.id.no_rel))).setVisibility(View.VISIBLE);
                    View recView = fragment.getView();
                    ((RelativeLayout) (recView == null ? null : recView.findViewById(R.id.rec))).setVisibility(View.GONE);
                    View hjView = fragment.getView();
                    ((RelativeLayout) (hjView == null ? null : hjView.findViewById(R.id.hj))).setVisibility(View.GONE);
                    View confirmView = fragment.getView();
                    ((Button) (confirmView != null ? confirmView.findViewById(R.id.btn_confrimd) : null)).setVisibility(View.GONE);
                }
            }
        }
    }
}
