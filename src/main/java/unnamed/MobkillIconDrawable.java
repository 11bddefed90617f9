/*
 * Draws SvgMobkillIcon with this drawable's filter or tint held in the icon's static state for one
 * draw call only, then puts the prior filter back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgMobkillIcon;

/** Draws SvgMobkillIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class MobkillIconDrawable extends SvgIconDrawable {

    public MobkillIconDrawable(int size) {
        super(size, false, 0);
    }

    public MobkillIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        ColorFilter previous = SvgMobkillIcon.colorFilter;
        if (filter != null) {
            // Assigned as it is, because this icon's static field accepts any ColorFilter, so no
            // type check is needed.
            SvgMobkillIcon.colorFilter = filter;
        } else if (tinted) {
            SvgMobkillIcon.setColorTint(color);
        }
        SvgMobkillIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgMobkillIcon.colorFilter = previous;
    }
}
