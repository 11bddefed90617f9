/*
 * Static helpers for the icon library: a lazily loaded shared font, dp-to-pixel conversion, and
 * mapping an icon index to its glyph string.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public class MaterialIconUtils {

    /**
     * Loaded from assets on the first getTypeface call and reused for every later call.
     */
    private static Typeface typeface;

    private MaterialIconUtils() {
    }

    static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "materialdesignicons-webfont.ttf");
        }
        return typeface;
    }

    static int dpToPixels(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
    public static String getIconString(int codePoint) {
        // icon glyphs start at code point 0xf101 in the font
        return new String(Character.toChars(0xf101 + (codePoint)));
    }
}
