/*
 * Focus handler shared by a form's two inputs. Losing focus calls i() on both; gaining it calls
 * d() on both and reports the secondary input to onInputFocused, whichever view gained focus.
 */
package app.checkout.form;

import android.view.View;

import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final CheckoutForm form;

    public InputFocusListener(CheckoutForm checkoutForm) {
        this.form = checkoutForm;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        InputLayout primaryInput = form.primaryInput;
        if (!hasFocus) {
            primaryInput.i();
            form.secondaryInput.i();
        } else {
            primaryInput.d();
            form.secondaryInput.d();
            form.onInputFocused(form.secondaryInput);
        }
    }
}
