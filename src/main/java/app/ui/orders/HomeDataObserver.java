/*
 * Turns each Resource emitted for Home's data into updates on HomeFragment's view. LOADING shows
 * the progress_home panel, and ERROR logs the message and hides that panel. SUCCESS hides the
 * panel too, and only when the body status is 200 does it fill the action-bar counters, the
 * slider, the category row, the offers row and the nearest-stores row. A success also writes the
 * cart count to Hawk and sets the static HomeFragment.music, then calls
 * MusicToggleListener.startMusic, so the URL must be assigned before that call.
 */
package app.ui.orders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.adapters.BestOffersAdapter;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.NearestShopAdapter;
import app.ui.adapters.SliderAdapter;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.BestOffers;
import com.prirara.wafierplus.network.models.Category;
import com.prirara.wafierplus.network.models.HomeModel;
import com.prirara.wafierplus.network.models.HomeStore;
import com.prirara.wafierplus.network.models.SliderModel;
import com.prirara.wafierplus.ui.home.HomePage;
import com.orhanobut.hawk.Hawk;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDataObserver implements Observer {

    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // A null emission does nothing. A status other than SUCCESS, ERROR or LOADING also returns
        // without touching the view.
        Resource resource = (Resource) value;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        View root = fragment.getView();
                        ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_home))).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // The error path only logs and hides the spinner, so content from an earlier
                // success stays on screen.
                Log.e("gg", String.valueOf(resource.message));

                View root = fragment.getView();
                ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_home))).setVisibility(View.GONE);
                return;
            }
            // listenToOrders runs on every success before the status check, so it fires even when
            // the body's status is not 200.
            HomePage.Companion.listenToOrders();
            View progressRoot = fragment.getView();
            ((LinearLayout) (progressRoot == null ? null : progressRoot.findViewById(R.id.progress_home))).setVisibility(View.GONE);
            // checkNotNull throws NullPointerException when a SUCCESS has no body. A status that
            // is null or not 200 leaves the spinner hidden and the rest of the screen unchanged.
            ApiResponse apiResponse = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse);
            Integer status = apiResponse.getStatus();
            if (status == null || status.intValue() != 200) {
                return;
            }
            View cartCountRoot = fragment.getView();
            TextView cartCountText = (TextView) (cartCountRoot == null ? null : cartCountRoot.findViewById(R.id.actionbar_carttextview));

            HomeModel data = (HomeModel) ((ApiResponse) resource.data).getData();
            Intrinsics.checkNotNull(data);
            cartCountText.setText(String.valueOf(data.getCart_count()));

            View notificationsRoot = fragment.getView();
            TextView notificationsCountText = (TextView) (notificationsRoot == null ? null : notificationsRoot.findViewById(R.id.actionbar_notifcati_textview));

            notificationsCountText.setText(String.valueOf(((HomeModel) ((ApiResponse) resource.data).getData()).getNotifications_count()));
            // The cart count is also saved to Hawk under Cart_count as a string, so a count of 3
            // is stored as "3".
            Hawk.put("Cart_count", String.valueOf(((HomeModel) ((ApiResponse) resource.data).getData()).getCart_count()));

            String music = ((HomeModel) ((ApiResponse) resource.data).getData()).getMusic();
            // checkNotNullParameter throws before the static is set if the URL is null. startMusic
            // reads HomeFragment.music, so this assignment must come first. If a player is already
            // playing, startMusic keeps it and the new URL is not loaded.
            Intrinsics.checkNotNullParameter(music, "<set-?>");
            HomeFragment.music = music;
            MusicToggleListener.startMusic();


            // A new slider adapter is built on every success. Its context and image list are set
            // through its fields before it is attached to the SliderView.
            SliderAdapter sliderAdapter = new SliderAdapter();
            Context sliderContext = fragment.requireContext();

            ApiResponse body = (ApiResponse) resource.data;
            List<SliderModel> sliders = null;
            // Unlike the other lists, sliders is read through a null-safe chain. A missing body or
            // data gives the adapter a null image list instead of throwing. The chain reuses the
            // data variable.
            if (!(body == null || (data = (HomeModel) body.getData()) == null)) {
                sliders = data.getSliders();
            }

            sliderAdapter.context = sliderContext;
            sliderAdapter.images = sliders;


            View sliderRoot = fragment.getView();
            ((SliderView) (sliderRoot == null ? null : sliderRoot.findViewById(R.id.imageSlider))).setSliderAdapter(sliderAdapter);


            // Categories scroll horizontally and are not reversed. The layout manager is set
            // before the adapter, and checkNotNull throws if the category list is null.
            View categoryLayoutRoot = fragment.getView();

            ((RecyclerView) (categoryLayoutRoot == null ? null : categoryLayoutRoot.findViewById(R.id.rec_view))).setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            CategoryAdapter categoryAdapter = new CategoryAdapter();
            Context categoryContext = fragment.requireContext();

            List<Category> categories = ((HomeModel) ((ApiResponse) resource.data).getData()).getCategories();
            Intrinsics.checkNotNull(categories);

            categoryAdapter.context = categoryContext;
            categoryAdapter.categories = categories;

            View categoryAdapterRoot = fragment.getView();
            ((RecyclerView) (categoryAdapterRoot == null ? null : categoryAdapterRoot.findViewById(R.id.rec_view))).setAdapter(categoryAdapter);


            List<BestOffers> offers = ((HomeModel) ((ApiResponse) resource.data).getData()).getOffers();
            Intrinsics.checkNotNull(offers);
            // The offers block is shown and filled only when the list has items, and an empty list
            // hides all of rcat_offers. Home passes false as the adapter's third argument, while
            // the cart's offers list passes true.
            if (!offers.isEmpty()) {
                View offersShownRoot = fragment.getView();
                ((LinearLayout) (offersShownRoot == null ? null : offersShownRoot.findViewById(R.id.rcat_offers))).setVisibility(View.VISIBLE);

                View offersRowRoot = fragment.getView();
                RecyclerView offersRow = (RecyclerView) (offersRowRoot == null ? null : offersRowRoot.findViewById(R.id.rec_view_offers));


                offersRow.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                Context offersContext = fragment.requireContext();

                List<BestOffers> offersList = ((HomeModel) ((ApiResponse) resource.data).getData()).getOffers();
                BestOffersAdapter bestOffersAdapter = new BestOffersAdapter(offersContext, offersList, false);
                View offersAdapterRoot = fragment.getView();
                ((RecyclerView) (offersAdapterRoot == null ? null : offersAdapterRoot.findViewById(R.id.rec_view_offers))).setAdapter(bestOffersAdapter);
            } else {
                View offersHiddenRoot = fragment.getView();
                ((LinearLayout) (offersHiddenRoot == null ? null : offersHiddenRoot.findViewById(R.id.rcat_offers))).setVisibility(View.GONE);
            }

            // The nearest-stores row has no else branch. An empty list leaves rec_view_nearest
            // with whatever layout manager and adapter it already had.
            List<HomeStore> nearestStores = ((HomeModel) ((ApiResponse) resource.data).getData()).getNearest_stores();
            Intrinsics.checkNotNull(nearestStores);
            if (!nearestStores.isEmpty()) {
                View nearestRowRoot = fragment.getView();
                RecyclerView nearestRow = (RecyclerView) (nearestRowRoot == null ? null : nearestRowRoot.findViewById(R.id.rec_view_nearest));

                nearestRow.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                Context nearestContext = fragment.requireContext();

                List<HomeStore> nearest_stores = ((HomeModel) ((ApiResponse) resource.data).getData()).getNearest_stores();
                NearestShopAdapter nearestShopAdapter = new NearestShopAdapter(nearestContext, nearest_stores);

                // setHasFixedSize(true) tells RecyclerView that adapter changes do not change the
                // list's own size, so it can skip a full relayout on item updates.
                View nearestSizeRoot = fragment.getView();
                ((RecyclerView) (nearestSizeRoot == null ? null : nearestSizeRoot.findViewById(R.id.rec_view_nearest))).setHasFixedSize(true);
                View nearestAdapterRoot = fragment.getView();
                ((RecyclerView) (nearestAdapterRoot == null ? null : nearestAdapterRoot.findViewById(R.id.rec_view_nearest))).setAdapter(nearestShopAdapter);
            }
        }
    }
}
