/*
 * Handles the checkout request's reply on HomePage: loading shows the progress_ofers spinner,
 * while error and success hide it. On status 200 the reply's data becomes homePage.orderId, and a
 * CheckoutCoroutine for the page is launched on the main thread. Any other status, or a reply with
 * no status, ends silently.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.Observer;

public final class CheckoutObserver implements Observer<Resource> {
    public final HomePage homePage;

    public CheckoutObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource resource) {
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ((LinearLayout) UiHelper.logAndFindView(resource.message, "error", homePage, R.id.progress_ofers)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
            // A success reply without data throws here.
            Intrinsics.checkNotNull(resource.data);
            Integer status = ((ApiResponse) resource.data).getStatus();
            if (status != null && status.intValue() == 200) {
                // String.valueOf turns the payload into text, so a numeric id 57 becomes "57" and
                // a null payload becomes "null".
                String orderId = String.valueOf(((ApiResponse) resource.data).getData());
                // orderId is set before the coroutine is launched, so it is in place when
                // CheckoutCoroutine starts.
                homePage.orderId = orderId;
                // launch the checkout coroutine on the main dispatcher
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutCoroutine(homePage, null));
            }
        }
    }
}
