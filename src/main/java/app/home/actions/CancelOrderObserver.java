/*
 * Handles the reply to an order cancellation on HomePage: loading shows the progress_ofers
 * spinner, while error and success hide it. Status 200 refreshes the orders list through
 * OrdersFragment's static refresh listener. Any other status shows the reply's error text instead
 * of its message, and 402 gets no special handling here.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.orders.OrdersFragment;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import androidx.lifecycle.Observer;

public final class CancelOrderObserver implements Observer<Resource> {
    public final HomePage homePage;

    public CancelOrderObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource resource) {
        if (resource != null) {
            // Any status other than success, error or loading returns without touching the
            // spinner.
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ((LinearLayout) UiHelper.logAndFindView(resource.message, "error", homePage, R.id.progress_ofers)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
                Intrinsics.checkNotNull(resource.data);
                Integer status = ((ApiResponse) resource.data).getStatus();
                if (status != null && status.intValue() == 200) {
                    // Exceptions from the refresh are swallowed, so a failed refresh shows no
                    // message.
                    try {
                        OrdersFragment.Companion.getRefreshListener();
                        OrdersFragment.refreshListener.onRefresh();
                    } catch (Exception unused) {
                    }
                } else {
                    // Duration 1 is Toast.LENGTH_LONG; a reply with no status also lands here.
                    Toast.makeText(homePage, ((ApiResponse) resource.data).getError(), 1).show();
                }
            }
        }
    }
}
