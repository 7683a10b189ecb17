/*
 * Copies a CompoundButton's checked state into RegisterFragment.termsAccepted on every change, so
 * the field matches the last toggle.
 */
package app.auth.account;

import android.widget.CompoundButton;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.termsAccepted = checked;
    }

    public TermsCheckedListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
