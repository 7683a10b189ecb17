package app.auth.account;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class RememberToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        RegisterFragment fragment = this.fragment;
        int initialPosition = RegisterFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Copies the checkbox state into termsAccepted on every change. Nothing else is checked
        // here.
        fragment.termsAccepted = checked;
    }

    public RememberToggleListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
