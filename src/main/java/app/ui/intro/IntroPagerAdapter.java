package app.ui.intro;

import androidx.fragment.app.FragmentManager;

import g.m.b.g0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intro pager adapter. e() reports a fixed three pages, which matches the last index 2 used by the
 * Next button.
 */
public final class IntroPagerAdapter extends g0 {
    @Override
    public int e() {
        return this.pageCount;
    }

    public final int pageCount;

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.e(fm, "fm");
        this.pageCount = 3;
    }
}
