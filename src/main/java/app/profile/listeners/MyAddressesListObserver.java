/*
 * Drives the MyAddresses page from each address-list result. LOADING shows the progress_address
 * panel, ERROR logs and hides it, and SUCCESS hides it. On status 200 a success shows either the
 * rec_addresses list or the no_rel empty state, with an AddressAdapter built from the response's
 * data list.
 */
package app.profile.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.morepages.MyAddresses;

import app.address.adapter.AddressAdapter;
import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Fills the MyAddresses list from the loaded result.
 */
public final class MyAddressesListObserver implements Observer {
    public final MyAddresses activity;

    public MyAddressesListObserver(MyAddresses page) {
        this.activity = page;
    }

    @Override
    public final void onChanged(Object value) {
        Resource it = (Resource) value;
        // A null resource changes nothing.
        if (it != null) {
            boolean hasAddresses;
            switch (it.status) {
                case ERROR:
                    // String.valueOf logs a null message as the text "null".
                    Log.e("error", String.valueOf(it.message));
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.GONE);
                    return;
                case LOADING:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.VISIBLE);
                    return;
                case SUCCESS:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.GONE);
                    ApiResponse apiResponse = (ApiResponse) it.data;
                    // Throws when a success carries no data.
                    Intrinsics.checkNotNull(apiResponse);
                    // Checking null before the comparison keeps a missing status from unboxing
                    // into a NullPointerException.
                    Integer status = apiResponse.getStatus();
                    if (status == null || status != 200) {
                        // A non-200 success only hides the progress panel, and the list and empty
                        // state keep whatever visibility they had.
                        return;
                    }

                    // The data is cast to List, so a non-list payload fails here with
                    // ClassCastException, and a null payload fails the next check.
                    Collection collection = (List) ((ApiResponse) it.data).getData();
                    Intrinsics.checkNotNull(collection);
                    // An empty list gives false and shows no_rel. A list of one or more addresses
                    // shows rec_addresses, and each such success sets a new vertical layout
                    // manager (orientation 1, not reversed) and a new AddressAdapter, replacing
                    // earlier ones.
                    hasAddresses = !collection.isEmpty();
                    // Show the list when there are addresses, otherwise the empty state
                    if (hasAddresses) {
                        ((RecyclerView) activity.findViewById(R.id.rec_addresses)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.no_rel)).setVisibility(View.GONE);
                        ((RecyclerView) activity.findViewById(R.id.rec_addresses)).setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        ((RecyclerView) activity.findViewById(R.id.rec_addresses)).setAdapter(new AddressAdapter(activity, (List) ((ApiResponse) it.data).getData()));
                        return;
                    } else {
                        ((RecyclerView) activity.findViewById(R.id.rec_addresses)).setVisibility(View.GONE);
                        ((LinearLayout) activity.findViewById(R.id.no_rel)).setVisibility(View.VISIBLE);
                        return;
                    }
            }

        }
    }
}
