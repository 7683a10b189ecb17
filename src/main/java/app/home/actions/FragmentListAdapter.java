/*
 * ViewPager2 adapter backed by a plain list of fragments that callers fill through the public
 * fragments field. Page count and page content come straight from that list, which starts empty,
 * so the pager has no pages until fragments are added.
 */
package app.home.actions;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        fragments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than a new one; ArrayList.get throws for a
        // position outside 0 to size minus 1.
        return fragments.get(position);
    }
}
