/*
 * Opens the StoreByCategory activity from HomeFragment with a plain explicit Intent that has no
 * extras.
 */
package app.ui.orders;

import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.ui.store.StoreByCategory;

public final class StoreByCategoryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public StoreByCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {


        // The fragment's startActivity is used, and the Intent is built from requireContext, which
        // throws when the fragment is detached.
        fragment.startActivity(new Intent(fragment.requireContext(), StoreByCategory.class));
    }
}
