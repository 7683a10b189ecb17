/*
 * Keeps the home page tab bar in step with the current page: when HomePage reports a new position,
 * the JPTabBar with id tabbar switches to the tab at that index.
 */
package app.home.actions;

import com.jpeng.jptabbar.JPTabBar;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.HomePage;

public final class TabSelectListener implements HomePage.PositionListener {
    public final HomePage homePage;

    public TabSelectListener(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onPositionChanged(final int position) {
        final JPTabBar jpTabBar = homePage.findViewById(R.id.tabbar);
        jpTabBar.setSelectTab(position);
    }
}
