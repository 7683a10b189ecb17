// Stand-in for JPTabBar's listener (com.jpeng:JPTabBar, not served), under the method names its callers use.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    /** Told that the tab at index is selected (onTabSelect). */
    void y(int index);

    /** Asked before a click selects the tab at index; true keeps the current tab (onInterruptSelect). */
    boolean k(int index);
}
