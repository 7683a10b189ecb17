/*
 * Click handler for a RegisterFragment control that pops the host activity's fragment back stack,
 * showing the fragment that was there before.
 */
package app.auth.account;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public CancelClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
