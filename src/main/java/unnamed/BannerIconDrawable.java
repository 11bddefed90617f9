/*
 * Draws the static SvgBannerIcon at the bounds' top-left corner and size, using the colour filter
 * when it is non-null or else the tint colour.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgBannerIcon;

/** Draws SvgBannerIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class BannerIconDrawable extends SvgIconDrawable {

    public BannerIconDrawable(int size) {
        super(size, false, 0);
    }

    public BannerIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // SvgBannerIcon.cf is static and shared, so it is saved here and restored once the icon is
        // drawn.
        ColorFilter previous = SvgBannerIcon.cf;
        if (filter != null) {
            SvgBannerIcon.cf = filter;
        } else if (tinted) {
            SvgBannerIcon.setColorTint(color);
        }
        SvgBannerIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgBannerIcon.cf = previous;
    }
}
