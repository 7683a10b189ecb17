// Stand-in for JPTabBar's listener (com.jpeng:JPTabBar, not served): told of tab selections.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    /** Told that the tab at index is selected. */
    void onTabSelect(int index);

    /** Asked before a click selects the tab at index; true keeps the current tab. */
    boolean onInterruptSelect(int index);
}
