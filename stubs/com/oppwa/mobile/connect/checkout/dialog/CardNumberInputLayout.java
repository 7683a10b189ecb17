// Stand-in for OPPWA's CardNumberInputLayout (billing, not rebuilt): j sets the input mask, whose
// length bounds the number, and the rule (the app's RegexRule) that the number's digits must match,
// else the rule's message shows.
package com.oppwa.mobile.connect.checkout.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import app.checkout.form.PaymentUtils;
import app.checkout.form.RegexRule;

public class CardNumberInputLayout extends InputLayout {
    /** Set while the number may not be changed, so a brand choice leaves it as it is. */
    public boolean locked;
    private RegexRule rule;

    public CardNumberInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void j(String mask, RegexRule rule) {
        getEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(mask.length())});
        this.rule = rule;
    }

    @Override
    public boolean i() {
        if (rule != null && !rule.pattern.matcher(PaymentUtils.normalizeDigits(getText()).replace(" ", "")).matches()) {
            helperView.setText(rule.limit);
            return false;
        }
        return super.i();
    }
}
