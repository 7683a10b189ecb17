/*
 * Checks typed card expiry text by running it through PaymentUtils.normalizeDigitsInPlace and
 * dropping every non-digit. What remains must be exactly four digits, month then year. It returns
 * -1 when valid and one of the two stored error values otherwise.
 */
package app.checkout.form;

import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import java.util.Calendar;

import app.checkout.input.InputFormat;

/** The card form's expiry date check (MM/YY): an invalid month gives one error, a past month the other. */
public final class ExpiryDateValidator implements InputLayout.b_2 {
    public final int invalidError;
    public final int expiredError;

    public ExpiryDateValidator(int invalidError, int expiredError) {
        this.invalidError = invalidError;
        this.expiredError = expiredError;
    }

    @Override
    public int a() {
        return invalidError;
    }

    @Override
    public int c(CharSequence charSequence) {
        StringBuilder digits = new StringBuilder(charSequence);
        PaymentUtils.normalizeDigitsInPlace(digits);
        // Separators are dropped, so "12/25" and "1225" both become "1225", while "1/25" leaves
        // three digits and gets invalidError.
        String date = digits.toString().replaceAll("[^0-9]", "");
        if (date.length() != 4) {
            return invalidError;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        // Two-digit years map into 2000 to 2099.
        int year = 2000 + Integer.parseInt(date.substring(2));
        if (month < 1 || month > 12) {
            return invalidError;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // MONTH is zero-based, hence the +1; a card expiring in the current month still returns
        // -1.
        return year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1) ? expiredError : -1;
    }

    @Override
    public InputFormat b(String input, FormState formState) {
        return InputFormat.DEFAULT;
    }
}
