package app.auth.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.network.resource.Resource;

import com.orhanobut.hawk.Hawk;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.ChangePassword;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;
import com.prirara.wafierplus.ui.home.HomePage;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Observes the verify-phone request and drives the progress view, toasts and navigation from each
 * Resource status.
 */
public final class VerifyPhoneObserver implements Observer {
    public final VerifyPhonePage page;

    @Override
    public final void onChanged(Object resourceagain) {
        Resource resource = (Resource) resourceagain;
        if (resource != null) {
            // Status ordinal 0 carries a response, 1 only hides progress, and 2 shows it.
            // Reordering the status enum silently changes which branch runs.
            int i = resource.status.ordinal();
            if (i == 1) {
                ((LinearLayout) this.page.findViewById(R.id.progress)).setVisibility(View.GONE);

            } else if (i == 0) {
                ((LinearLayout) this.page.findViewById(R.id.progress)).setVisibility(View.GONE);
                ApiResponse apiResponse = (ApiResponse) resource.data;
                // A success status with null data throws here instead of being skipped.
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // Only status 200 counts as success. A null status falls through to the error
                // toast.
                if (status != null && status.intValue() == 200) {
                    Hawk.put("accessToken", ((ApiResponse) resource.data).getToken());


                    Toast.makeText(this.page, ((ApiResponse) resource.data).getMsg(), Toast.LENGTH_LONG).show();

                    // A missing "is_register" extra defaults to true, so the home page path is
                    // taken.
                    if (this.page.getIntent().getBooleanExtra("is_register", true)) {
                        Hawk.put("user", ((ApiResponse) resource.data).getData());
                        AnkoInternals.internalStartActivity(this.page, HomePage.class, new Pair[0]);

                    } else {
                        this.page.startActivity(AnkoInternals.createIntent(this.page, ChangePassword.class, new Pair[]{new Pair<>("ty", "0")}));
                    }
                    // Runs on both paths, so the verify page is closed once the next screen
                    // starts.
                    this.page.finish();
                } else {
                    Toast.makeText(this.page, ((ApiResponse) resource.data).getError(), Toast.LENGTH_LONG).show();
                }
            } else if (i == 2) {
                ((LinearLayout) this.page.findViewById(R.id.progress)).setVisibility(View.VISIBLE);
            }
        }
    }

    public VerifyPhoneObserver(VerifyPhonePage page) {
        this.page = page;
    }

}
