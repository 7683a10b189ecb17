/*
 * Card entry form with fields for the number, the expiry date and an optional verification code.
 * onViewCreated finds the three input layouts and sets their hints, helper texts, validators and
 * IME actions, and calls f() on them in right-to-left layouts. getPaymentData later reads the same
 * layouts to build a PaymentRequest, so it and clearErrors need the view to be created first. The
 * verification field is hidden when the settings say to always skip it.
 */
package app.checkout.form;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.brand.PaymentData;
import app.brand.params.PaymentRequest;
import app.checkout.settings.VerificationSkipMode;
import app.error.PaymentException;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.CardNumberInputLayout;
import com.oppwa.mobile.connect.checkout.dialog.DateInputLayout;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import java.util.regex.Pattern;

public class CardPaymentInfoFragment extends BasePaymentFragment {
    /**
     * 0 equals View.LAYOUT_DIRECTION_LTR; the real value is read from the configuration in
     * onViewCreated.
     */
    public int layoutDirection = 0;
    public CardNumberInputLayout cardNumberLayout;
    public DateInputLayout expiryDateLayout;
    public InputLayout verificationLayout;

    /**
     * Returns null unless i() is true for both the number and the expiry layouts. The verification
     * code is not checked here, and an empty code becomes null.
     */
    @Override
    public PaymentData getPaymentData() {
        PaymentRequest result = null;
        boolean validAccountNumber = cardNumberLayout.i();
        boolean validExpiryDate = expiryDateLayout.i();

        if (validAccountNumber && validExpiryDate) {
            try {
                String checkoutId = settings.checkoutId;
                Editable accountNumberText = cardNumberLayout.getEditText().getText();
                StringBuilder accountNumber = new StringBuilder(accountNumberText);
                PaymentUtils.normalizeDigitsInPlace(accountNumber);
                // Strips spaces, such as those the display mask inserts, so "4111 1111 1111 1111"
                // becomes "4111111111111111".
                PaymentUtils.replaceAll(accountNumber, " ", "");

                String expiryMonth = expiryDateLayout.getMonth();
                String expiryYear = expiryDateLayout.getYear();
                String verificationText = verificationLayout.getText();
                String verificationCode = TextUtils.isEmpty(verificationText) ? null : PaymentUtils.normalizeDigits(verificationText);
                // If building throws PaymentException, the exception is swallowed and null is
                // returned, the same as for invalid input.
                result = new PaymentRequest(checkoutId,
                        accountNumber.toString(),
                        expiryMonth,
                        expiryYear,
                        verificationCode);
            } catch (PaymentException ignored) {
            }
        }

        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Resources resources = getResources();
        // Read first, because each layout below checks it to decide whether to call f().
        layoutDirection = resources.getConfiguration().getLayoutDirection();
        cardNumberLayout = view.findViewById(R.id.number_input_layout);
        expiryDateLayout = view.findViewById(R.id.expiry_date_input_layout);
        verificationLayout = view.findViewById(R.id.verification_input_layout);
        // The hint text is also used as the content description, so accessibility services
        // announce the same label.
        cardNumberLayout.setHint(getString(R.string.checkout_layout_hint_account_number));
        cardNumberLayout.setHelperText(getString(R.string.checkout_helper_account_number));
        cardNumberLayout.getEditText().setContentDescription(getString(R.string.checkout_layout_hint_account_number));
        cardNumberLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Describes 10 to 19 digits: a 16-digit number fits, a 9-digit one does not.
        String patternRegex = "[0-9]{10,19}";
        RegexRule accountNumberRule = new RegexRule(Pattern.compile(patternRegex),
                false,
                R.string.checkout_error_account_number_invalid);
        // The mask has 4+4+4+4+3 = 19 digit slots, which matches the regex's upper bound.
        cardNumberLayout.j("#### #### #### #### ###", accountNumberRule);
        if(layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            cardNumberLayout.f();
        }

        expiryDateLayout.setHint(getString(R.string.checkout_layout_hint_card_expiration_date));
        expiryDateLayout.getEditText().setContentDescription(getString(R.string.checkout_layout_hint_card_expiration_date));
        expiryDateLayout.setHelperText(getString(R.string.checkout_helper_expiration_date));
        expiryDateLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        ExpiryDateValidator inputValidator = new ExpiryDateValidator(R.string.checkout_error_account_expiration_date_invalid, R.string.checkout_error_account_expired);
        expiryDateLayout.setInputValidator(inputValidator);
        if(layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            expiryDateLayout.f();
        }

        // With the code always skipped, expiry becomes the last field, so its IME action changes
        // from NEXT to DONE.
        if (settings.verificationSkipMode == VerificationSkipMode.ALWAYS) {
            verificationLayout.setVisibility(View.GONE);
            expiryDateLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            verificationLayout.getEditText().setInputType(524290);
            verificationLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            verificationLayout.setHint(getString(R.string.checkout_layout_hint_account_verification));
            verificationLayout.setHelperText(getString(R.string.checkout_helper_account_verification));
            verificationLayout.getEditText().setContentDescription(getString(R.string.checkout_layout_hint_account_verification));
            // The maximum length comes from the accountVerificationMaxLength resource rather than
            // a constant, so it can vary by resource configuration.
            verificationLayout
                    .getEditText()
                    .setFilters(new InputFilter[] {new InputFilter.LengthFilter(resources.getInteger(R.integer.accountVerificationMaxLength))});
            if(layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                verificationLayout.f();
            }
        }
    }

    /**
     * Calls c() on all three layouts, including the verification layout while it is hidden.
     */
    @Override
    public void clearErrors() {
        cardNumberLayout.c();
        expiryDateLayout.c();
        verificationLayout.c();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.opp_fragment_ikano_private_label_va_payment_info, container, false);
    }
}
