/*
 * Draws SvgSilktouchIcon by borrowing its static colour filter for one call. The filter set on
 * this drawable takes precedence, the tint colour applies only without one, and the earlier static
 * value is put back once drawing ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgSilktouchIcon;

/** Draws SvgSilktouchIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class SilktouchIconDrawable extends SvgIconDrawable {

    public SilktouchIconDrawable(int size) {
        super(size, false, 0);
    }

    public SilktouchIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgSilktouchIcon.colorFilter;
        if (filter != null) {
            // A filter that is not a PorterDuffColorFilter cannot be stored in the static, so the
            // previous one is kept for this draw.
            SvgSilktouchIcon.colorFilter = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgSilktouchIcon.setColorTint(color);
        }
        SvgSilktouchIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgSilktouchIcon.colorFilter = previous;
    }
}
