/*
 * Checks a checkout email field: empty text or text failing the platform email pattern yields the
 * invalid-email string resource, and input is never reformatted.
 */
package app.checkout.form;

import android.text.TextUtils;
import android.util.Patterns;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.checkout.input.InputFormat;

public final class EmailValidator implements InputLayout.b_2 {
    @Override
    public int a() {
        return R.string.checkout_error_email_invalid;
    }

    @Override
    public int c(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence) || !Patterns.EMAIL_ADDRESS.matcher(charSequence).matches() ? R.string.checkout_error_email_invalid : -1;
    }

    @Override
    public InputFormat b(String input, FormState formState) {
        return InputFormat.DEFAULT;
    }
}
