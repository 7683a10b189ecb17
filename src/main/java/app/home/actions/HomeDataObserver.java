package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;

import app.network.resource.Resource;
import app.ui.helpers.UiHelper;

import c.x.c.j_2;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;

import e.a.f0;

/**
 * Observer that records the returned order id and starts checkout on status 200.
 */
public final class HomeDataObserver implements g.p.x<Resource<ApiResponse>> {
    public final HomePage homePage;

    public HomeDataObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource<ApiResponse> resource) {
        HomePage homePage = this.homePage;
        final HomePage.HomeHelper homeHelper = HomePage.helper;
        j_2.e(homePage, "this$0");
        if (resource != null) {
            // ordinal 0: success, 1: error, 2: loading
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.VISIBLE);
                        return;
                    }
                    // Any other status leaves the progress view as it is.
                    return;
                }
                ((LinearLayout) UiHelper.logAndFindView(resource.message, "error", homePage, R.id.progress_ofers)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
            c.x.c.j_2.c(resource.data);
            Integer status = ((ApiResponse) resource.data).getStatus();
            if (status != null && status.intValue() == 200) {
                // The response data becomes the order id as text; null data yields the string
                // "null".
                String orderId = String.valueOf(((ApiResponse) resource.data).getData());
                c.x.c.j_2.e(orderId, "<set-?>");
                // Stored on homePage before the checkout coroutine is launched with that page.
                homePage.orderId = orderId;
                f0 dispatchers = f0.c;
                // launch the checkout coroutine on the main dispatcher
                c.a.a.a.v0.m.j1.c_2.R(c.a.a.a.v0.m.j1.c_2.b(e.a.a.m_2.b), null, 0, new CheckoutCoroutine(homePage, null), 3, null);
            }
        }
    }
}
