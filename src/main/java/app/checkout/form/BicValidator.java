package app.checkout.form;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.brand.bank.BankValidator;
import app.checkout.input.InputFormat;

/** The Giropay form's check of its second input: a BIC or a bank code. */
public final class BicValidator implements InputLayout.b_2 {
    @Override
    public int a() {
        return R.string.checkout_helper_bic_bank_code;
    }

    @Override
    public int c(CharSequence charSequence) {
        return !BankValidator.validateBic(charSequence.toString()) ? R.string.checkout_helper_bic_bank_code : -1;
    }

    @Override
    public InputFormat b(String input, FormState formState) {
        return InputFormat.DEFAULT;
    }
}
