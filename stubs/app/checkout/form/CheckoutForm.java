package app.checkout.form;

import android.view.View;

import com.oppwa.mobile.connect.checkout.dialog.CardNumberInputLayout;
import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

/**
 * Stand-in for the payment SDK's card form: its card number and the inputs after it, the chosen card
 * brand, a panel that expands and collapses, and the pay button.
 */
public class CheckoutForm extends BrandPresenter {
    public static final int DEFAULT_VALUE = 0;

    public String selectedBrand;
    public BrandInfo brandInfo = new BrandInfo();
    public CardNumberInputLayout numberField;
    public InputLayout primaryInput;
    public InputLayout secondaryInput;
    public InputLayout nextInput;
    public InputLayout alternateNextInput;
    public InputLayout focusedInput;
    public View panelView;
    public PanelState panelState = new PanelState();

    /** The brand changed, so an error shown for the number no longer holds. */
    public void updateBrand(String brand) {
        numberField.c();
    }

    public void selectSingleBrand() {
        selectedBrand = brandInfo.getCardBrands()[0];
    }

    public void refreshNumberField() {
        numberField.i();
    }

    /** The alternate input comes next while the usual next one is hidden. */
    public boolean useAlternateNextField() {
        return nextInput.getVisibility() != View.VISIBLE;
    }

    public void expandPanel() {
        panelState.expanded = true;
    }

    public void collapsePanel() {
        panelState.expanded = false;
    }

    public void onInputFocused(InputLayout input) {
        focusedInput = input;
    }

    /** Pays with the chosen brand once the card number is valid. */
    public void onPaymentButtonClicked() {
        if (numberField.i() && session != null) {
            session.selectBrand(selectedBrand, null);
        }
    }

    /** The card brands the form offers. */
    public static class BrandInfo {
        public String[] cardBrands = new String[0];

        public String[] getCardBrands() {
            return cardBrands;
        }
    }

    public static class PanelState {
        public boolean expanded;
    }
}
