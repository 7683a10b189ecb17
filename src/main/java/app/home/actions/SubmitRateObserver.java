/*
 * Drives the progress bar and result toast on HomePage from a Resource stream. LOADING shows
 * progress_ofers; ERROR and SUCCESS hide it. A SUCCESS whose ApiResponse status is 200 toasts the
 * server message and then asks OrdersFragment's refresh listener to reload.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.orders.OrdersFragment;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import androidx.lifecycle.Observer;

public final class SubmitRateObserver implements Observer<Resource> {
    public final HomePage homePage;

    public SubmitRateObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource resource) {
        // A null resource, or a status outside the three handled ones, changes nothing on the
        // page.
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
            // Throws a NullPointerException when a SUCCESS carries no data, so every success must
            // hold an ApiResponse.
            Intrinsics.checkNotNull(resource.data);
            Integer status = ((ApiResponse) resource.data).getStatus();
            // A null status or any other code, such as 404, leaves the page silent with the
            // progress already hidden.
            if (status != null && status.intValue() == 200) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(homePage, ((ApiResponse) resource.data).getMsg(), 1).show();
                // Any exception from fetching or calling the refresh listener is caught and
                // dropped, so the toast still stands as the result.
                try {
                    OrdersFragment.Companion.getRefreshListener();
                    OrdersFragment.refreshListener.onRefresh();
                } catch (Exception unused) {
                }
            }
        }
    }
}
