/*
 * PaymentFragmentNavigator.animateHeight attaches this listener to each height animation. Every
 * update writes the animator's current int value as the navigator's container height and reassigns
 * the layout params to trigger layout.
 */
package app.checkout.form;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class HeightAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final PaymentFragmentNavigator navigator;
    private final ValueAnimator animator;

    HeightAnimatorUpdater(PaymentFragmentNavigator navigator, ValueAnimator animator) {
        this.navigator = navigator;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) this.animator.getAnimatedValue();
        ViewGroup.LayoutParams params = this.navigator.container.getLayoutParams();
        params.height = height;
        this.navigator.container.setLayoutParams(params);
    }
}
