package app.auth.account;

import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reflects the verify-phone request state in the progress bar and shows the server message.
 */
public final class VerifyPhoneStatusObserver implements androidx.lifecycle.Observer {
    public final VerifyPhonePage page;

    @Override
    public final void onChanged(Object o) {
        androidx.appcompat.app.AppCompatActivity page = this.page;
        Resource resource = (Resource) o;
        int code = VerifyPhonePage.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(page, "this$0");
        if (resource != null) {
            // Ordinal order matters: 0 hides progress and shows the message, 1 only hides it, and
            // 2 shows it.
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ((LinearLayout) page.findViewById(R.id.progress)).setVisibility(0);
                    }
                } else {
                    ((LinearLayout) page.findViewById(R.id.progress)).setVisibility(8);
                }
            } else {
                ((LinearLayout) page.findViewById(R.id.progress)).setVisibility(8);
                ApiResponse response = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(response);
                // The message is shown whatever the status is, and the page stays open in both
                // cases.
                Toast.makeText(page, response.getMsg(), 1).show();
            }
        }
    }

    public VerifyPhoneStatusObserver(VerifyPhonePage page) {
        this.page = page;
    }
}
