package app.ui.intro;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.auth.account.LoginFragment;

import b.t.a.g_2;

import com.prirara.wafierplus.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Skip button: swaps the intro for the login screen from any page.
 */
public final class SkipIntroClickListener implements View.OnClickListener {

    public final IntroViewPagerFragment intro;


    @Override
    public final void onClick(View view) {
        SkipIntroClickListener skipIntroClickListener = this;
        Fragment fragment = skipIntroClickListener.intro;
        int i = IntroViewPagerFragment.initialPosition;
        Intrinsics.e(fragment, "this$0");
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        g.m.b.a transaction = new g.m.b.a(supportFragmentManager);
        transaction.k(R.id.mainContent, new LoginFragment());
        transaction.e();
        // This runs on every skip and clears the same "FirstTime" key as the Next button on the
        // last page.
        g_2.d("FirstTime", Boolean.FALSE);
    }


    public SkipIntroClickListener(IntroViewPagerFragment introViewPagerFragment) {
        this.intro = introViewPagerFragment;
    }
}
