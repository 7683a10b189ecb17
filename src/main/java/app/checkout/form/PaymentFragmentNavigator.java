/*
 * Swaps fragments inside the activity's R.id.container and animates that container's height to
 * match. BrandFragment and CardFragment get 60% of the screen height, and any other fragment gets
 * the full height. Both heights are measured once in the constructor. showFragment reads the
 * container height before committing, so the animation starts from the previous fragment's size,
 * or 0 if there was none.
 */
package app.checkout.form;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirara.wafierplus.R;

public class PaymentFragmentNavigator {

    public final FragmentActivity activity;
    public final View container;
    public final int partialHeight;
    public final int screenHeight;
    public final FragmentManager fragmentManager;

    public boolean expanded = false;

    public PaymentFragmentNavigator(FragmentActivity activity) {
        int heightPixels;
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.container = activity.findViewById(R.id.container);

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            heightPixels = displayMetrics.heightPixels;
        } else {
            // Without a WindowManager both heights are 0, so every animation targets 0.
            heightPixels = 0;
        }

        this.screenHeight = heightPixels;
        // For example, a 2000 px screen gives partialHeight 1200.
        this.partialHeight = (int) (((double) heightPixels * 60.0d) / 100.0d);
    }

    public final void animateHeight(int startHeight, int endHeight) {
        // Nothing is animated when the container already has the target height. The start value
        // comes from the caller.
        if (this.container.getHeight() != endHeight) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
            valueAnimator.addUpdateListener(new HeightAnimatorUpdater(this, valueAnimator));
            valueAnimator.setDuration(500);
            // Started through runOnUiThread so calls from any thread reach the animator on the
            // main thread.
            this.activity.runOnUiThread(() -> valueAnimator.start());
        }
    }

    public boolean hasFragment() {
        return this.currentFragment() != null;
    }

    public Fragment currentFragment() {
        return this.fragmentManager.findFragmentById(R.id.container);
    }

    public void showFragment(Fragment fragment) {
        int containerHeight;
        if (hasFragment()) {
            containerHeight = container.getHeight();
        } else {
            containerHeight = 0;
        }

        // CardFragment transactions still go onto the back stack, only without a name, so
        // popBackStack by name cannot target them.
        boolean noBackStack = fragment instanceof CardFragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setCustomAnimations(R.anim.opp_fragment_in, R.anim.opp_fragment_out, 0, 0);
        transaction.addToBackStack(noBackStack ? null : fragment.getClass().getName());
        // commit is asynchronous, so the height animation runs alongside the fragment transition.
        transaction.commit();
        animateForFragment(fragment.getClass().getName(), containerHeight);
    }

    public final void animateForFragment(String toClass, int height) {

        boolean expandBottomSheet = !toClass.equals(BrandFragment.class.getName())
                && !toClass.equals(CardFragment.class.getName());
        animateHeight(height,
                expandBottomSheet
                        ? this.screenHeight
                        : this.partialHeight);
    }
}
