// Stand-in for OPPWA's DateInputLayout (billing, not rebuilt): an expiry date typed as MM/YY.
package com.oppwa.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;

public class DateInputLayout extends InputLayout {
    public DateInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String digits() {
        return getText().replaceAll("[^0-9]", "");
    }

    public String getMonth() {
        String digits = digits();
        return digits.length() >= 2 ? digits.substring(0, 2) : null;
    }

    /** The four-digit year of the two typed after the month. */
    public String getYear() {
        String digits = digits();
        return digits.length() >= 4 ? "20" + digits.substring(2, 4) : null;
    }
}
