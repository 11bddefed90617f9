/*
 * Sets SvgListIcon's shared colour filter from this drawable's filter, or applies its tint when no
 * filter is set. It then draws the icon into the current bounds and restores the filter it read
 * beforehand.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgListIcon;

/** Draws SvgListIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class ListIconDrawable extends SvgIconDrawable {

    public ListIconDrawable(int size) {
        super(size, false, 0);
    }

    public ListIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgListIcon.colorFilter;
        if (filter != null) {
            // Only a PorterDuffColorFilter fits the static field; a filter of any other type keeps
            // the existing one in use.
            SvgListIcon.colorFilter = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgListIcon.setColorTint(color);
        }
        SvgListIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgListIcon.colorFilter = previous;
    }
}
