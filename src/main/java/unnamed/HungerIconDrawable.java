/*
 * Draws the static SvgHungerIcon into the bounds, with a non-null colour filter taking precedence
 * over the tint colour.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgHungerIcon;

/** Draws SvgHungerIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class HungerIconDrawable extends SvgIconDrawable {

    /**
     * tinted is false, so unless filter is non-null this draws with whatever colorFilter
     * SvgHungerIcon already holds.
     */
    public HungerIconDrawable(int size) {
        super(size, false, 0);
    }

    public HungerIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        ColorFilter previous = SvgHungerIcon.colorFilter;
        if (filter != null) {
            SvgHungerIcon.colorFilter = filter;
        } else if (tinted) {
            SvgHungerIcon.setColorTint(color);
        }
        SvgHungerIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        // Restores the shared static filter.
        SvgHungerIcon.colorFilter = previous;
    }
}
