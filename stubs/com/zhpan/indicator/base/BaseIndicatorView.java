// Stand-in for zhpan's indicator base (com.zhpan.indicator, not served): follows a ViewPager's page count
// and selected page.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Reads a ViewPager's page count and current page once in setupWithViewPager; after that, only
 * onPageSelected moves the selection, and scroll callbacks do nothing.
 */
public abstract class BaseIndicatorView extends View implements ViewPager.OnPageChangeListener {
    protected int pageSize;
    protected int currentPosition;

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        pageSize = adapter == null ? 0 : adapter.getCount();
        currentPosition = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
