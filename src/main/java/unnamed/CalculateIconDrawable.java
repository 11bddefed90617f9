/*
 * Draws the static SvgCalculateIcon into the bounds, with the icon's shared cf set from this
 * drawable's filter or tint just for this call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgCalculateIcon;

/** Draws SvgCalculateIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class CalculateIconDrawable extends SvgIconDrawable {

    public CalculateIconDrawable(int size) {
        // Untinted: tinted is false, so draw never applies the colour.
        super(size, false, 0);
    }

    public CalculateIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgCalculateIcon.cf;
        if (filter != null) {
            // A non-PorterDuff filter keeps the old cf and also suppresses the tint.
            SvgCalculateIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgCalculateIcon.setColorTint(color);
        }
        SvgCalculateIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgCalculateIcon.cf = previous;
    }
}
