package app.store.callbacks;

import android.app.Activity;
import android.view.View;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.store.FavePage;

/**
 * Back button handler that only finishes the FavePage activity. The clicked view is not used.
 */
public final class FavePageBackClickListener implements View.OnClickListener {
    public final FavePage favePage;

    @Override
    public final void onClick(View view) {
        Activity this$0 = favePage;
        FavePage.FaveChangeListener faveChangeListener = FavePage.faveChangeListener;
        j_2.e(this$0, "this$0");
        this$0.finish();
    }

    public FavePageBackClickListener(FavePage favePage) {
        this.favePage = favePage;
    }
}
