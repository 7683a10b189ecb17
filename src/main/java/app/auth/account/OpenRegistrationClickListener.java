package app.auth.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirara.wafierplus.R;

import c.x.c.j_2;

import g.m.b.z;

/**
 * Swaps mainContent for the registration form through the host activity's fragment manager.
 */
public final class OpenRegistrationClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initialPosition = LoginFragment.initialPosition;
        j_2.e(fragment, "this$0");
        z supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        g.m.b.a transaction = new g.m.b.a(supportFragmentManager);
        // Each click creates a new RegisterFragment, so input from an earlier visit is not kept.
        transaction.k(R.id.mainContent, new RegisterFragment());
        transaction.d(null);
        transaction.e();
    }

    public OpenRegistrationClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
