/*
 * Copies every rating change, whether made by the user or set in code, into the dialog's rating
 * field for RateSubmitListener to read on confirm.
 */
package app.orders.listeners;

import android.widget.RatingBar;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDriverDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
        dialog.rating = rating;
    }

    public RatingChangeListener(RateDriverDialog dialog) {
        this.dialog = dialog;
    }
}
