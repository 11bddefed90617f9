/*
 * Draws the static SvgFlameIcon into this drawable's bounds with a colour filter or the tint in
 * effect for that draw, then restores its shared cf.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgFlameIcon;

/** Draws SvgFlameIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class FlameIconDrawable extends SvgIconDrawable {

    public FlameIconDrawable(int size) {
        super(size, false, 0);
    }

    public FlameIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgFlameIcon.cf;
        if (filter != null) {
            // Only a PorterDuffColorFilter can go into cf; any other kind keeps the previous cf,
            // and the tint is skipped since filter is non-null.
            SvgFlameIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgFlameIcon.setColorTint(color);
        }
        SvgFlameIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgFlameIcon.cf = previous;
    }
}
