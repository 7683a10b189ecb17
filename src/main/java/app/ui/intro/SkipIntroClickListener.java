/*
 * Skips the rest of the intro on click. It replaces the activity's mainContent with a new
 * LoginFragment and stores FirstTime as false in Hawk, the same steps the Next button takes on the
 * last page.
 */
package app.ui.intro;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.auth.account.LoginFragment;

import com.orhanobut.hawk.Hawk;

import com.prirara.wafierplus.R;

public final class SkipIntroClickListener implements View.OnClickListener {

    public final IntroViewPagerFragment intro;


    @Override
    public final void onClick(View view) {
        // requireActivity() throws IllegalStateException if the fragment is detached; there is no
        // getActivity() check here as in the Next button.
        FragmentManager supportFragmentManager = intro.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.mainContent, new LoginFragment());
        transaction.commit();
        Hawk.put("FirstTime", Boolean.FALSE);
    }


    public SkipIntroClickListener(IntroViewPagerFragment introViewPagerFragment) {
        this.intro = introViewPagerFragment;
    }
}
