/*
 * Click handler for ForgetPasswordFragment that pops the latest entry from the host activity's
 * fragment back stack, showing the fragment that was there before.
 */
package app.auth.account;

import android.view.View;

public final class DismissFragmentClickListener implements View.OnClickListener {
    public final ForgetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public DismissFragmentClickListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
