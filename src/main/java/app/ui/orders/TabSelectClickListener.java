/*
 * Stateless click handler, shared through INSTANCE, that asks HomePage's static positionListener
 * to switch to position 1. If that listener has not been set yet, it throws Kotlin's
 * uninitialized-property exception naming selectTap.
 */
package app.ui.orders;

import android.view.View;

import com.prirara.wafierplus.ui.home.HomePage;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final TabSelectClickListener INSTANCE = new TabSelectClickListener();

    @Override
    public final void onClick(View view) {
        HomePage.PositionListener positionListener = HomePage.positionListener;
        if (positionListener != null) {
            positionListener.onPositionChanged(1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectTap");
            throw null;
        }
    }
}
