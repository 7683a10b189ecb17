package app.auth.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirara.wafierplus.ui.home.HomePage;

import c.x.c.j_2;

public final class GoHomeClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initialPosition = LoginFragment.initialPosition;
        j_2.e(fragment, "this$0");
        g.m.b.m_2 activity = fragment.requireActivity();
        j_2.d(activity, "requireActivity()");
        // Opens HomePage without storing any session values, then finishes the host activity so
        // back does not return to login.
        p.a.a.b.a.b(activity, HomePage.class, new c.j_2[0]);
        fragment.requireActivity().finish();
    }

    public GoHomeClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
