/*
 * Shows the SEPA direct-debit form in one of two modes, chosen by whether brand is null. With no
 * brand, the account-holder and IBAN fields are editable, validated and formatted, and
 * getPaymentData builds SepaDebitData from their text. With a brand, both fields show the stored
 * account data as read-only, and getPaymentData returns BrandPaymentData for the brand's id. In
 * either mode a PaymentException results in null. onViewCreated must run before getPaymentData or
 * clearErrors.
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
import app.brand.bank.SepaDebitData;
import app.brand.token.BrandPaymentData;
import app.error.PaymentException;

public class SepaDebitInfoFragment extends InfoFragment {
    public InputLayout accountHolderLayout;
    public InputLayout ibanLayout;
    /**
     * Attached as a watcher to the IBAN field in both modes. In editable mode its separator is
     * removed from the text before SepaDebitData is built.
     */
    public final CardNumberFormatter ibanFormatter = new CardNumberFormatter(' ', "#### #### #### #### #### #### #### ###");
    public int layoutDirection = 0;

    @Override
    public PaymentData getPaymentData() {
        PaymentData paymentData = null;
        if (this.brand == null) {
            String checkoutId = settings.checkoutId;
            String holder = this.accountHolderLayout.getText();
            String ibanText = this.ibanLayout.getText();
            // The single & calls i() on both layouts instead of stopping at the first false.
            boolean valid = this.accountHolderLayout.i() & this.ibanLayout.i();
            if (valid) {
                try {
                    // For example, with separator ' ', "AB12 3456 78" becomes "AB12345678".
                    String iban = ibanText.replace(this.ibanFormatter.separator, "");
                    boolean isRecurring = isRecurring();
                    paymentData = new SepaDebitData(checkoutId, holder, iban, isRecurring);
                } catch (PaymentException ignored) {
                }
            }
        } else {
            String checkoutId = settings.checkoutId;
            // The stored-account path sends only the brand's id with the checkout id and payment
            // state, and reads no field text.
            String tokenId = this.brand.brandId;
            try {
                paymentData = new BrandPaymentData(checkoutId, tokenId, this.paymentState);
            } catch (PaymentException ignored) {
            }
        }
        return paymentData;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.layoutDirection = getResources().getConfiguration().getLayoutDirection();
        this.accountHolderLayout = (InputLayout) view.findViewById(R.id.holder_input_layout);
        this.ibanLayout = (InputLayout) view.findViewById(R.id.iban_input_layout);
        // Editable mode configures every field here and returns before the read-only setup that
        // follows.
        if (this.brand == null) {
            this.accountHolderLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.accountHolderMaxLength))});
            this.accountHolderLayout.getEditText().setInputType(528384);
            this.accountHolderLayout.setHint(getString(R.string.checkout_layout_hint_direct_debit_sepa_account_holder));
            this.accountHolderLayout.getEditText().setContentDescription(getString(R.string.checkout_layout_hint_direct_debit_sepa_account_holder));
            this.accountHolderLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
            this.accountHolderLayout.setInputValidator(new AccountHolderValidator());
            this.ibanLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.ibanMaxLength))});
            this.ibanLayout.getEditText().setInputType(528384);
            this.ibanLayout.setHint(getString(R.string.checkout_layout_hint_direct_debit_sepa_iban));
            this.ibanLayout.getEditText().setContentDescription(getString(R.string.checkout_layout_hint_direct_debit_sepa_iban));
            this.ibanLayout.setHelperText(getString(R.string.checkout_helper_iban));
            this.ibanLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Shares ibanFormatter with the text watcher added a few lines below.
            this.ibanLayout.setInputValidator(new IbanInputValidator(this.ibanFormatter, false));
            if (this.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                this.ibanLayout.f();
            }
            this.ibanLayout.getEditText().addTextChangedListener(this.ibanFormatter);
            // The 38-character cap equals the length of the spaced formatter pattern, and
            // CharacterFilter(false) runs first.
            this.ibanLayout.getEditText().setFilters(new InputFilter[]{new CharacterFilter(false), new InputFilter.LengthFilter(38)});
            return;
        }
        // In read-only mode the values come from brand.accountData and no validator is attached,
        // which is why clearErrors skips these layouts.
        this.accountHolderLayout.setNotEditableText(this.brand.accountData.accountHolder);
        this.accountHolderLayout.setHint(getString(R.string.checkout_layout_hint_direct_debit_sepa_account_holder));
        this.ibanLayout.getEditText().addTextChangedListener(this.ibanFormatter);
        this.ibanLayout.setNotEditableText(this.brand.accountData.iban);
        this.ibanLayout.setHint(getString(R.string.checkout_layout_hint_direct_debit_sepa_iban));
    }

    @Override
    public void clearErrors() {
        if (this.brand == null) {
            this.accountHolderLayout.c();
            this.ibanLayout.c();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.opp_fragment_direct_debit_sepa_payment_info, viewGroup, false);
    }
}
