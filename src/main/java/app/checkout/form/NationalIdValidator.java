/*
 * Checks a national identifier with NationalIdChecker using the country code given at
 * construction. A rejected value gives the national-identifier error string resource and an
 * accepted one gives -1, while b always returns InputFormat.DEFAULT.
 */
package app.checkout.form;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.brand.identity.NationalIdChecker;
import app.checkout.input.InputFormat;

public final class NationalIdValidator implements InputLayout.b_2 {
    /**
     * Fixed for each instance, so checking another country needs a new validator.
     */
    public final String countryCode;

    public NationalIdValidator(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int a() {
        return R.string.checkout_error_national_identifier_invalid;
    }

    @Override
    public int c(CharSequence charSequence) {
        return !NationalIdChecker.isValid(charSequence.toString(), this.countryCode) ? R.string.checkout_error_national_identifier_invalid : -1;
    }

    @Override
    public InputFormat b(String input, FormState formState) {
        return InputFormat.DEFAULT;
    }
}
