package app.checkout.form;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

/**
 * Moves the focus to the next input field when the keyboard's Next action is used.
 */
public final class FocusNextEditorActionListener implements TextView.OnEditorActionListener {
	public final CheckoutForm owner;

	public FocusNextEditorActionListener(CheckoutForm owner) {
		this.owner = owner;
	}

	/**
	 * Handles keyboard action button (Next) by shifting focus to next field
	 */
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		// Throws NullPointerException before any focus change if the listener was built with a
		// null owner.
		Objects.requireNonNull(owner);
		boolean actionConsumed = false;

		// Only the Next action is consumed. Returning false for any other action lets the system
		// apply its default handling.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			// Focus next field
			if (owner.useAlternateNextField()) {
				owner.alternateNextInput.getEditText().requestFocus();
			} else {
				owner.nextInput.getEditText().requestFocus();
			}
			actionConsumed = true;
		}
		return actionConsumed;
	}
}
