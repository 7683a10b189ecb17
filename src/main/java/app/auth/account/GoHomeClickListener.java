package app.auth.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirara.wafierplus.ui.home.HomePage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class GoHomeClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initialPosition = LoginFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Opens HomePage without storing any session values, then finishes the host activity so
        // back does not return to login.
        AnkoInternals.internalStartActivity(activity, HomePage.class, new kotlin.Pair[0]);
        fragment.requireActivity().finish();
    }

    public GoHomeClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
