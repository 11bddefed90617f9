package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import net.steamcrafted.craftable2.app.svg.SvgBucketIcon;

/**
 * Draws SvgBucketIcon as a square drawable of a fixed pixel size, optionally tinted with one colour.
 * SvgBucketIcon keeps its paint state in statics, so this draws on the UI thread only and puts the
 * shared colour filter back after each draw.
 */
public class BucketIconDrawable extends Drawable {

    final int size;
    final boolean tinted;
    final int color;
    /** Set by setColorFilter (e.g. a drawer's icon tinting); it wins over the tint colour. */
    private ColorFilter filter;

    public BucketIconDrawable(int size) {
        this(size, false, 0);
    }

    public BucketIconDrawable(int size, int color) {
        this(size, true, color);
    }

    private BucketIconDrawable(int size, boolean tinted, int color) {
        this.size = size;
        this.tinted = tinted;
        this.color = color;
        // Callers may draw without setting bounds, so start with the full size.
        setBounds(0, 0, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgBucketIcon.cf;
        if (filter != null) {
            SvgBucketIcon.cf = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgBucketIcon.setColorTint(color);
        }
        SvgBucketIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgBucketIcon.cf = previous;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        filter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
