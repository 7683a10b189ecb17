package app.ui.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intro pager adapter. getCount() reports a fixed three pages, which matches the last index 2 used by the
 * Next button.
 */
public final class IntroPagerAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new IntroStoresFragment();
            case 1:
                return new IntroMagicFragment();
            default:
                return new IntroTrackFragment();
        }
    }

    public final int pageCount;

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.pageCount = 3;
    }
}
