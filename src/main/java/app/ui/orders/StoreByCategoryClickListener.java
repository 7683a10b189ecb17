package app.ui.orders;

import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.ui.store.StoreByCategory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the store-by-category screen with a plain intent. No extras are passed, so this click
 * gives that screen no category.
 */
public final class StoreByCategoryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public StoreByCategoryClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        String tag = HomeFragment.TAG;

        Intrinsics.checkNotNullParameter(homeFragment, "this$0");

        homeFragment.startActivity(new Intent(homeFragment.requireContext(), StoreByCategory.class));
    }
}
