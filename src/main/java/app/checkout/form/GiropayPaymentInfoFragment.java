package app.checkout.form;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.wafierplus.R;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

import app.brand.PaymentData;
import app.brand.bank.BankValidator;
import app.brand.bank.GiropayData;
import app.error.PaymentException;

public class GiropayPaymentInfoFragment extends BasePaymentFragment {
    public InputLayout bicLayout;
    public InputLayout ibanLayout;
    public final CardNumberFormatter ibanFormatter = new CardNumberFormatter(' ', "#### #### #### #### #### #### #### ###");
    public int layoutDirection = 0;

    @Override
    public PaymentData getPaymentData() {
        GiropayData giropayData = null;
        String checkoutId = settings.checkoutId;
        String text = this.ibanLayout.getText();
        String text2 = this.bicLayout.getText();
        if ((!settings.accountNumberEnabled || this.ibanLayout.i()) & this.bicLayout.i()) {
            String str = null;
            String str2 = null;
            // A valid IBAN is sent as IBAN, other input as account number; likewise BIC or bank code.
            if (settings.accountNumberEnabled) {
                str = text.replace(this.ibanFormatter.separator, "");
                if (BankValidator.isIban(str)) {
                    str2 = str;
                    str = null;
                } else {
                    BankValidator.validateIban(str);
                }
            }
            String bankCode = null;
            if (!BankValidator.isBic(text2)) {
                BankValidator.validateBic(text2);
                bankCode = text2;
                text2 = null;
            }
            try {
                giropayData = new GiropayData(checkoutId, str2, str, bankCode, text2);
            } catch (PaymentException unused) {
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
            this.ibanLayout.setVisibility(8);
        } else {
            this.ibanLayout.setHint(getString(R.string.checkout_helper_iban_account_number));
            this.ibanLayout.setHelperText(getString(R.string.checkout_helper_iban_account_number));
            InputLayout inputLayout = this.ibanLayout;
            CardNumberFormatter cardNumberFormatter = this.ibanFormatter;
            inputLayout.setInputValidator(new IbanInputValidator(cardNumberFormatter, true));
            this.ibanLayout.getEditText().setInputType(528384);
            this.ibanLayout.getEditText().setImeOptions(5);
            this.ibanLayout.getEditText().setContentDescription(getString(R.string.checkout_helper_iban_account_number));
            this.ibanLayout.getEditText().addTextChangedListener(this.ibanFormatter);
            InputLayout inputLayout2 = this.ibanLayout;
            InputFilter[] inputFilterArr = {new CharacterFilter(false), new InputFilter.LengthFilter(38)};
            inputLayout2.getEditText().setFilters(inputFilterArr);
            if (this.layoutDirection == 1) {
                this.ibanLayout.f();
            }
        }
        this.bicLayout.setHint(getString(R.string.checkout_helper_bic_bank_code));
        this.bicLayout.setHelperText(getString(R.string.checkout_helper_bic_bank_code));
        this.bicLayout.setInputValidator(new BicValidator());
        this.bicLayout.getEditText().setInputType(528384);
        this.bicLayout.getEditText().setImeOptions(6);
        this.bicLayout.getEditText().setContentDescription(getString(R.string.checkout_helper_bic_bank_code));
        this.bicLayout.getEditText().setFilters(new InputFilter[]{new CharacterFilter(false), new InputFilter.LengthFilter(12)});
        if (this.layoutDirection == 1) {
            this.bicLayout.f();
        }
    }

    @Override
    public void clearErrors() {
        this.ibanLayout.c();
        this.bicLayout.c();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.opp_fragment_giropay_payment_info, viewGroup, false);
    }
}
