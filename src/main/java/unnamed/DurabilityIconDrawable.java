/*
 * Draws the static SvgDurabilityIcon scaled to the bounds' width and height at their left and top,
 * with a filter or tint applied for one draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgDurabilityIcon;

/** Draws SvgDurabilityIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class DurabilityIconDrawable extends SvgIconDrawable {

    public DurabilityIconDrawable(int size) {
        super(size, false, 0);
    }

    public DurabilityIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Saving and restoring the shared static cf keeps this draw's filter or tint from reaching
        // other drawings.
        ColorFilter previous = SvgDurabilityIcon.cf;
        if (filter != null) {
            SvgDurabilityIcon.cf = filter;
        } else if (tinted) {
            SvgDurabilityIcon.setColorTint(color);
        }
        SvgDurabilityIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgDurabilityIcon.cf = previous;
    }
}
