/*
 * Reacts to each login Resource update: LOADING shows the proress panel, ERROR hides it, and
 * SUCCESS hides it and then branches on the ApiResponse status code. A 200 stores the returned
 * user and token, opens HomePage and finishes the host activity. Any other or missing code shows a
 * toast, and a 405 first sends the fragment's phone to VerifyPhonePage in registration mode. The
 * held LoginFragment supplies the view, context, phone and activity that every branch uses.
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
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;
import com.prirara.wafierplus.ui.home.HomePage;

public final class AuthResultObserver implements androidx.lifecycle.Observer {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // A null update is ignored, and any non-null value must be a Resource or the cast throws.
        Resource resource = (Resource) o;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        View fragmentView = fragment.getView();
                        ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.proress) : null)).setVisibility(View.VISIBLE);
                    }
                } else {
                    View fragmentView = fragment.getView();
                    ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.proress) : null)).setVisibility(View.GONE);
                }
            } else {
                View fragmentView = fragment.getView();
                ((LinearLayout) (fragmentView != null ? fragmentView.findViewById(R.id.proress) : null)).setVisibility(View.GONE);
                ApiResponse response = (ApiResponse) resource.data;
                // On SUCCESS the payload must be present, because checkNotNull throws on null data
                // before any status is read.
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                // A null status counts as failure just like any code other than 200, so 500 and
                // 405 both take this branch.
                if (status == null || status.intValue() != 200) {
                    Integer errorStatus = ((ApiResponse) resource.data).getStatus();
                    // A 405 opens VerifyPhonePage with is_register true and finishes the host
                    // activity, but the toast below still shows afterwards.
                    if (errorStatus != null && errorStatus.intValue() == 405) {
                        Intent intent = new Intent(fragment.getActivity(), VerifyPhonePage.class);
                        intent.putExtra("phone", fragment.getPhone());
                        intent.putExtra("is_register", true);
                        fragment.startActivity(intent);
                        fragment.requireActivity().finish();
                    }
                    // The toast prefers the error text and falls back to msg when error is null,
                    // so a reply carrying only msg still shows text.
                    String error = ((ApiResponse) resource.data).getError();
                    Toast.makeText(fragment.requireContext(),
                            error == null ? response.getMsg() : response.getError(), Toast.LENGTH_LONG)
                            .show();
                } else {
                    Toast.makeText(fragment.requireContext(), response.getMsg(), Toast.LENGTH_LONG).show();
                    // "user" and "accessToken" go to Hawk.put before HomePage opens. SplashRunnable
                    // treats any non-empty accessToken as a reason to open HomePage.
                    Hawk.put("user", ((ApiResponse) resource.data).getData());
                    Hawk.put("accessToken", ((ApiResponse) resource.data).getToken());
                    // Finishing right after startActivity means Back from HomePage does not return
                    // to the login screen.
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
