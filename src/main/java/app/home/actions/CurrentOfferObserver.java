/*
 * Shows the offer returned by the server in a single OfferDialog kept on HomePage. A success reply
 * with status 200 stores its OfferDriver in the static HomePage.selectedOffer. If
 * homePage.offerDialog already exists, it is shown again and handed the offer through
 * OfferDialog's static offerListener; otherwise it is created, shown and styled. Loading replies
 * change nothing here, errors hide progress_ofers, and other statuses only show the message.
 */
package app.home.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.orders.listeners.OfferDialog;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.OfferDriver;
import com.prirara.wafierplus.ui.home.HomePage;
import androidx.lifecycle.Observer;

public final class CurrentOfferObserver implements Observer<Resource> {
    public final HomePage homePage;

    public CurrentOfferObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource resource) {
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                // Unlike the other HomePage observers here, this one never shows the spinner for a
                // loading reply.
                if (resource.status == LoadStatus.ERROR) {
                    ((LinearLayout) UiHelper.logAndFindView(resource.message, "error", homePage, R.id.progress_ofers)).setVisibility(View.GONE);
                }
                return;
            }
            Intrinsics.checkNotNull(resource.data);
            Integer status = ((ApiResponse) resource.data).getStatus();
            // A missing status counts as failure, so the message is shown and the stored offer
            // stays unchanged.
            if (status == null || status.intValue() != 200) {
                Toast.makeText(homePage, ((ApiResponse) resource.data).getMsg(), 1).show();
                return;
            }
            Object data = ((ApiResponse) resource.data).getData();
            Intrinsics.checkNotNull(data);
            // A null success payload throws before the cast, and one of another type throws
            // ClassCastException.
            OfferDriver offerDriver = (OfferDriver) data;
            Intrinsics.checkNotNullParameter(offerDriver, "<set-?>");
            HomePage.selectedOffer = offerDriver;
            Log.e("ghhh", "ah,yyyyyy,,ed");
            Dialog dialog = homePage.offerDialog;
            // A dialog that exists is shown again if it was dismissed ("Other offer" dismisses it
            // before asking for the next offer), then refreshed.
            if (dialog != null) {
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                // an open dialog is updated in place
                if (dialog.isShowing()) {
                    Log.e("fggg", "shooing");
                    // offerListener is null until some code assigns it; in that case this throws
                    // UninitializedPropertyAccessException instead of skipping the update.
                    OfferDialog.OfferListener offerListener = OfferDialog.offerListener;
                    if (offerListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updateData");
                        throw null;
                    }
                    OfferDriver currentOffer = HomePage.selectedOffer;
                    if (currentOffer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offerDriver");
                        throw null;
                    }
                    // The dialog receives the offer just stored, so selectedOffer and the dialog's
                    // contents agree.
                    offerListener.onOfferLoaded(currentOffer);
                }
            } else {
                OfferDriver currentOffer = HomePage.selectedOffer;
                if (currentOffer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offerDriver");
                    throw null;
                }
                // The dialog is created once and kept in offerDialog, so later responses take
                // the branch above.
                homePage.offerDialog = new OfferDialog(homePage, currentOffer);
                Dialog dialog2 = homePage.offerDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.show();
                // A transparent ColorDrawable inset by 16 pixels on each side becomes the window
                // background, leaving a clear margin around the dialog.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 16);
                Dialog dialog3 = homePage.offerDialog;
                Intrinsics.checkNotNull(dialog3);
                Window window = dialog3.getWindow();
                Intrinsics.checkNotNull(window);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height
                // fitted to the content.
                window.setLayout(-1, -2);
                Dialog dialog4 = homePage.offerDialog;
                Intrinsics.checkNotNull(dialog4);
                Window window2 = dialog4.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawable(insetDrawable);
                // Gravity 17 is Gravity.CENTER, which centres the dialog on the screen.
                window.setGravity(17);
            }
            Log.e("ghhh", "ah,,,ed");
        }
    }
}
