/*
 * Click handler on the login screen that replaces the mainContent container with a new
 * ForgetPasswordFragment on every click.
 */
package app.auth.account;

import android.view.View;

import com.prirara.wafierplus.R;

import androidx.fragment.app.FragmentManager;

public final class ReplaceMainContentClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.mainContent, new ForgetPasswordFragment());
        // DismissFragmentClickListener pops this back-stack entry to bring the previous fragment
        // back. Without it that pop would have nothing to undo.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public ReplaceMainContentClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
