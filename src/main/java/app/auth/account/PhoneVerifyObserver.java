package app.auth.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the forget-password phone request. It toggles the progress bar and, on status 200,
 * moves to phone verification.
 */
public final class PhoneVerifyObserver implements androidx.lifecycle.Observer {
    public final ForgetPasswordFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ForgetPasswordFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        int initialPosition = ForgetPasswordFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource != null) {
            // Depends on status constant order: 0 hides progress and handles the response, 1 only
            // hides it, and 2 shows it.
            int ordinal = resource.status.ordinal();
            View view = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        View fragmentView = fragment.getView();
                        ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progres) : view)).setVisibility(0);
                    }
                } else {
                    View fragmentView = fragment.getView();
                    ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progres) : view)).setVisibility(8);
                }
            } else {
                View fragmentView = fragment.getView();
                ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progres) : view)).setVisibility(8);
                ApiResponse response = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                // A null or non-200 status only shows getError, and the user stays on the form.
                if (status == null || status.intValue() != 200) {
                    Toast.makeText(fragment.requireContext(), ((ApiResponse) resource.data).getError(), 1).show();
                } else {
                    Toast.makeText(fragment.requireContext(), ((ApiResponse) resource.data).getMsg(), 1).show();
                    Intent intent = new Intent(fragment.getActivity(), VerifyPhonePage.class);
                    intent.putExtra("phone", fragment.getPhone());
                    // is_register is false here, while the login and register paths pass true.
                    intent.putExtra("is_register", false);
                    fragment.startActivity(intent);
                    // The host activity is finished, so back navigation does not return to this
                    // form.
                    fragment.requireActivity().finish();
                }
            }
        }
    }

    public PhoneVerifyObserver(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
