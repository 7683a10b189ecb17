/*
 * Bottom dialog that collects a star rating and a written comment. RatingChangeListener copies
 * each bar change into the public rating field, and RateSubmitListener reads that field together
 * with the comment on confirm. Back presses and outside taps cannot cancel it; the confirm button
 * dismisses it once a comment is written.
 */
package app.orders.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;

import com.prirara.wafierplus.R;
import kotlin.jvm.internal.Intrinsics;

public final class RateDriverDialog extends Dialog {
    /**
     * Stays 0.0 until the bar reports a change, so an untouched bar submits 0.0.
     */
    public float rating;

    public RateDriverDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // FEATURE_NO_TITLE, requested before setContentView as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.BOTTOM);
        // Full width at the bottom and only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setTitle((CharSequence) null);
        setCancelable(false);
        setContentView(R.layout.dialog_rate_driver);
        ((RatingBar) findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        ((Button) findViewById(R.id.btnConfirm)).setOnClickListener(new RateSubmitListener(this, context));
    }
}
