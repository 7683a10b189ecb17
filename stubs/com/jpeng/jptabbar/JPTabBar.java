// Stand-in for JPTabBar (com.jpeng:JPTabBar, not served): a row of tabs with titles and normal/selected
// icons around a middle view, telling its listener which tab is selected. Callers set the fields directly.
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class JPTabBar extends LinearLayout {
    /** The tab titles. */
    public String[] mTitles;
    /** The tabs' normal icons. */
    public int[] mNormalIcons;
    /** The tabs' selected icons. */
    public int[] mSelectedIcons;
    /** The tabs, made by initFromAttribute(). */
    public JPTabItem[] mJPTabItems;
    private final View middleView;
    private OnTabSelectListener listener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        middleView = new View(context);
    }

    /** Makes one tab per title, with the middle view between the two halves, and selects the first. */
    public void initFromAttribute() {
        removeAllViews();
        mJPTabItems = new JPTabItem[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            if (i == mTitles.length / 2) {
                addView(middleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            mJPTabItems[i] = new JPTabItem(getContext(), this, i);
            mJPTabItems[i].setTitle(mTitles[i]);
            mJPTabItems[i].setNormalIcon(mNormalIcons[i]);
            mJPTabItems[i].setSelectIcon(mSelectedIcons[i]);
            mJPTabItems[i].mark(i == 0);
            addView(mJPTabItems[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Selects the tab at index and tells the listener. */
    public void setSelectTab(int index) {
        if (mJPTabItems == null || index < 0 || index >= mJPTabItems.length) {
            throw new TabException("invalid position parameter");
        }
        for (int i = 0; i < mJPTabItems.length; i++) {
            mJPTabItems[i].mark(i == index);
        }
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    void onTabClick(int index) {
        if (listener == null || !listener.onInterruptSelect(index)) {
            setSelectTab(index);
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public View getMiddleView() {
        return middleView;
    }

    public void setTabTypeFace(Typeface typeface) {
        if (mJPTabItems != null) {
            for (JPTabItem item : mJPTabItems) {
                item.setTypeface(typeface);
            }
        }
    }

    /** The stand-in draws no colour gradient. */
    public void setGradientEnable(boolean enable) {
    }

    /** The stand-in animates no page change. */
    public void setPageAnimateEnable(boolean enable) {
    }
}
