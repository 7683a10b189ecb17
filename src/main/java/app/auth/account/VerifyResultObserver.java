/*
 * Observes the registration Resource stream in RegisterFragment. LOADING shows the progress panel
 * and ERROR hides it, while SUCCESS hides it and checks the ApiResponse status. A 200 opens
 * VerifyPhonePage with the fragment's phone and is_register true, then finishes the host activity.
 * Any other or missing status shows the error text and keeps the form open.
 */
package app.auth.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyResultObserver implements androidx.lifecycle.Observer {
    public final RegisterFragment fragment;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        View fragmentView = fragment.getView();
                        ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progress) : null)).setVisibility(View.VISIBLE);
                    }
                } else {
                    View fragmentView = fragment.getView();
                    ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progress) : null)).setVisibility(View.GONE);
                }
            } else {
                View fragmentView = fragment.getView();
                ((LinearLayout) (fragmentView == null ? null : fragmentView.findViewById(R.id.progress))).setVisibility(View.GONE);
                ApiResponse response = (ApiResponse) resource.data;
                // A null payload on SUCCESS throws here, before the status check.
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                // Null and non-200 codes share this branch, so a 422, for example, only shows a
                // toast and starts no navigation.
                if (status == null || status.intValue() != 200) {
                    Toast.makeText(fragment.requireContext(), response.getError(), Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), VerifyPhonePage.class);
                    String phone = fragment.phone;
                    // A null phone reaches throwUninitializedPropertyAccessException, which raises
                    // NullPointerException. Verification therefore never starts without a phone.
                    if (phone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phone");
                        // The call above always throws, so this line never runs. It only marks the
                        // end of this path for the compiler.
                        throw null;
                    }
                    intent.putExtra("phone", phone);
                    intent.putExtra("is_register", true);
                    fragment.startActivity(intent);
                    // Finishing after startActivity means Back from verification does not return
                    // to the registration form.
                    fragment.requireActivity().finish();
                }
            }
        }
    }

    public VerifyResultObserver(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
