/*
 * Observes the store list request for the category screen. LOADING shows progress_offers, and
 * SUCCESS or ERROR hide it. On SUCCESS with status 200 it copies the list and gives each store
 * without a place id a random one from 1 to 800. It then keeps only the first store for each place
 * id, sorts the rest with DistanceComparator and binds them to rec_stores through StoreAdapter.
 * When no stores remain it shows no_offers and hides the list.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.StoreModel;
import com.prirara.wafierplus.ui.store.StoreByCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.network.resource.Resource;
import app.store.adapter.StoreAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class StoreByCategoryOffersObserver implements androidx.lifecycle.Observer {
    public final StoreByCategory storeByCategory;

    @Override
    public final void onChanged(Object o) {
        Resource result = (Resource) o;
        if (result != null) {
            switch (result.status) {
                case SUCCESS: {
                    ((LinearLayout) storeByCategory.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    ApiResponse response = (ApiResponse) result.data;
                    Integer status = response.getStatus();
                    // A non-200 or null status leaves the list and empty view as they were, with
                    // no message.
                    if (status != null && status == 200) {
                        ArrayList<StoreModel> stores = new ArrayList<>();
                        // The data is cast unchecked, so it must be a List of StoreModel; a null
                        // list would throw here.
                        stores.addAll((List<StoreModel>) response.getData());
                        ArrayList<StoreModel> storesWithoutPlaceId = new ArrayList<>();
                        for (StoreModel model : stores) {
                            if (model.getPlace_id() == null) {
                                storesWithoutPlaceId.add(model);
                            }
                        }

                        // stores without a place id get a random one from 1 to 800
                        for (StoreModel store : storesWithoutPlaceId) {
                            // A fresh list of 1 to 800 is built and shuffled for each store, and
                            // its first element is stored as a String. Stores draw independently,
                            // so two can get the same id. Example: A and B both draw 17, and the
                            // loop below then keeps only A.
                            List numbers = CollectionsKt.toMutableList(new IntRange(1, 800));
                            Collections.shuffle(numbers);
                            store.setPlace_id(String.valueOf(((Number) CollectionsKt.first(numbers)).intValue()));
                        }
                        HashSet<String> placeIds = new HashSet<>();
                        ArrayList<StoreModel> distinctBy = new ArrayList<>();
                        for (StoreModel model : stores) {
                            // HashSet.add returns false for an id already seen, so only the first
                            // store in list order survives for each place id.
                            if (placeIds.add(model.getPlace_id())) {
                                distinctBy.add(model);
                            }
                        }

                        // sortedWith returns a new sorted list and leaves distinctBy unchanged.
                        List sortedStores = CollectionsKt.sortedWith(distinctBy, new DistanceComparator<>());
                        if (!sortedStores.isEmpty()) {
                            // A new adapter and a vertical LinearLayoutManager are set on every
                            // successful response.
                            StoreAdapter adapter = new StoreAdapter(storeByCategory, sortedStores);
                            ((RecyclerView) storeByCategory.findViewById(R.id.rec_stores)).setLayoutManager(
                                    new LinearLayoutManager(
                                            storeByCategory,
                                            LinearLayoutManager.VERTICAL,
                                            false
                                    ));
                            ((RecyclerView) storeByCategory.findViewById(R.id.rec_stores)).setAdapter(adapter);
                        } else {
                            ((LinearLayout) storeByCategory.findViewById(R.id.no_offers)).setVisibility(View.VISIBLE);
                            ((RecyclerView) storeByCategory.findViewById(R.id.rec_stores)).setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                case ERROR:
                    // On error nothing is shown to the user; the message is only logged and the
                    // spinner hidden.
                    Log.e("error", String.valueOf(result.message));
                    ((LinearLayout) storeByCategory.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    break;
                case LOADING:
                    ((LinearLayout) storeByCategory.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public StoreByCategoryOffersObserver(StoreByCategory storeByCategory) {
        this.storeByCategory = storeByCategory;
    }
}
