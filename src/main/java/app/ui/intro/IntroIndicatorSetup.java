/*
 * Run as a Runnable, this wires the intro fragment's pager and its dot indicator. It installs a
 * three-page IntroPagerAdapter built on the fragment's child FragmentManager and registers the
 * fragment as a page-change listener. It then sets the DrawableIndicator's dot bitmaps, gap and
 * size, and binds the indicator to the same pager. Each read of intro.rootView throws an
 * uninitialized-property exception if the view is unset, so this must run after the fragment's
 * root view exists.
 */
package app.ui.intro;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.prirara.wafierplus.R;
import com.zhpan.indicator.DrawableIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class IntroIndicatorSetup implements Runnable {
    @Override
    public final void run() {
        // The child FragmentManager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        FragmentManager childFragmentManager = intro.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(childFragmentManager);
        View rootView = intro.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        RtlViewPager rtlViewPager = (RtlViewPager) rootView.findViewById(R.id.viewPager);
        Intrinsics.checkNotNull(rtlViewPager);
        rtlViewPager.setAdapter(introPagerAdapter);
        // The fragment itself gets page changes, alongside the indicator bound at the end.
        rtlViewPager.addOnPageChangeListener(intro);

        // d14 in pixels. The same value is passed four times to DrawableIndicator.IndicatorSize below.
        int dotSize = intro.getResources().getDimensionPixelOffset(R.dimen.d14);
        View rootView2 = intro.rootView;
        if (rootView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        DrawableIndicator drawableIndicator = (DrawableIndicator) rootView2.findViewById(R.id.indicator_view);
        // decode both dot images; where decoding gives nothing, getBitmapFromVectorDrawable() builds the bitmap instead
        drawableIndicator.mNormalBitmap = BitmapFactory.decodeResource(drawableIndicator.getResources(), R.drawable.circle);
        drawableIndicator.mCheckedBitmap = BitmapFactory.decodeResource(drawableIndicator.getResources(), R.drawable.bordercirle);
        if (drawableIndicator.mNormalBitmap == null) {
            Context context = drawableIndicator.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            drawableIndicator.mNormalBitmap = drawableIndicator.getBitmapFromVectorDrawable(context, R.drawable.circle);
            // A bitmap built from a vector drawable is marked not resizable; a decoded bitmap
            // leaves the flag at its prior value.
            drawableIndicator.normalCanResize = false;
        }
        if (drawableIndicator.mCheckedBitmap == null) {
            Context context = drawableIndicator.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            drawableIndicator.mCheckedBitmap = drawableIndicator.getBitmapFromVectorDrawable(context, R.drawable.bordercirle);
            drawableIndicator.checkCanResize = false;
        }


        // Recomputes icon sizes from the new bitmaps; it is called again once mIndicatorSize is
        // set below.
        drawableIndicator.initIconSize();
        drawableIndicator.postInvalidate();
        // getDimensionPixelOffset truncates; for example, if d6 is 6dp on a 2.5x screen, the gap
        // is 15 px.
        int dotGap = intro.getResources().getDimensionPixelOffset(R.dimen.d6);
        DrawableIndicator indicatorView;
        // A negative d6 offset is skipped, leaving mIndicatorPadding at its previous value.
        if (dotGap >= 0) {
            indicatorView = drawableIndicator;
            indicatorView.mIndicatorPadding = dotGap;
            indicatorView.postInvalidate();
        }
        indicatorView = drawableIndicator;
        // For example, if d14 is 14dp on a 3x screen, dotSize is 42, so each of the four sizes is
        // 42 px.
        indicatorView.mIndicatorSize = new DrawableIndicator.IndicatorSize(dotSize, dotSize, dotSize, dotSize);
        indicatorView.initIconSize();
        indicatorView.postInvalidate();
        View rootView3 = intro.rootView;
        if (rootView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The same indicator view is looked up again, typed as BaseIndicatorView, to call
        // setupWithViewPager.
        com.zhpan.indicator.base.BaseIndicatorView baseIndicator = (DrawableIndicator) rootView3.findViewById(R.id.indicator_view);
        View rootView4 = intro.rootView;
        if (rootView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        RtlViewPager viewPager = (RtlViewPager) rootView4.findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "rootView.viewPager");
        // The adapter was attached at the top, so the pager passed here already has its three
        // pages.
        baseIndicator.setupWithViewPager(viewPager);
    }


    public IntroIndicatorSetup(IntroViewPagerFragment introViewPagerFragment) {
        this.intro = introViewPagerFragment;
    }


    public final IntroViewPagerFragment  intro;
}
