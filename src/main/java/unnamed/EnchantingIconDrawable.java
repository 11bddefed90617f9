/*
 * Draws the static SvgEnchantingIcon into the bounds; a colour filter, when it is non-null, is
 * used in place of the tint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgEnchantingIcon;

/** Draws SvgEnchantingIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class EnchantingIconDrawable extends SvgIconDrawable {

    public EnchantingIconDrawable(int size) {
        super(size, false, 0);
    }

    public EnchantingIconDrawable(int size, int color) {
        // tinted is true here, so draw tints with the colour unless filter is non-null.
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        ColorFilter previous = SvgEnchantingIcon.cf;
        if (filter != null) {
            SvgEnchantingIcon.cf = filter;
        } else if (tinted) {
            SvgEnchantingIcon.setColorTint(color);
        }
        SvgEnchantingIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        // Puts back the shared static cf.
        SvgEnchantingIcon.cf = previous;
    }
}
