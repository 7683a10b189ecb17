package app.auth.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirara.wafierplus.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

/**
 * Swaps mainContent for the forget-password form through the host activity's fragment manager.
 */
public final class ReplaceMainContentClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initialPosition = LoginFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Each click creates a new ForgetPasswordFragment, so input from an earlier visit is not
        // kept.
        transaction.replace(R.id.mainContent, new ForgetPasswordFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public ReplaceMainContentClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
