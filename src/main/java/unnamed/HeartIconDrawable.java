/*
 * Draws the static SvgHeartIcon at the bounds' size and top-left corner; this drawable's filter,
 * or else its tint, applies only during the draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgHeartIcon;

/** Draws SvgHeartIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class HeartIconDrawable extends SvgIconDrawable {

    public HeartIconDrawable(int size) {
        super(size, false, 0);
    }

    public HeartIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // SvgHeartIcon.colorFilter is static and shared, so its value is saved here and put back
        // after drawing.
        ColorFilter previous = SvgHeartIcon.colorFilter;
        if (filter != null) {
            SvgHeartIcon.colorFilter = filter;
        } else if (tinted) {
            SvgHeartIcon.setColorTint(color);
        }
        SvgHeartIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgHeartIcon.colorFilter = previous;
    }
}
