// Stand-in for SuperNova emoji's EmojiconEditText (hani.momanii.supernova_emoji_library, not served): a
// plain edit text, in which emoji are typed through the system keyboard.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {
    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
