/*
 * Starts the ChooseAddress activity for a result with request code 51. The request is made on the
 * hosting activity, so the result goes back there.
 */
package app.ui.orders;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirara.wafierplus.ui.home.ChooseAddress;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ChooseAddressClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ChooseAddressClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();

        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Because the call is made on the activity, its onActivityResult must check request code
        // 51 to handle the chosen address.
        AnkoInternals.internalStartActivityForResult(activity, ChooseAddress.class, 51, new Pair[0]);
    }
}
