package app.auth.account;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.Resource;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.ChangePassword;
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;

/**
 * Reacts to the change-password request state by updating the progress bar, showing toasts and
 * deciding where to go next.
 */
public final class ChangePasswordObserver implements androidx.lifecycle.Observer {
    public final ChangePassword page;

    @Override
    public final void onChanged(Object o) {
        ChangePassword page = this.page;
        Resource resource = (Resource) o;
        int code = ChangePassword.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(page, "this$0");
        if (resource != null) {
            // This branches on the enum ordinal, so reordering Resource status constants changes
            // behaviour. 0 hides progress and reads the response, 1 only hides it, and 2 shows it.
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ((LinearLayout) page.findViewById(R.id.progres)).setVisibility(0);
                    }
                } else {
                    ((LinearLayout) page.findViewById(R.id.progres)).setVisibility(8);
                }
            } else {
                ((LinearLayout) page.findViewById(R.id.progres)).setVisibility(8);
                ApiResponse response = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                // A null status counts as failure, the same as any status other than 200.
                if (status == null || status.intValue() != 200) {
                    Toast.makeText(page, ((ApiResponse) resource.data).getError(), 1).show();
                } else {
                    Toast.makeText(page, ((ApiResponse) resource.data).getMsg(), 1).show();
                    // When the "ty" extra equals "0", accessToken is given "" and the walkthrough
                    // opens before this page finishes. Otherwise the page just finishes.
                    if (Intrinsics.areEqual(page.getIntent().getStringExtra("ty"), "0")) {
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
