// Stand-in for JPTabBar's exception (com.jpeng:JPTabBar, not served): thrown for a tab index out of range.
package com.jpeng.jptabbar;

public class TabException extends RuntimeException {
    public TabException(String message) {
        super(message);
    }
}
