/*
 * Validates the transfer dialog and submits a transfer. The checks run in order: the current pin
 * must be longer than five characters, et_pin must be non-empty, and et_pinconfrim must parse as a
 * number. The first check that fails sets an error on its field and focuses it. A valid amount
 * within the cached available balance dismisses the dialog and sends the fields to onPinSubmitted
 * under the action "Transfer". A larger amount shows a toast and keeps the dialog open.
 */
package app.ui.transfer;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.MyWallet;

import app.ui.helpers.UiHelper;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class PinConfirmClickListener implements View.OnClickListener {
    public final TransferDialog transferDialog;
    public final Context context;

    public PinConfirmClickListener(TransferDialog transferDialog, Context context) {
        this.transferDialog = transferDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        View invalidField;
        int textLength = UiHelper.getTextLength((EditText) transferDialog.findViewById(R.id.et_pin_current));
        // A pin of five characters fails; six or more passes.
        if (textLength <= 5) {
            ((EditText) transferDialog.findViewById(R.id.et_pin_current)).setError(context.getString(R.string.WalletPin));
            invalidField = transferDialog.findViewById(R.id.et_pin_current);
        } else {
            if (!(UiHelper.getTextLength((EditText) transferDialog.findViewById(R.id.et_pin)) > 0)) {
                ((EditText) transferDialog.findViewById(R.id.et_pin)).setError(context.getString(R.string.EnterWll));
                invalidField = transferDialog.findViewById(R.id.et_pin);
            } else if (StringsKt.toDoubleOrNull(((EditText) transferDialog.findViewById(R.id.et_pinconfrim)).getText().toString()) == null) {
                ((EditText) transferDialog.findViewById(R.id.et_pinconfrim)).setError(context.getString(R.string.EnterAmount));
                invalidField = transferDialog.findViewById(R.id.et_pinconfrim);
            } else {
                double amount = Double.parseDouble(((EditText) transferDialog.findViewById(R.id.et_pinconfrim)).getText().toString());
                Double availableBalance = MyWallet.getWalletActivityModel().getAvailableBalance();
                // An amount equal to the balance is allowed. With a balance of 50.0, an amount of
                // 50 is submitted and 50.01 gets the toast.
                if (amount <= availableBalance) {
                    transferDialog.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    // The map holds the raw field text, not the parsed number, so "050" is sent
                    // exactly as typed.
                    params.put("wallet_id", ((EditText) transferDialog.findViewById(R.id.et_pin)).getText().toString());
                    params.put("transferred_amount", ((EditText) transferDialog.findViewById(R.id.et_pinconfrim)).getText().toString());
                    params.put("wallet_pin", ((EditText) transferDialog.findViewById(R.id.et_pin_current)).getText().toString());
                    MyWallet.getWalletActions().onPinSubmitted("Transfer", params);
                    return;
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(R.string.Pleaerechare), 1).show();
                return;
            }
        }
        // Reached only from the three validation failures.
        invalidField.requestFocus();
    }
}
