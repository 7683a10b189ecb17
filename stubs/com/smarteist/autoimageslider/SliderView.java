// Stand-in for smarteist SliderView (com.github.smarteist:autoimageslider, not served): a pager showing the
// pages of its SliderViewAdapter that, once startAutoCycle() is called, moves on every scrollTimeInSec seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout implements Runnable {
    /** Posts the auto cycle's steps; mHandler.removeCallbacks(sliderView) stops it. */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private SliderAnimations sliderTransformAnimation;
    private int autoCycleDirection;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private int scrollTimeInSec = 2;
    private boolean forward = true;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    /** Starts the auto cycle. */
    public void startAutoCycle() {
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    /** One step of the auto cycle: direction 0 moves right, 1 left, 2 back and forth. */
    @Override
    public void run() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int current = pager.getCurrentItem();
        if (count > 1) {
            int next;
            if (autoCycleDirection == 1) {
                next = current == 0 ? count - 1 : current - 1;
            } else if (autoCycleDirection == 2) {
                if (current == count - 1 || current == 0) {
                    forward = current == 0;
                }
                next = forward ? current + 1 : current - 1;
            } else {
                next = (current + 1) % count;
            }
            pager.setCurrentItem(next, true);
        }
        mHandler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    /** Kept for callers: the stand-in transforms no page. */
    public SliderAnimations getSliderTransformAnimation() {
        return sliderTransformAnimation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        sliderTransformAnimation = animation;
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    /** Kept for callers: the stand-in draws no page indicator. */
    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public int getIndicatorUnselectedColor() {
        return indicatorUnselectedColor;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }
}
