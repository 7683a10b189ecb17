package app.auth.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.Resource;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;
import com.prirara.wafierplus.ui.home.HomePage;

/**
 * Handles the login request state. It covers the progress bar, error toasts, phone verification on
 * status 405, and storing session values on status 200.
 */
public final class AuthResultObserver implements androidx.lifecycle.Observer {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LoginFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        int initialPosition = LoginFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource != null) {
            // Relies on status constant order: 0 hides progress and reads the response, 1 only
            // hides it, and 2 shows it.
            int ordinal = resource.status.ordinal();
            View view = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        View fragmentView = fragment.getView();
                        ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.proress) : view)).setVisibility(0);
                    }
                } else {
                    View fragmentView = fragment.getView();
                    ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.proress) : view)).setVisibility(8);
                }
            } else {
                View fragmentView = fragment.getView();
                ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.proress) : view)).setVisibility(8);
                ApiResponse response = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer errorStatus = ((ApiResponse) resource.data).getStatus();
                    // Status 405 opens VerifyPhonePage with is_register true and finishes the
                    // activity. The error toast below is still shown afterwards.
                    if (errorStatus != null && errorStatus.intValue() == 405) {
                        Intent intent = new Intent(fragment.getActivity(), VerifyPhonePage.class);
                        intent.putExtra("phone", fragment.getPhone());
                        intent.putExtra("is_register", true);
                        fragment.startActivity(intent);
                        fragment.requireActivity().finish();
                    }
                    // The toast uses getError and falls back to getMsg when the error is null.
                    String error = ((ApiResponse) resource.data).getError();
                    Toast.makeText(fragment.requireContext(),
                            error == null ? ((ApiResponse) resource.data).getMsg() : ((ApiResponse) resource.data).getError(), 1)
                            .show();
                } else {
                    Toast.makeText(fragment.requireContext(), ((ApiResponse) resource.data).getMsg(), 1).show();
                    // "user" and "accessToken" go to Hawk.put before HomePage opens. SplashRunnable
                    // treats any non-empty accessToken as a reason to open HomePage.
                    Hawk.put("user", ((ApiResponse) resource.data).getData());
                    Hawk.put("accessToken", ((ApiResponse) resource.data).getToken());
                    fragment.startActivity(new Intent(fragment.getActivity(), HomePage.class));
                    fragment.requireActivity().finish();
                }
            }
        }
    }

    public AuthResultObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
