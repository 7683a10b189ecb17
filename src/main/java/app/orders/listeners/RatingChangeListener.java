package app.orders.listeners;

import android.widget.RatingBar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies every rating bar change into the dialog's rating field, which RateSubmitListener reads;
 * without it the rating stays 0.0.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDriverDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateDriverDialog rateDriverDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateDriverDialog, "this$0");
        Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
        rateDriverDialog.rating = rating;
    }

    public RatingChangeListener(RateDriverDialog rateDriverDialog) {
        this.dialog = rateDriverDialog;
    }
}
