/*
 * Renders the offers list on CartFragment from each emitted Resource. LOADING shows progress_home,
 * and ERROR logs the message and hides it. SUCCESS hides it, then acts only on a body status of
 * 200. It fills rec_offers when the offer list has items, or shows the no_offers notice and hides
 * the list when it is empty.
 */
package app.ui.orders;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.adapters.BestOffersAdapter;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.BestOffers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OffersObserver implements Observer {

    public final CartFragment fragment;

    public OffersObserver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;

        if (resource != null) {
            // A null value, or a status other than the three handled, returns without changing any
            // view.
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        View root = fragment.getView();
                        ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_home))).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }

                // The error path leaves the list and notice as they were and only hides the
                // spinner.
                Log.e("error", String.valueOf(resource.message));
                View root = fragment.getView();
                ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_home))).setVisibility(View.GONE);
                return;
            }
            View root = fragment.getView();
            ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_home))).setVisibility(View.GONE);

            // checkNotNull throws if a SUCCESS carries no body. A null or non-200 status stops
            // after the spinner is hidden.
            ApiResponse apiResponse = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse);
            Integer status = apiResponse.getStatus();
            if (status == null || status.intValue() != 200) {
                return;
            }

            // The body's data is cast straight to a list of BestOffers. A null list makes
            // checkNotNull throw before the emptiness check.
            List<BestOffers> data = (List<BestOffers>) ((ApiResponse) resource.data).getData();
            Intrinsics.checkNotNull(data);
            if (!data.isEmpty()) {

                // The list is vertical, and the adapter gets true as its third argument where
                // Home's offers row passes false. The layout manager is set before the adapter.
                BestOffersAdapter bestOffersAdapter = new BestOffersAdapter(fragment.requireContext(), (List<BestOffers>) ((ApiResponse) resource.data).getData(), true);
                View layoutRoot = fragment.getView();
                ((RecyclerView) (layoutRoot == null ? null : layoutRoot.findViewById(R.id.rec_offers))).setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                View adapterRoot = fragment.getView();
                ((RecyclerView) (adapterRoot == null ? null : adapterRoot.findViewById(R.id.rec_offers))).setAdapter(bestOffersAdapter);
                return;
            }
            // An empty list shows the no_offers notice and hides the RecyclerView in its place.
            View noticeRoot = fragment.getView();
            ((LinearLayout) (noticeRoot == null ? null : noticeRoot.findViewById(R.id.no_offers))).setVisibility(View.VISIBLE);
            View listRoot = fragment.getView();
            ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.rec_offers))).setVisibility(View.GONE);
        }
    }
}
