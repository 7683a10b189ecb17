/*
 * Default styling values: the constructor sets corner radius and padding to 8dp in pixels and sets
 * a tint color, leaving ripple, elevation and stroke width at zero.
 */
package app.ui.theme;

import android.content.res.Resources;
import android.graphics.Color;

public final class ThemeDefaults {
    public int ripple;
    public float radiusPx;
    public float paddingPx;
    public int tintColor;
    public int elevation;
    public float strokeWidth;

    public ThemeDefaults() {
        // Rounds to the nearest pixel: at density 2.75, 8 * 2.75 + 0.5 = 22.5, which truncates to
        // 22.
        radiusPx = (int) (8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        paddingPx = radiusPx;
        // parsed but not stored
        Color.parseColor("#8C18171C");
        tintColor = Color.parseColor("#8C6C6D72");
    }
}
