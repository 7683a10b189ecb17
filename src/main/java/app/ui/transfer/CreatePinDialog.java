/*
 * Builds the pin dialog from create_pin_dialog as a centered, full-width, content-height window
 * with a transparent background. When the cached wallet model reports an existing pin, it reveals
 * the current-pin field and the forget button. It then wires the forget and create buttons to
 * their listeners.
 */
package app.ui.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.MyWallet;

public final class CreatePinDialog extends Dialog {

    public CreatePinDialog(Context context) {
        super(context);
        // Feature 1 is FEATURE_NO_TITLE. Android requires window features to be requested before
        // setContentView, so this call has to come first.
        requestWindowFeature(1);
        if (getWindow() != null) {
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        // Gravity 17 is CENTER.
        window2.setGravity(17);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        window2.setLayout(-1, -2);
        setTitle(null);
        setContentView(R.layout.create_pin_dialog);
        Boolean hasWalletPin = MyWallet.getWalletActivityModel().getHasWalletPin();
        // A null flag counts as no pin, so both views keep the visibility set in the layout.
        if (Boolean.TRUE.equals(hasWalletPin)) {
            EditText editText = (EditText) findViewById(R.id.et_pin_current);
            editText.setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(R.id.btn_forget);
            textView.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.btn_forget)).setOnClickListener(new ForgetPinClickListener(this));
        ((Button) findViewById(R.id.btn_create)).setOnClickListener(new CreatePinClickListener(this, context));
    }
}
