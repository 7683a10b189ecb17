package app.checkout.form;

import android.text.InputFilter;
import android.text.Spanned;

/** Stand-in for the payment SDK's input filter: keeps digits, and letters (upper-cased) unless digits only. */
public class CharacterFilter implements InputFilter {
    private final boolean digitsOnly;

    public CharacterFilter(boolean digitsOnly) {
        this.digitsOnly = digitsOnly;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c) || (!digitsOnly && Character.isLetter(c))) {
                kept.append(Character.toUpperCase(c));
            }
        }
        return kept.toString().equals(source.subSequence(start, end).toString()) ? null : kept.toString();
    }
}
