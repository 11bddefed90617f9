/*
 * Draws the static SvgCraftgridIcon into this drawable's bounds, with a colour filter or the tint
 * colour in effect only during this draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgCraftgridIcon;

/** Draws SvgCraftgridIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class CraftgridIconDrawable extends SvgIconDrawable {

    public CraftgridIconDrawable(int size) {
        super(size, false, 0);
    }

    public CraftgridIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // cf is static, shared by every user of SvgCraftgridIcon, so its value is saved and
        // restored; a non-null filter wins over the tint.
        ColorFilter previous = SvgCraftgridIcon.cf;
        if (filter != null) {
            SvgCraftgridIcon.cf = filter;
        } else if (tinted) {
            SvgCraftgridIcon.setColorTint(color);
        }
        SvgCraftgridIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgCraftgridIcon.cf = previous;
    }
}
