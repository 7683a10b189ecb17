package app.ui.transfer;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import kotlin.text.StringsKt;

/**
 * Recomputes the subtotal, fee and total as the recharge amount is typed.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final RechargeWallet wallet;
    public AmountTextWatcher(RechargeWallet rechargeWallet) {
        this.wallet = rechargeWallet;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterTextChanged(Editable editable) {
        RechargeWallet rechargeWallet = this.wallet;
        // Parsing happens only for a whole number within int range. Other text, like an amount
        // beyond the range, leaves the labels as they are.
        if (StringsKt.toIntOrNull(editable.toString()) != null) {
            int parseInt = Integer.parseInt(editable.toString());
            Integer minChargingAmount = rechargeWallet.getCards().getMinChargingAmount();
            // Outside the minimum-to-maximum range the labels keep their last values.
            if (parseInt >= minChargingAmount.intValue()) {
                int parseInt2 = Integer.parseInt(editable.toString());
                Integer maxChargingAmount = rechargeWallet.getCards().getMaxChargingAmount();
                if (parseInt2 <= maxChargingAmount.intValue()) {
                    int parseInt3 = Integer.parseInt(editable.toString());
                    ((TextView) rechargeWallet.findViewById(R.id.sub_totale))
                            .setText(parseInt3 + " " + rechargeWallet.getResources().getString(R.string.SAR));
                    Double processingFees = rechargeWallet.getCards().getProcessingFees();
                    double amount = (double) parseInt3;
                    // fees are a percentage of the amount
                    double doubleValue = processingFees.doubleValue() * amount / 100;
                    // The fee is rounded through amountFormat and parsed back, so the total adds
                    // the rounded fee. For example, 100 typed with a fee of 2.5 gives a fee of 2.5
                    // and a total of 102.5.
                    String format = rechargeWallet.amountFormat.format(doubleValue);
                    double parseDouble = Double.parseDouble(format);
                    double d2 = amount + parseDouble;
                    RechargeWallet rechargeWallet2 = rechargeWallet;
                    String format2 = rechargeWallet.amountFormat.format(d2);
                    // displayAmount is kept apart from amount, which is the value checkout uses.
                    rechargeWallet2.displayAmount = format2;
                    TextView textView = (TextView) rechargeWallet.findViewById(R.id.dis_count);
                    StringBuilder sb = new StringBuilder();
                    sb.append(parseDouble);
                    sb.append(' ');
                    sb.append(rechargeWallet.getResources().getString(R.string.SAR));
                    textView.setText(sb.toString());
                    TextView textView2 = (TextView) rechargeWallet.findViewById(R.id.totale);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(rechargeWallet.amountFormat.format(d2));
                    sb2.append(' ');
                    sb2.append(rechargeWallet.getResources().getString(R.string.SAR));
                    textView2.setText(sb2.toString());
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
