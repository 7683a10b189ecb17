/*
 * Opens the Profile activity from the More screen with no intent extras.
 */
package app.ui.orders;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirara.wafierplus.ui.morepages.Profile;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ProfileClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public ProfileClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // requireActivity throws IllegalStateException when the fragment is detached.
        // checkNotNullExpressionValue then guards the result before the launch.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        AnkoInternals.internalStartActivity(activity, Profile.class, new Pair[0]);
    }
}
