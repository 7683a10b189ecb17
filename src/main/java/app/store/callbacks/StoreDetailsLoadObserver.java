/*
 * Fills the store screen when a store-details Resource arrives. On success with status 200 it
 * stores the StoreDetailsModel on the activity, then reads it back through getStoreDetailsModel.
 * From it, it loads cover and logo, sets the text fields, builds the horizontal category list and
 * shows the store's products. Last, it sets the open label, the offer badge and the favorite star.
 * Loading shows the progress bar, and error logs the message and hides it.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.store.adapter.CategoryAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.like.LikeButton;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.StoreDetailsModel;
import com.prirara.wafierplus.ui.store.StoreDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * Observer that fills the store screen from one store-details response. It tracks the three load
 * states of resource.status, and a null resource is ignored.
 */
public final class StoreDetailsLoadObserver implements androidx.lifecycle.Observer {
    /**
     * Activity that is both read and written: its storeDetailsModel field is replaced on each
     * successful load.
     */
    public final StoreDetails storeDetails;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.status == LoadStatus.SUCCESS) {
                   ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    // The progress bar is already hidden, so a reply that is not 200 still ends
                    // the loading state.
                    ApiResponse apiResponse = (ApiResponse) resource.data;
                    Objects.requireNonNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // A null status or any code other than 200 leaves every other view unchanged.
                if (status != null && status == 200) {
                    StoreDetailsModel data = (StoreDetailsModel) ((ApiResponse) resource.data).getData();
                    Objects.requireNonNull(data);
                    // Assigned first because every step below reads the model through
                    // getStoreDetailsModel.
                    storeDetails.storeDetailsModel = data;

                    // The first cover image and the logo are shown; a store without either gets the
                    // logo drawable in its place.
                    RequestCreator coverRequest= Picasso.get().load(storeDetails.getStoreDetailsModel().getCover_images().isEmpty() ? null : storeDetails.getStoreDetailsModel().getCover_images().get(0));
                    // An empty cover list passes null, so the placeholder shows. A non-empty list
                    // uses only index 0.
                    coverRequest.placeholder(R.drawable.logo);
                    coverRequest.error(R.drawable.logo);
                    coverRequest.into((ImageView) storeDetails.findViewById(R.id.cover_store), null);


                    // An empty logo string is mapped to null, so Picasso shows the placeholder
                    // rather than requesting a blank path.
                    RequestCreator logoRequest= Picasso.get().load("".equals(storeDetails.getStoreDetailsModel().getLogo()) ? null : storeDetails.getStoreDetailsModel().getLogo());
                    logoRequest.placeholder(R.drawable.logo);
                    logoRequest.error(R.drawable.logo);
                    logoRequest.into((CircleImageView) storeDetails.findViewById(R.id.img_shop_logo), null);


                    ((TextView) storeDetails.findViewById(R.id.txt_name)).setText(storeDetails.getStoreDetailsModel().getName());
                        ((TextView) storeDetails.findViewById(R.id.txt_des)).setText(storeDetails.getStoreDetailsModel().getDescription());
                        ((TextView) storeDetails.findViewById(R.id.txt_desc_discount)).setText(storeDetails.getStoreDetailsModel().getOffer_name());
                        ((TextView) storeDetails.findViewById(R.id.txt_delivery_time)).setText(String.valueOf(storeDetails.getStoreDetailsModel().getDelivery_time()));
                        ((TextView) storeDetails.findViewById(R.id.txt_delivery_min)).setText(String.valueOf(storeDetails.getStoreDetailsModel().getMin_order_cost()));
                        ((TextView) storeDetails.findViewById(R.id.txt_delivery_cost)).setText(String.valueOf(storeDetails.getStoreDetailsModel().getDelivery_price()));
                        ((TextView) storeDetails.findViewById(R.id.txt_shop_rate)).setText(String.valueOf(storeDetails.getStoreDetailsModel().getRate()));


                    ((RecyclerView) storeDetails.findViewById(R.id.rec_categories)).setLayoutManager(new LinearLayoutManager(storeDetails, LinearLayoutManager.HORIZONTAL, false));
                    // A new CategoryAdapter is built on each successful load, so selection state
                    // held by an earlier adapter does not carry over.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(storeDetails, storeDetails.getStoreDetailsModel().getSubCategories());
                    ((RecyclerView) storeDetails.findViewById(R.id.rec_categories)).setAdapter(categoryAdapter);
                    // The store's own product list is shown right away, before any category tap.
                    storeDetails.showProducts(storeDetails.getStoreDetailsModel().getProducts(), true);

                    // The Open and Closed labels come from string resources, so they follow the
                    // app's current locale.
                    if (storeDetails.getStoreDetailsModel().getOpen()) {
                        ((TextView) storeDetails.findViewById(R.id.txt_shop_open)).setText(storeDetails.getResources().getString(R.string.Open));
                        } else {
                        ((TextView) storeDetails.findViewById(R.id.txt_shop_open)).setText(storeDetails.getResources().getString(R.string.Closed));
                        }
                    // The discount view is only ever made visible here. A null offer_value leaves
                    // it as the layout defines it.
                    if (storeDetails.getStoreDetailsModel().getOffer_value() != null) {
                        ((TextView) storeDetails.findViewById(R.id.txt_shop_discount)).setVisibility(View.VISIBLE);
                        ((TextView) storeDetails.findViewById(R.id.txt_shop_discount)).setText(storeDetails.getStoreDetailsModel().getOffer_value());
                        }
                    // Only a value of exactly 1 sets the star. Any other value leaves the star as
                    // it was rather than clearing it.
                    if (storeDetails.getStoreDetailsModel().is_favourite() == 1) {
                        ((LikeButton) storeDetails.findViewById(R.id.star_button)).setLiked(Boolean.TRUE);
                        }
                }
            } else if (resource.status == LoadStatus.ERROR) {
                // String.valueOf logs "null" when there is no message.
                String message = String.valueOf(resource.message);

                Log.e("error",message);
                ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            } else if (resource.status == LoadStatus.LOADING) {
                ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
            }
        }
    }

    public StoreDetailsLoadObserver(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
