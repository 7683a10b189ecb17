// Stand-in for OPPWA's checkout InputLayout (billing, not rebuilt): a text field with a helper line
// that shows the validator's error. Members keep the names callers use: i validates, c clears the
// error, d shows the helper on focus, f keeps the text left to right; b_2 is the validator.
package com.oppwa.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputLayout extends LinearLayout {
    private final EditText editText;
    protected final TextView helperView;
    private CharSequence helperText;
    private b_2 inputValidator;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        helperView = new TextView(context);
        addView(editText);
        addView(helperView);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHelperText(CharSequence text) {
        helperText = text;
        helperView.setText(text);
    }

    public void setInputValidator(b_2 validator) {
        inputValidator = validator;
    }

    public void setNotEditableText(String text) {
        editText.setText(text);
        editText.setEnabled(false);
    }

    /** True when the validator accepts the text; otherwise its error is shown in the helper line. */
    public boolean i() {
        int error = inputValidator == null ? -1 : inputValidator.c(editText.getText());
        if (error == -1) {
            c();
            return true;
        }
        helperView.setText(error);
        return false;
    }

    public void c() {
        helperView.setText(helperText);
    }

    public void d() {
        c();
    }

    public void f() {
        editText.setTextDirection(View.TEXT_DIRECTION_LTR);
        editText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /** A validator: c returns the error string resource for the input, or -1 when it is valid; a is its error. */
    public interface b_2 {
        int a();

        int c(CharSequence input);

        /** The input format for the text, given the form's state. */
        app.checkout.input.InputFormat b(String input, app.checkout.form.FormState formState);
    }
}
