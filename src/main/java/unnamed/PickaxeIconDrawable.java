package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import net.steamcrafted.craftable2.app.svg.SvgPickaxeIcon;

/**
 * Draws SvgPickaxeIcon as a square drawable of a fixed pixel size, optionally tinted with one colour.
 * SvgPickaxeIcon keeps its paint state in statics, so this draws on the UI thread only and puts the
 * shared colour filter back after each draw.
 */
public class PickaxeIconDrawable extends Drawable {

    final int size;
    final boolean tinted;
    final int color;
    /** Set by setColorFilter (e.g. a drawer's icon tinting); it wins over the tint colour. */
    private ColorFilter filter;

    public PickaxeIconDrawable(int size) {
        this(size, false, 0);
    }

    public PickaxeIconDrawable(int size, int color) {
        this(size, true, color);
    }

    private PickaxeIconDrawable(int size, boolean tinted, int color) {
        this.size = size;
        this.tinted = tinted;
        this.color = color;
        // Callers may draw without setting bounds, so start with the full size.
        setBounds(0, 0, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        PorterDuffColorFilter previous = SvgPickaxeIcon.colorFilter;
        if (filter != null) {
            SvgPickaxeIcon.colorFilter = filter instanceof PorterDuffColorFilter
                    ? (PorterDuffColorFilter) filter : previous;
        } else if (tinted) {
            SvgPickaxeIcon.setColorTint(color);
        }
        SvgPickaxeIcon.draw(canvas, b.width(), b.height(), b.left, b.top);
        SvgPickaxeIcon.colorFilter = previous;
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
