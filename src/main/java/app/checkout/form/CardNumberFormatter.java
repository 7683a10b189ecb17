/*
 * Reformats card-number text as it changes. Each separator found is removed, and a separator is
 * inserted wherever the pattern has one. The inherited skipNextChange flag is raised before each
 * edit this class makes.
 */
package app.checkout.form;

import android.text.Editable;

public class CardNumberFormatter extends DeletionAwareTextWatcher {

    public final String separator;
    public final String pattern;

    public CardNumberFormatter(Character separator, String pattern) {
        this.separator = String.valueOf(separator);
        if (pattern != null) {
            this.pattern = pattern;
        } else {
            // The default groups digits 4-4-4-4-3.
            this.pattern = "#### #### #### #### ###";
        }
    }

    @Override
    public void onCharacterDeleted(Editable input) {

    }

    public boolean enabled = false;

    @Override
    public Editable reapplyFilters(Editable input) {

        if (enabled && PaymentUtils.hasNonAsciiDigit(input)) {
            return input;
        }

        // the length changes while separators are removed and inserted
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == this.separator.charAt(0)) {
                this.skipNextChange = true;
                input.replace(i, i + 1, "");
            }
            // Example with the default pattern: "41111" gets a space inserted at index 4, giving
            // "4111 1". Then ++i steps past the inserted separator.
            if (i < this.pattern.length() && this.pattern.charAt(i) == this.separator.charAt(0)) {
                this.skipNextChange = true;
                input.insert(i, this.separator);
                ++i;
            }
        }
        return input;
    }

}
