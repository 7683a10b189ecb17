// Stand-in for SuperNova emoji's EmojIconActions (hani.momanii.supernova_emoji_library, not served): its
// button opens the system keyboard on the edit text instead of an emoji popup.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {
    private final Context context;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.editText = editText;
        this.emojiButton = emojiButton;
    }

    public void ShowEmojIcon() {
        emojiButton.setOnClickListener(view -> {
            editText.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(editText, 0);
        });
    }
}
