/*
 * Animates a view group's height. On each frame it copies the animator's current int value into
 * the container's layout params and reassigns them, so the container lays out again.
 */
package app.checkout.form;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final ViewGroup container;

    public HeightAnimatorListener(ValueAnimator animator, ViewGroup container) {
        this.animator = animator;
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int animator.
        int value = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = value;
        container.setLayoutParams(params);
    }
}
