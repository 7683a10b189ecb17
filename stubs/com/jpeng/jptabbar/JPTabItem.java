// Stand-in for JPTabBar's tab (com.jpeng:JPTabBar, not served): a title over an icon that shows the
// selected icon while the tab is selected.
package com.jpeng.jptabbar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class JPTabItem extends TextView {
    private final JPTabBar bar;
    private final int index;
    private int normalIcon;
    private int selectIcon;

    JPTabItem(Context context, JPTabBar bar, int index) {
        super(context);
        this.bar = bar;
        this.index = index;
        setGravity(Gravity.CENTER);
        setOnClickListener(view -> bar.onTabClick(index));
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setNormalIcon(int icon) {
        normalIcon = icon;
        mark(isSelected());
    }

    public void setSelectIcon(int icon) {
        selectIcon = icon;
        mark(isSelected());
    }

    /** Selecting a tab goes through its bar, which tells the listener. */
    @Override
    public void setSelected(boolean selected) {
        if (selected && bar != null) {
            bar.setSelectTab(index);
        } else {
            mark(selected);
        }
    }

    void mark(boolean selected) {
        super.setSelected(selected);
        setCompoundDrawablesWithIntrinsicBounds(0, selected ? selectIcon : normalIcon, 0, 0);
    }
}
