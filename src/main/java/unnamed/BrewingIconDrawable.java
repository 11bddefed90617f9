/*
 * Paints the static SvgBrewingIcon over this drawable's bounds, applying a colour filter or the
 * tint for one draw and then putting the shared filter back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgBrewingIcon;

/** Draws SvgBrewingIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class BrewingIconDrawable extends SvgIconDrawable {

    public BrewingIconDrawable(int size) {
        super(size, false, 0);
    }

    public BrewingIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgBrewingIcon.cf;
        if (filter != null) {
            // cf holds only a PorterDuffColorFilter: another kind of filter keeps the previous cf,
            // and the tint is not applied because filter is non-null.
            SvgBrewingIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgBrewingIcon.setColorTint(color);
        }
        SvgBrewingIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgBrewingIcon.cf = previous;
    }
}
