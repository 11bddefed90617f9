/*
 * Draws the static SvgBlockIcon into this drawable's bounds, with a colour filter or the tint
 * applied for this draw only, then restores the icon's shared filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgBlockIcon;

/** Draws SvgBlockIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class BlockIconDrawable extends SvgIconDrawable {

    public BlockIconDrawable(int size) {
        super(size, false, 0);
    }

    public BlockIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgBlockIcon.cf;
        if (filter != null) {
            // Only a PorterDuffColorFilter fits cf; any other filter leaves cf as it was, and
            // since filter is non-null the tint is skipped too.
            SvgBlockIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgBlockIcon.setColorTint(color);
        }
        SvgBlockIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgBlockIcon.cf = previous;
    }
}
