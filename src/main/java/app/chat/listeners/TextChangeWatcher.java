package app.chat.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import c.x.c.j_2;

/**
 * Passes on only the final text after each edit. The before and during callbacks forward nothing.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final c.x.b.l_2<String, c.r> callback;

    public TextChangeWatcher(c.x.b.l_2<? super String, c.r> callback) {
        this.callback = (c.x.b.l_2<String, c.r>) callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        callback.g(String.valueOf(editable));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        j_2.e(text, "s");
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        j_2.e(text, "s");
    }
}
