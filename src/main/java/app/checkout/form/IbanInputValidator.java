/*
 * Validates an IBAN typed into a formatted field. The input is copied, the formatter's separator
 * is stripped and digits are normalized, and the result is then checked. In account-number-only
 * mode it is checked as either a full IBAN or a bare account number; otherwise only as a full
 * IBAN.
 */
package app.checkout.form;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.checkout.input.InputFormat;
import app.validation.IbanValidator;

/**
 * IBAN validator implementation
 */
public final class IbanInputValidator implements InputLayout.b_2 {
    public final CardNumberFormatter formatter;
    public final boolean accountNumberOnly;

    public IbanInputValidator(CardNumberFormatter formatter, boolean accountNumberOnly) {
        this.formatter = formatter;
        this.accountNumberOnly = accountNumberOnly;
    }

    @Override public int a() {
        // Determine error message shown when input does not meet required criteria
        return accountNumberOnly ? R.string.checkout_error_iban_account_number_invalid : R.string.checkout_error_iban_invalid;
    }

    @Override public int c(CharSequence input) {
        StringBuilder clean = new StringBuilder(input);

        // Strip formatting characters
        PaymentUtils.replaceAll(clean, formatter.separator, "");
        PaymentUtils.normalizeDigitsInPlace(clean);

        // Validate IBAN
        String iban = clean.toString();
        // -1 means the input passed; it stays -1 when neither branch below matches.
        int errorStringId = -1;
        // In account-number-only mode either form passes, so a valid full IBAN with the flag set
        // still returns -1.
        if (accountNumberOnly && !(IbanValidator.isValidIban(iban) || IbanValidator.isValidAccountNumber(iban))) {
            errorStringId = R.string.checkout_error_iban_account_number_invalid;
        } else if (!accountNumberOnly && !IbanValidator.isValidIban(iban)) {
            errorStringId = R.string.checkout_error_iban_invalid;
        }

        PaymentUtils.wipe(clean);
        return errorStringId;
    }

    @Override public InputFormat b(String input, FormState formState) {
        // The format ignores both the input and the form state, so every value gets the default
        // format.
        return InputFormat.DEFAULT;
    }
}
