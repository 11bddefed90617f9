package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A square drawable of a fixed pixel size that draws one of the svg icon classes, optionally
 * tinted with one colour. The svg classes keep their paint state in statics, so the subclasses
 * draw on the UI thread only and put the shared colour filter back after each draw.
 */
public abstract class SvgIconDrawable extends Drawable {

    final int size;
    final boolean tinted;
    final int color;
    /** Set by setColorFilter (e.g. a drawer's icon tinting); it wins over the tint colour. */
    ColorFilter filter;

    SvgIconDrawable(int size, boolean tinted, int color) {
        this.size = size;
        this.tinted = tinted;
        this.color = color;
        // Callers may draw without setting bounds, so start with the full size.
        setBounds(0, 0, size, size);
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
