/*
 * Observes a Resource stream for VerifyPhonePage and only gives feedback, with the progress panel
 * visible during LOADING and hidden on ERROR or SUCCESS. On SUCCESS it toasts the ApiResponse msg
 * whatever the status code. A non-200 reply therefore shows through the same toast, and this
 * observer never navigates away.
 */
package app.auth.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPhoneStatusObserver implements androidx.lifecycle.Observer {
    public final VerifyPhonePage page;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) page.findViewById(R.id.progress)).setVisibility(View.VISIBLE);
                    }
                } else {
                    ((LinearLayout) page.findViewById(R.id.progress)).setVisibility(View.GONE);
                }
            } else {
                ((LinearLayout) page.findViewById(R.id.progress)).setVisibility(View.GONE);
                ApiResponse response = (ApiResponse) resource.data;
                // A SUCCESS with no payload throws here instead of showing a toast.
                Intrinsics.checkNotNull(response);
                Toast.makeText(page, response.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public VerifyPhoneStatusObserver(VerifyPhonePage page) {
        this.page = page;
    }
}
