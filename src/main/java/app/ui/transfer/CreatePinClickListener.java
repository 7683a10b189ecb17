/*
 * Checks the wallet PIN dialog and passes its values to MyWallet's wallet actions. When the wallet
 * model says a PIN exists, it needs a current PIN and a new PIN of six characters each, and the
 * confirmation must match. It then submits them as "Rest". Otherwise it needs a six-character new
 * PIN that matches its confirmation and submits "Create" with type "create". Only the first
 * failing field gets an error and focus.
 */
package app.ui.transfer;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.MyWallet;

import java.util.HashMap;

public final class CreatePinClickListener implements View.OnClickListener {
    /**
     * Holds the three PIN fields, which are read and marked through this dialog.
     */
    public final CreatePinDialog pinDialog;
    /**
     * Used only to look up error strings.
     */
    public final Context context;

    public CreatePinClickListener(CreatePinDialog pinDialog, Context context) {
        this.pinDialog = pinDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        // Filled only when every check passes; a failed check submits nothing.
        HashMap<String, String> params = new HashMap<>();
        Boolean hasWalletPin = MyWallet.getWalletActivityModel().getHasWalletPin();
        // A null flag from the wallet model is read as false.
        if (Boolean.TRUE.equals(hasWalletPin)) {
            // Length counts characters of any kind, so "12ab56" passes; the layout may limit
            // input.
            if (((EditText)pinDialog.findViewById(R.id.et_pin_current)).getText().length() == 6) {
                if (((EditText)pinDialog.findViewById(R.id.et_pin)).getText().length() == 6) {
                    // The confirmation gets no length check of its own, since matching a
                    // six-character PIN forces six characters.
                    if (Intrinsics.areEqual(((EditText)pinDialog.findViewById(R.id.et_pin)).getText().toString(), ((EditText)pinDialog.findViewById(R.id.et_pinconfrim)).getText().toString())) {
                        params.put("current_wallet_pin", ((EditText)pinDialog.findViewById(R.id.et_pin_current)).getText().toString());
                        params.put("new_wallet_pin", ((EditText)pinDialog.findViewById(R.id.et_pin)).getText().toString());
                        // Example: current "111111", new "222222", confirm "222222" sends three
                        // keys with "Rest".
                        params.put("new_wallet_pin_confirmation", ((EditText)pinDialog.findViewById(R.id.et_pinconfrim)).getText().toString());
                        // The dialog closes before the submit, so results must appear on the
                        // wallet screen.
                        pinDialog.dismiss();
                        MyWallet.getWalletActions().onPinSubmitted("Rest", params);
                    } else {
                        ((EditText)pinDialog.findViewById(R.id.et_pinconfrim)).setError(context.getResources().getString(R.string.EnterPind));
                        pinDialog.findViewById(R.id.et_pinconfrim).requestFocus();
                    }
                } else {
                    ((EditText)pinDialog.findViewById(R.id.et_pin)).setError(context.getResources().getString(R.string.EnterPind));
                    pinDialog.findViewById(R.id.et_pin).requestFocus();
                }
            } else {
                ((EditText)pinDialog.findViewById(R.id.et_pin_current)).setError(context.getResources().getString(R.string.EnterPind));
                pinDialog.findViewById(R.id.et_pin_current).requestFocus();
            }
        } else if (((EditText)pinDialog.findViewById(R.id.et_pin)).getText().length() == 6) {
            if (Intrinsics.areEqual(((EditText)pinDialog.findViewById(R.id.et_pin)).getText().toString(), ((EditText)pinDialog.findViewById(R.id.et_pinconfrim)).getText().toString())) {
                // Only the create request carries a type key; the reset map has none.
                params.put("type", "create");
                params.put("wallet_pin", ((EditText)pinDialog.findViewById(R.id.et_pin)).getText().toString());
                params.put("wallet_pin_confirmation", ((EditText)pinDialog.findViewById(R.id.et_pinconfrim)).getText().toString());
                pinDialog.dismiss();
                MyWallet.getWalletActions().onPinSubmitted("Create", params);
            } else {
                ((EditText)pinDialog.findViewById(R.id.et_pinconfrim)).setError(context.getResources().getString(R.string.Pinmtahcs));
                pinDialog.findViewById(R.id.et_pinconfrim).requestFocus();
            }
        } else {
            ((EditText)pinDialog.findViewById(R.id.et_pin)).setError(context.getResources().getString(R.string.EnterPind));
            pinDialog.findViewById(R.id.et_pin).requestFocus();
        }

    }
}
