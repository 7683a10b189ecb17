/*
 * Builds the Giropay form and turns its input into GiropayData. onViewCreated wires the
 * IBAN/account-number layout only when settings.accountNumberEnabled is true and always wires the
 * BIC/bank-code layout. getPaymentData later strips the formatter's separator and sorts each value
 * into IBAN or account number and into BIC or bank code. It returns null when its condition fails
 * or GiropayData throws. onViewCreated must run before getPaymentData or clearErrors, because both
 * use the layouts it assigns.
 */
package app.checkout.form;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.brand.PaymentData;
import app.brand.bank.BankValidator;
import app.brand.bank.GiropayData;
import app.error.PaymentException;

public class GiropayPaymentInfoFragment extends BasePaymentFragment {
    public InputLayout bicLayout;
    public InputLayout ibanLayout;
    /**
     * This is registered as a text watcher on the IBAN field, and getPaymentData removes its
     * separator character before the value is checked.
     */
    public final CardNumberFormatter ibanFormatter = new CardNumberFormatter(' ', "#### #### #### #### #### #### #### ###");
    /**
     * Read from the configuration in onViewCreated; an RTL value calls f() on each layout that is
     * set up.
     */
    public int layoutDirection = 0;

    @Override
    public PaymentData getPaymentData() {
        GiropayData giropayData = null;
        String checkoutId = settings.checkoutId;
        String ibanText = this.ibanLayout.getText();
        String bic = this.bicLayout.getText();
        // The single & evaluates both sides, so bicLayout.i() always runs. The IBAN layout is
        // consulted only when account-number entry is enabled; otherwise the left side is true at
        // once.
        if ((!settings.accountNumberEnabled || this.ibanLayout.i()) & this.bicLayout.i()) {
            String accountNumber = null;
            String iban = null;
            // A valid IBAN is sent as IBAN, other input as account number; likewise BIC or bank code.
            if (settings.accountNumberEnabled) {
                // For example, with separator ' ', "AB12 3456" becomes "AB123456".
                accountNumber = ibanText.replace(this.ibanFormatter.separator, "");
                if (BankValidator.isIban(accountNumber)) {
                    iban = accountNumber;
                    accountNumber = null;
                } else {
                    BankValidator.validateIban(accountNumber);
                }
            }
            String bankCode = null;
            // Input that is not a BIC moves to bankCode and bic is set to null, so one of the two
            // is always null when passed on.
            if (!BankValidator.isBic(bic)) {
                BankValidator.validateBic(bic);
                bankCode = bic;
                bic = null;
            }
            try {
                // A PaymentException here leaves giropayData null, and that null is what the
                // caller receives.
                giropayData = new GiropayData(checkoutId, iban, accountNumber, bankCode, bic);
            } catch (PaymentException ignored) {
            }
        }
        return giropayData;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.layoutDirection = getResources().getConfiguration().getLayoutDirection();
        this.ibanLayout = (InputLayout) view.findViewById(R.id.iban_input_layout);
        this.bicLayout = (InputLayout) view.findViewById(R.id.bic_or_bank_code_input_layout);
        if (!settings.accountNumberEnabled) {
            this.ibanLayout.setVisibility(View.GONE);
        } else {
            this.ibanLayout.setHint(getString(R.string.checkout_helper_iban_account_number));
            this.ibanLayout.setHelperText(getString(R.string.checkout_helper_iban_account_number));
            this.ibanLayout.setInputValidator(new IbanInputValidator(this.ibanFormatter, true));
            this.ibanLayout.getEditText().setInputType(528384);
            this.ibanLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
            this.ibanLayout.getEditText().setContentDescription(getString(R.string.checkout_helper_iban_account_number));
            this.ibanLayout.getEditText().addTextChangedListener(this.ibanFormatter);
            // The 38-character cap equals the length of the formatter pattern: seven groups of
            // four, each followed by a space, then three more characters.
            this.ibanLayout.getEditText().setFilters(new InputFilter[]{new CharacterFilter(false), new InputFilter.LengthFilter(38)});
            if (this.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                this.ibanLayout.f();
            }
        }
        this.bicLayout.setHint(getString(R.string.checkout_helper_bic_bank_code));
        this.bicLayout.setHelperText(getString(R.string.checkout_helper_bic_bank_code));
        this.bicLayout.setInputValidator(new BicValidator());
        this.bicLayout.getEditText().setInputType(528384);
        // The IBAN field uses NEXT, and this last field uses DONE.
        this.bicLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.bicLayout.getEditText().setContentDescription(getString(R.string.checkout_helper_bic_bank_code));
        this.bicLayout.getEditText().setFilters(new InputFilter[]{new CharacterFilter(false), new InputFilter.LengthFilter(12)});
        if (this.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            this.bicLayout.f();
        }
    }

    @Override
    public void clearErrors() {
        // Calls c() on both layouts, including the IBAN layout when it is hidden.
        this.ibanLayout.c();
        this.bicLayout.c();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.opp_fragment_giropay_payment_info, viewGroup, false);
    }
}
