package app.checkout.form;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * An adapter for {@link TextWatcher} which detects deletion of single characters.
 */
public abstract class DeletionAwareTextWatcher implements TextWatcher {

	/**
	 * An array with no elements, used as a pass-through input filter.
	 */
	public final InputFilter[] passThroughFilters = new InputFilter[0];

	/**
	 * When set, the next change only records the new length, with no deletion callback and no
	 * filter pass. It then resets itself.
	 */
	public boolean skipNextChange = false;

	/**
	 * Starts at 0, so the first change is compared against empty text.
	 */
	public int lastLength;

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override public void afterTextChanged(Editable s) {
		if (skipNextChange) {
			skipNextChange = false;
			// Save the new length for later identification
			lastLength = s.length();
			return;
		}

		// Length difference since the last change. Going from 5 to 4 characters gives -1, a single
		// deletion. Any other difference goes to the filter branch, including two characters
		// deleted at once.
		int charactersDeleted = s.length() - lastLength;
		if (charactersDeleted == -1) {
			// Save the new length for later identification
			lastLength = s.length();

			// A character was removed, call the callback
			onCharacterDeleted(s);
		}
		else {
			// Save the new length for later identification
			lastLength = s.length();

			// The current filters are saved and cleared, so edits made inside reapplyFilters pass
			// unfiltered. The saved filters are then restored on the text it returns.
			InputFilter[] filters = s.getFilters();

			// Pass through all characters for the time being
			s.setFilters(passThroughFilters);

			// Reapply the filters and restore the old filters on the returned text
			reapplyFilters(s).setFilters(filters);
		}
	}

	/**
	 * Reapply the filters to the new text. Called whenever the text changes by anything other than a
	 * single deleted character.
	 * 
	 * Do not call {@link Editable#setFilters(InputFilter[])} here as the filters have already been set to the
	 * pass-through filters.
	 * 
	 * @param editable
	 *        The new text input.
	 * @return the text on which the previous filters are restored
	 */
	public abstract Editable reapplyFilters(Editable editable);

	/**
	 * Called when a backward deletion of a single character happens.
	 * 
	 * @param editable
	 *        The editable after the deletion
	 */
	public abstract void onCharacterDeleted(Editable editable);

}
