package app.checkout.form;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.CardBrandSelectionLayout;

/**
 * Shows the card-brand selection layout with an animation, but only once r has an adapter.
 */
public final class BrandLayoutShowRunnable implements Runnable {
    public final CardBrandSelectionLayout layout;

    public BrandLayoutShowRunnable(CardBrandSelectionLayout cardBrandSelectionLayout) {
        this.layout = cardBrandSelectionLayout;
    }

    @Override
    public final void run() {
        CardBrandSelectionLayout cardBrandSelectionLayout = this.layout;
        // Without an adapter nothing happens, and the layout keeps whatever visibility it had.
        if (cardBrandSelectionLayout.r.getAdapter() != null) {
            cardBrandSelectionLayout.setVisibility(0);
            Animation loadAnimation = AnimationUtils.loadAnimation(cardBrandSelectionLayout.getContext(), R.anim.opp_show_view);
            // 200 ms replaces any duration set in the animation resource.
            loadAnimation.setDuration(200);
            cardBrandSelectionLayout.startAnimation(loadAnimation);
            cardBrandSelectionLayout.r.getAdapter().notifyDataSetChanged();
        }
    }
}
