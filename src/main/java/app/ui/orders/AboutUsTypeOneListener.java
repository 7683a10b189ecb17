/*
 * Opens the About Us screen after saving "1" under the Hawk key "typ". The two About Us listeners
 * are identical except for the value they write.
 */
package app.ui.orders;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirara.wafierplus.ui.morepages.AboutUsPage;
import com.orhanobut.hawk.Hawk;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AboutUsTypeOneListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public AboutUsTypeOneListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The value is written before the activity starts, so it is already in Hawk when
        // AboutUsPage opens.
        Hawk.put("typ", "1");
        FragmentActivity activity = fragment.requireActivity();

        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AnkoInternals.internalStartActivity(activity, AboutUsPage.class, new Pair[0]);
    }
}
