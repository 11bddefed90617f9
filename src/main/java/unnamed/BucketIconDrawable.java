/*
 * Draws the static SvgBucketIcon at the bounds' origin and size; a colour filter, or else the
 * tint, is put in its shared cf only for this draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import net.steamcrafted.craftable2.app.svg.SvgBucketIcon;

/** Draws SvgBucketIcon as a square drawable of a fixed pixel size, optionally tinted with one colour. */
public class BucketIconDrawable extends SvgIconDrawable {

    public BucketIconDrawable(int size) {
        super(size, false, 0);
    }

    public BucketIconDrawable(int size, int color) {
        super(size, true, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgBucketIcon.cf;
        if (filter != null) {
            // A filter that is not a PorterDuffColorFilter cannot be stored in cf, so the previous
            // value stays and no tint is used.
            SvgBucketIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgBucketIcon.setColorTint(color);
        }
        SvgBucketIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgBucketIcon.cf = previous;
    }
}
