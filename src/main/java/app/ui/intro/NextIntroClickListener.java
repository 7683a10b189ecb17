/*
 * Moves the intro pager forward one page per click, keeping the page index in the fragment's
 * currentPage. On page 2, the last, it also replaces mainContent with LoginFragment and stores
 * FirstTime as false in Hawk. It then still increments currentPage and moves the pager as on any
 * other click.
 */
package app.ui.intro;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.auth.account.LoginFragment;

import com.orhanobut.hawk.Hawk;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.prirara.wafierplus.R;

import kotlin.jvm.internal.Intrinsics;

public final class NextIntroClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // leaving the last page opens the login screen
        if (intro.currentPage == 2 && intro.getActivity() != null) {
            // requireActivity() cannot throw here, because getActivity() was checked for non-null
            // just above.
            FragmentManager supportFragmentManager = intro.requireActivity().getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.mainContent, new LoginFragment());
            transaction.commit();
            // This is the same flag the skip button sets.
            Hawk.put("FirstTime", Boolean.FALSE);
        }
        // The index comes from currentPage, not from the pager, so the two must agree for the
        // last-page check to fire.
        intro.currentPage = intro.currentPage + 1;
        View rootView = intro.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ((RtlViewPager) rootView.findViewById(R.id.viewPager)).setCurrentItem(intro.currentPage, true);
    }

    public NextIntroClickListener(IntroViewPagerFragment introViewPagerFragment) {
        this.intro = introViewPagerFragment;
    }

    public final IntroViewPagerFragment intro;
}
