/*
 * Checks a mobile phone field by copying the text to a StringBuilder, normalizing it in place with
 * PaymentUtils, and matching it against PaymentUtils' digit pattern. A mismatch gives the phone
 * error resource and a match gives -1.
 */
package app.checkout.form;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.checkout.input.InputFormat;

public final class PhoneNumberValidator implements InputLayout.b_2 {
    @Override
    public int a() {
        return R.string.checkout_error_mobile_phone_number_invalid;
    }

    @Override
    public int c(CharSequence charSequence) {
        // Working on a copy keeps the normalization from changing the field's own text.
        StringBuilder digits = new StringBuilder(charSequence);
        PaymentUtils.normalizeDigitsInPlace(digits);
        String number = digits.toString();
        return (number == null || !PaymentUtils.startsWithDigitPattern().matcher(number).matches()) ? R.string.checkout_error_mobile_phone_number_invalid : -1;
    }

    @Override
    public InputFormat b(String input, FormState formState) {
        return InputFormat.DEFAULT;
    }
}
