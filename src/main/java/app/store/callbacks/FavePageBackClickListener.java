/*
 * Click handler that finishes the FavePage activity it was built with, leaving that screen
 * whichever view was clicked.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.FavePage;

public final class FavePageBackClickListener implements View.OnClickListener {
    public final FavePage favePage;

    @Override
    public final void onClick(View view) {
        favePage.finish();
    }

    public FavePageBackClickListener(FavePage favePage) {
        this.favePage = favePage;
    }
}
