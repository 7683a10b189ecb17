/*
 * Observes the change-password Resource stream for the ChangePassword activity and toggles the
 * progres panel on LOADING, ERROR and SUCCESS. On SUCCESS it reads the ApiResponse status. A 200
 * shows the message and closes the page. When the page was started with extra ty equal to "0", it
 * also blanks the stored accessToken and opens the walkthrough first. Any other status only shows
 * the error text.
 */
package app.auth.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.ChangePassword;
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;

public final class ChangePasswordObserver implements androidx.lifecycle.Observer {
    public final ChangePassword page;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) page.findViewById(R.id.progres)).setVisibility(View.VISIBLE);
                    }
                } else {
                    ((LinearLayout) page.findViewById(R.id.progres)).setVisibility(View.GONE);
                }
            } else {
                ((LinearLayout) page.findViewById(R.id.progres)).setVisibility(View.GONE);
                ApiResponse response = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                // A null status is treated as failure like any non-200 code, and the page stays
                // open for another attempt.
                if (status == null || status.intValue() != 200) {
                    Toast.makeText(page, response.getError(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(page, response.getMsg(), Toast.LENGTH_LONG).show();
                    // areEqual accepts a missing ty extra, and null never equals "0", so in that
                    // case the stored token is kept.
                    if (Intrinsics.areEqual(page.getIntent().getStringExtra("ty"), "0")) {
                        // SplashRunnable reads an empty accessToken as the cue to open the
                        // walkthrough on the next start.
                        Hawk.put("accessToken", "");
                        page.startActivity(new Intent(page, WalkThroughActivity.class));
                    }
                    page.finish();
                }
            }
        }
    }

    public ChangePasswordObserver(ChangePassword page) {
        this.page = page;
    }
}
