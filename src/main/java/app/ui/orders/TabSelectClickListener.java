package app.ui.orders;

import android.view.View;

import com.prirara.wafierplus.ui.home.HomePage;

/**
 * Shared stateless listener that switches HomePage to tab position 1.
 */
public final class TabSelectClickListener implements View.OnClickListener {
    public static final TabSelectClickListener INSTANCE = new TabSelectClickListener();

    @Override
    public final void onClick(View it) {
        String latitude = HomeFragment.latitude;
        HomePage.HomeHelper homeHelper = HomePage.helper;
        HomePage.PositionListener positionListener = HomePage.positionListener;
        // With no positionListener registered, the click throws instead of doing nothing.
        if (positionListener != null) {
            positionListener.onPositionChanged(1);
        } else {
            c.x.c.j_2.l("selectTap");
            throw null;
        }
    }
}
