// Stand-in for JPTabBar (com.jpeng:JPTabBar, not served): a row of tabs with titles and normal/selected
// icons around a middle view, telling its listener which tab is selected. Fields keep the names callers use.
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class JPTabBar extends LinearLayout {
    /** The tab titles (mTitles). */
    public String[] t;
    /** The tabs' normal icons (mNormalIcons). */
    public int[] u;
    /** The tabs' selected icons (mSelectedIcons). */
    public int[] v;
    /** The tabs, made by e() (mJPTabItems). */
    public JPTabItem[] w;
    private final View middleView;
    private OnTabSelectListener listener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        middleView = new View(context);
    }

    /** Makes one tab per title, with the middle view between the two halves, and selects the first. */
    public void e() {
        removeAllViews();
        w = new JPTabItem[t.length];
        for (int i = 0; i < t.length; i++) {
            if (i == t.length / 2) {
                addView(middleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            w[i] = new JPTabItem(getContext(), this, i);
            w[i].setTitle(t[i]);
            w[i].setNormalIcon(u[i]);
            w[i].setSelectIcon(v[i]);
            w[i].mark(i == 0);
            addView(w[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Selects the tab at index and tells the listener. */
    public void setSelectTab(int index) {
        if (w == null || index < 0 || index >= w.length) {
            throw new TabException("invalid position parameter");
        }
        for (int i = 0; i < w.length; i++) {
            w[i].mark(i == index);
        }
        if (listener != null) {
            listener.y(index);
        }
    }

    void onTabClick(int index) {
        if (listener == null || !listener.k(index)) {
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
        if (w != null) {
            for (JPTabItem item : w) {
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
