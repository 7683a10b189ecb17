package app.home.actions;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import c.x.c.j_2;

import java.util.ArrayList;

/**
 * Pages come from the fragments list, which starts empty, so the pager shows nothing until it is
 * filled.
 */
public final class FragmentListAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentListAdapter(g.m.b.z fragmentManager, g.p.j_2 lifecycle) {
        super(fragmentManager, lifecycle);
        j_2.e(fragmentManager, "fragmentManager");
        j_2.e(lifecycle, "lifecycle");
        fragments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
