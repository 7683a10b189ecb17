// Stand-in for OPPWA's CardNumberInputLayout (billing, not rebuilt): j sets the input mask, whose
// length bounds the number. Its rule (the app's RegexRule) is taken but not applied here.
package com.oppwa.mobile.connect.checkout.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class CardNumberInputLayout extends InputLayout {
    /** Set while the number may not be changed, so a brand choice leaves it as it is. */
    public boolean locked;

    public CardNumberInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void j(String mask, Object rule) {
        getEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(mask.length())});
    }
}
