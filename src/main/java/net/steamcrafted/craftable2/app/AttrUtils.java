/*
 * Reads a colour from the context's theme for the given attribute, falling back to Color.RED when
 * it can't be resolved.
 */
package net.steamcrafted.craftable2.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public class AttrUtils {
    public static int resolveColorAttribute(Context context, int attribute) {
        final TypedValue value = new TypedValue();
        final int[] attrs = new int[]{attribute};
        final TypedArray a = context.obtainStyledAttributes(value.data, attrs);
        final int colour = a.getColor(0, Color.RED);
        // The TypedArray is recycled once the colour is read and before it is returned.
        a.recycle();
        return colour;
    }
}
