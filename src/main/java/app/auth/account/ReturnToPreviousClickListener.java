package app.auth.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnToPreviousClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initialPosition = RegisterFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Uses the host activity's fragment manager, so the activity-level stack is affected, not
        // this fragment's children.
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public ReturnToPreviousClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
