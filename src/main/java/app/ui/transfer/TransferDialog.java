/*
 * Builds a title-less dialog centered in its window at full width. The window background is
 * transparent, so only the layout's own drawing shows. The dialog inflates the transfer layout and
 * hands its create button to PinConfirmClickListener, passing the dialog and its context.
 */
package app.ui.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;

public final class TransferDialog extends Dialog {

    public TransferDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        // Width fills the screen and height wraps the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTitle(null);
        setContentView(R.layout.transefer);

        final Button button = (Button) findViewById(R.id.btn_create);
        button.setOnClickListener(new PinConfirmClickListener(this, context));

    }
}
