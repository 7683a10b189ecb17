/*
 * Runnable that shows a CardBrandSelectionLayout with the opp_show_view animation, but only when r
 * already has an adapter; otherwise it does nothing.
 */
package app.checkout.form;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.CardBrandSelectionLayout;

public final class BrandLayoutShowRunnable implements Runnable {
    public final CardBrandSelectionLayout layout;

    public BrandLayoutShowRunnable(CardBrandSelectionLayout cardBrandSelectionLayout) {
        this.layout = cardBrandSelectionLayout;
    }

    @Override
    public final void run() {
        if (layout.r.getAdapter() != null) {
            layout.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.opp_show_view);
            // A fixed 200 ms, replacing whatever duration the animation resource sets.
            loadAnimation.setDuration(200);
            layout.startAnimation(loadAnimation);
            // Rows are refreshed once the layout is visible.
            layout.r.getAdapter().notifyDataSetChanged();
        }
    }
}
