/*
 * Closes the given dialog and opens the walkthrough screen on top of a cleared back stack. The
 * context passed in is started from and then finished.
 */
package app.network.resource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;

public final class WalkThroughClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, WalkThroughActivity.class);
        // CLEAR_TOP removes any activities above an existing walkthrough instance instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The context must be an Activity: the cast that follows finishes it, and any other
        // context type fails that cast after the walkthrough has already been started.
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public WalkThroughClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
