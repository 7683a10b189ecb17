/*
 * Reacts to each address-request Resource by showing and hiding widgets of the owning
 * SelectAddressFragment. Each call looks the widgets up again through the fragment's current root
 * view instead of keeping them. Only SUCCESS, LOADING and ERROR change the screen; any other
 * status, or a null resource, leaves it as it is. Two paths share one last step: the empty-list
 * success path and the LOADING path each put a LinearLayout into a local, and the method's final
 * statement makes that layout visible.
 */
package app.address.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.adapter.AddressAdapter;
import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

/**
 * Shows the progress, list or no_rel view for each address request state.
 */
public final class AddressObserver implements Observer {
    /**
     * Fragment whose root view holds every widget this observer touches; it also supplies the
     * context for the layout manager and the adapter.
     */
    public final SelectAddressFragment selectAddressFragment;

    public AddressObserver(SelectAddressFragment selectAddressFragment) {
        this.selectAddressFragment = selectAddressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Filled in only by the empty-list and LOADING paths for the shared last statement; every
        // other path returns before reaching it.
        View view = null;
        final Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.status == LoadStatus.SUCCESS) {
                // The spinner is hidden as soon as a success arrives, before the body is checked,
                // so a non-200 body still ends progress but leaves the list and no_rel as they
                // were.
                View view2 = selectAddressFragment.getView();
                ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.progress_address))).setVisibility(View.GONE);
                ApiResponse apiResponse = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // A null status is handled like any code other than 200: the method returns with
                // nothing else changed.
                if (status == null || status.intValue() != 200) {
                    return;
                }
                // The payload is read as a List; one or more items take the list path, and zero
                // items take the no_rel path.
                Collection collection = (List) ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(collection);
                if (!collection.isEmpty()) {
                    View view3 = selectAddressFragment.getView();
                    ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.rec_addresses))).setVisibility(View.VISIBLE);
                    View view4 = selectAddressFragment.getView();
                    ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.no_rel))).setVisibility(View.GONE);
                    // Next is offered only while there is an address for the payment step to take.
                    ((Button) (view4 == null ? null : view4.findViewById(R.id.btn_confrimd))).setVisibility(View.VISIBLE);
                    View view5 = selectAddressFragment.getView();
                    ((RecyclerView) (view5 == null ? null : view5.findViewById(R.id.rec_addresses))).setLayoutManager(new LinearLayoutManager(selectAddressFragment.requireContext()));
                    View view6 = selectAddressFragment.getView();
                    RecyclerView recyclerView = (RecyclerView) (view6 != null ? view6.findViewById(R.id.rec_addresses) : null);
                    // The adapter gets the same list that was just found non-empty, and setting it
                    // replaces any earlier adapter instead of adding to its items.
                    recyclerView.setAdapter(new AddressAdapter(selectAddressFragment.requireContext(), (List) ((ApiResponse) resource.data).getData()));
                    return;
                }
                // An empty list hides the recycler and Next here and shows no_rel through the shared
                // tail.
                View view7 = selectAddressFragment.getView();
                ((RecyclerView) (view7 == null ? null : view7.findViewById(R.id.rec_addresses))).setVisibility(View.GONE);
                ((Button) (view7 == null ? null : view7.findViewById(R.id.btn_confrimd))).setVisibility(View.GONE);
                View view8 = selectAddressFragment.getView();
                if (view8 != null) {
                    view = view8.findViewById(R.id.no_rel);
                }
            } else if (resource.status != LoadStatus.ERROR) {
                if (resource.status != LoadStatus.LOADING) {
                    return;
                }
                View view9 = selectAddressFragment.getView();
                if (view9 != null) {
                    view = view9.findViewById(R.id.progress_address);
                }
            } else {
                // A missing message is logged as the text null. This path only hides progress and
                // does not show no_rel.
                Log.e("error", String.valueOf(resource.message));
                View view10 = selectAddressFragment.getView();
                ((LinearLayout) (view10 != null ? view10.findViewById(R.id.progress_address) : null)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) view).setVisibility(View.VISIBLE);
        }
    }
}
