/*
 * Each draw puts this drawable's colour filter, or else its tint colour, into SvgPickaxeIcon's
 * static paint state. It draws at the size and position of the bounds, then writes back the filter
 * that was set before.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgPickaxeIcon;

/** Draws SvgPickaxeIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class PickaxeIconDrawable extends SvgIconDrawable {

    public PickaxeIconDrawable(int size) {
        super(size, false, 0);
    }

    public PickaxeIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgPickaxeIcon.colorFilter;
        if (filter != null) {
            SvgPickaxeIcon.colorFilter = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgPickaxeIcon.setColorTint(color);
        }
        SvgPickaxeIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        // Restored even when neither branch ran, so no filter set for this draw stays in the
        // static.
        SvgPickaxeIcon.colorFilter = previous;
    }
}
