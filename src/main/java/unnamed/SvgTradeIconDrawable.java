/*
 * Draws SvgTradeIcon, whose static filter field is named cf, by setting that field from this
 * drawable's filter or tint, drawing into the bounds, and then restoring the value read at the
 * start.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgTradeIcon;

/** Draws SvgTradeIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class SvgTradeIconDrawable extends SvgIconDrawable {

    public SvgTradeIconDrawable(int size) {
        super(size, false, 0);
    }

    public SvgTradeIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgTradeIcon.cf;
        if (filter != null) {
            SvgTradeIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgTradeIcon.setColorTint(color);
        }
        // Size and offset come from getBounds, so the icon fills a size-by-size square unless the
        // bounds are changed.
        SvgTradeIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgTradeIcon.cf = previous;
    }
}
