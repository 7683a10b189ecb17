/*
 * Applies a search Resource to HomeFragment's view. LOADING shows progress_home, and ERROR logs
 * the message and hides it. SUCCESS hides it, and then for a 200 response either fills
 * rec_seraches through a RestaurantAdapter and shows rel_serch in place of products_rel, or shows
 * a no-result toast when the list is empty. Each view is found again through fragment.getView()
 * where it is used. A SUCCESS with any other status, or with a null status, only hides the
 * progress view.
 */
package app.ui.orders;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.adapters.RestaurantAdapter;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsObserver implements Observer {
    /**
     * Its root view, context and strings are used. It must be attached, since requireContext is
     * called on the SUCCESS path.
     */
    public final HomeFragment fragment;

    public SearchResultsObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        // A null emission is ignored.
        if (resource == null) {
            return;
        }
        if (resource.status == LoadStatus.SUCCESS) {
            View progressRoot = fragment.getView();
            ((LinearLayout) (progressRoot == null ? null : progressRoot.findViewById(R.id.progress_home))).setVisibility(View.GONE);
            ApiResponse apiResponse = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse);
            Integer status = apiResponse.getStatus();
            // For example, a 404 or a missing status falls through with only the progress view
            // hidden.
            if (status != null && status.intValue() == 200) {
                Object data = ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(data);
                if (!((List) data).isEmpty()) {
                    View layoutRoot = fragment.getView();
                    ((RecyclerView) (layoutRoot == null ? null : layoutRoot.findViewById(R.id.rec_seraches))).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                    View adapterRoot = fragment.getView();
                    ((RecyclerView) (adapterRoot != null ? adapterRoot.findViewById(R.id.rec_seraches) : null)).setAdapter(
                            new RestaurantAdapter(fragment.requireContext(), (List) ((ApiResponse) resource.data).getData()));
                    View searchRoot = fragment.getView();
                    ((LinearLayout) (searchRoot == null ? null : searchRoot.findViewById(R.id.rel_serch))).setVisibility(View.VISIBLE);
                    View productsRoot = fragment.getView();
                    ((RelativeLayout) (productsRoot == null ? null : productsRoot.findViewById(R.id.products_rel))).setVisibility(
                            View.GONE);
                } else {
                    // An empty list leaves the earlier results and products_rel as they were, and
                    // only shows a long toast.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_result_found), Toast.LENGTH_LONG).show();
                }
            }
        } else if (resource.status == LoadStatus.ERROR) {
            // String.valueOf turns a null message into the text "null", so Log.e always gets a
            // string.
            Log.e("gg", String.valueOf(resource.message));
            View root = fragment.getView();
            ((LinearLayout) (root != null ? root.findViewById(R.id.progress_home) : null)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            View root = fragment.getView();
            ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_home))).setVisibility(View.VISIBLE);
        }
    }
}
