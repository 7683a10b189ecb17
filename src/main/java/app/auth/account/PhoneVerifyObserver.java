/*
 * Observes the Resource stream behind the request made from ForgetPasswordFragment. LOADING shows
 * the progres panel and ERROR hides it, while SUCCESS hides it and checks the ApiResponse status.
 * On 200 it shows the message, opens VerifyPhonePage for the fragment's phone with is_register
 * false, and finishes the host activity. Any other or missing status only shows the error text and
 * leaves the fragment in place.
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

public final class PhoneVerifyObserver implements androidx.lifecycle.Observer {
    public final ForgetPasswordFragment fragment;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        View fragmentView = fragment.getView();
                        ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progres) : null)).setVisibility(View.VISIBLE);
                    }
                } else {
                    View fragmentView = fragment.getView();
                    ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progres) : null)).setVisibility(View.GONE);
                }
            } else {
                View fragmentView = fragment.getView();
                ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.progres) : null)).setVisibility(View.GONE);
                ApiResponse response = (ApiResponse) resource.data;
                // A SUCCESS without a payload throws here instead of reaching the status check.
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Toast.makeText(fragment.requireContext(), response.getError(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(fragment.requireContext(), response.getMsg(), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(fragment.getActivity(), VerifyPhonePage.class);
                    intent.putExtra("phone", fragment.getPhone());
                    // Sending false sets this path apart from the login and registration
                    // observers, which pass is_register true.
                    intent.putExtra("is_register", false);
                    fragment.startActivity(intent);
                    // Finishing after startActivity means Back from the verification screen does
                    // not return to this activity.
                    fragment.requireActivity().finish();
                }
            }
        }
    }

    public PhoneVerifyObserver(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
