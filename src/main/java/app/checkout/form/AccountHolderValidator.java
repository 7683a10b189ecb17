/*
 * Checks an account-holder field with BankValidator.isAccountHolder on the text's string form. An
 * invalid value gives the account-holder error string resource and a valid one gives -1, while b
 * always returns InputFormat.DEFAULT.
 */
package app.checkout.form;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.brand.bank.BankValidator;
import app.checkout.input.InputFormat;

public final class AccountHolderValidator implements InputLayout.b_2 {
    @Override
    public int a() {
        return R.string.checkout_error_account_holder_invalid;
    }

    @Override
    public int c(CharSequence charSequence) {
        return !BankValidator.isAccountHolder(charSequence.toString()) ? R.string.checkout_error_account_holder_invalid : -1;
    }

    @Override
    public InputFormat b(String input, FormState formState) {
        return InputFormat.DEFAULT;
    }
}
