package app.checkout.form.font;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the payment SDK's font cache: typefaces loaded from assets, by font name. */
public final class FontCache {
    public static final Map<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }
}
