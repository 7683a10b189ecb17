/*
 * Recomputes the recharge breakdown each time the amount field changes. It writes the subtotal,
 * fee and total into the RechargeWallet screen and stores the formatted total in wallet.amount.
 * The limits and the fee percentage come from wallet.getCards(), the data RechargeCardsObserver
 * stores after a successful load. Only afterTextChanged does any work; the other two callbacks are
 * empty.
 */
package app.ui.transfer;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import kotlin.text.StringsKt;

public final class AmountTextWatcher implements TextWatcher {
    public final RechargeWallet wallet;
    public AmountTextWatcher(RechargeWallet rechargeWallet) {
        this.wallet = rechargeWallet;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterTextChanged(Editable editable) {
        // Parsing happens only for a whole number within int range. Other text, like an amount
        // beyond the range, leaves the labels as they are.
        if (StringsKt.toIntOrNull(editable.toString()) != null) {
            int typedAmount = Integer.parseInt(editable.toString());
            Integer minChargingAmount = wallet.getCards().getMinChargingAmount();
            // Both bounds are inclusive. With a minimum of 10 and a maximum of 5000, typing 10 or
            // 5000 updates the labels, while 9 or 5001 leaves the previous values showing.
            if (typedAmount >= minChargingAmount.intValue()) {
                int checkedAmount = Integer.parseInt(editable.toString());
                Integer maxChargingAmount = wallet.getCards().getMaxChargingAmount();
                if (checkedAmount <= maxChargingAmount.intValue()) {
                    int wholeAmount = Integer.parseInt(editable.toString());
                    ((TextView) wallet.findViewById(R.id.sub_totale))
                            .setText(wholeAmount + " " + wallet.getResources().getString(R.string.SAR));
                    Double processingFees = wallet.getCards().getProcessingFees();
                    double amount = (double) wholeAmount;
                    // fees are a percentage of the amount
                    double fee = processingFees.doubleValue() * amount / 100;
                    String feeText = wallet.amountFormat.format(fee);
                    // The fee is formatted with amountFormat and parsed back, so the total adds
                    // the same rounded fee that the screen shows. For example, an amount of 100 at
                    // 2.5 percent gives a fee of 2.5 and a total of 102.5, with the final digits
                    // set by amountFormat's pattern.
                    double roundedFee = Double.parseDouble(feeText);
                    double total = amount + roundedFee;
                    String totalText = wallet.amountFormat.format(total);
                    // amount is kept apart from checkoutId, which is the value checkout uses.
                    wallet.amount = totalText;
                    TextView feeView = (TextView) wallet.findViewById(R.id.dis_count);
                    StringBuilder feeBuilder = new StringBuilder();
                    // The fee is appended as a double, so its text follows Double.toString, such
                    // as 2.5, rather than the amountFormat pattern used for the total.
                    feeBuilder.append(roundedFee);
                    feeBuilder.append(' ');
                    feeBuilder.append(wallet.getResources().getString(R.string.SAR));
                    feeView.setText(feeBuilder.toString());
                    TextView totalView = (TextView) wallet.findViewById(R.id.totale);
                    StringBuilder totalBuilder = new StringBuilder();
                    totalBuilder.append(wallet.amountFormat.format(total));
                    totalBuilder.append(' ');
                    totalBuilder.append(wallet.getResources().getString(R.string.SAR));
                    totalView.setText(totalBuilder.toString());
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
