/*
 * Draws the static SvgArmourIcon into this drawable's bounds, with a colour filter or the
 * constructor's tint applied for that one draw only.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgArmourIcon;

/** Draws SvgArmourIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class ArmourIconDrawable extends SvgIconDrawable {

    public ArmourIconDrawable(int size) {
        super(size, false, 0);
    }

    public ArmourIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        ColorFilter previous = SvgArmourIcon.cf;
        // A non-null filter wins over the tint; cf is shared static state, so it is put back after
        // drawing.
        if (filter != null) {
            SvgArmourIcon.cf = filter;
        } else if (tinted) {
            SvgArmourIcon.setColorTint(color);
        }
        SvgArmourIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgArmourIcon.cf = previous;
    }
}
