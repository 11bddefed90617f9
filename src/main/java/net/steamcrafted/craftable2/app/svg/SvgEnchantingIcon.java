/*
 * Draws an outline icon on a 96-by-96 unit grid onto a Canvas, scaled uniformly to fit the given
 * area and centered, with optional offsets. It strokes two paths in white with round caps and
 * joins and a transparent fill: first a set of short open segments 3 units wide, then a larger
 * outline 6 units wide. All state is static and shared across calls. draw sets scale before
 * applyFlags, which resets both paints and reattaches any tint from setColorTint. Stroke widths
 * are multiplied by scale because the matrix scales the path, not the canvas.
 */
package net.steamcrafted.craftable2.app.svg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import unnamed.EnchantingIconDrawable;

/**
 * Enchanting icon
 */
public class SvgEnchantingIcon {
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();
    /**
     * Tint filter attached to both paints on each applyFlags call; null leaves the white strokes
     * untinted.
     */
    public static ColorFilter cf = null;

    public static void setColorTint(int color) {
        cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
    public static void clearColorTint(int color) {
        cf = null;
    }

    public static void draw(Canvas canvas, int width, int height) {
        draw(canvas, width, height, 0, 0);
    }
    
    public static void draw(Canvas canvas, int width, int height, int xOffset, int yOffset) {
        // Uses the smaller axis ratio so the 96-unit icon fits: a 48-by-96 area gives 48/96 = 0.5
        // and 96/96 = 1, so scale is 0.5 and the icon is 48 pixels square.
        scale = (((float)width/96f) < ((float)height/96f)) ? ((float)width/96f) : ((float)height/96f);
        applyFlags();
        canvas.save();
        // For that 48-by-96 area, the x shift is (48 - 48)/2 = 0 and the y shift is (96 - 48)/2 =
        // 24, before the offsets are added.
        canvas.translate(((float)width - 96f * scale)/2f + xOffset, ((float)height - 96f * scale)/2f + yOffset);
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f *scale);
        canvas.scale(1, 1);
        canvas.save();
        // With a transparent fill and a white stroke, only the stroked lines show; under a tint
        // the stroke takes the tint color.
        fillPaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setColor(Color.parseColor("#ffffff"));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.save();
        // The width is in pixels because the canvas is unscaled, so 3 icon units becomes 3*scale,
        // for example 1.5 pixels at scale 0.5.
        strokePaint.setStrokeWidth(3f * scale);
        path.reset();
        // Each moveTo starts a separate open stroke, so these segments are not joined to one
        // another; one of them bends once.
        path.moveTo(54.05f,39.6f);
        path.lineTo(53.05f,40);
        path.moveTo(65.1f,34.85f);
        path.lineTo(58.85f,37.4f);
        path.moveTo(53.1f,45.1f);
        path.lineTo(56.5f,43.95f);
        path.moveTo(61,42.55f);
        path.lineTo(64.75f,41.3f);
        path.moveTo(29.3f,43);
        path.lineTo(35.75f,45.05f);
        path.moveTo(36.95f,51.5f);
        path.lineTo(30,49.65f);
        path.lineTo(30,52.6f);
        path.moveTo(59,52.5f);
        path.lineTo(65.2f,50.85f);
        path.moveTo(49.7f,52.5f);
        path.lineTo(56.7f,50.6f);
        path.moveTo(44.2f,55);
        path.lineTo(44.2f,55.75f);
        path.moveTo(40.25f,46.1f);
        path.lineTo(41.8f,46.6f);
        path.moveTo(33.15f,36.7f);
        path.lineTo(44.2f,41.4f);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Restore does not bring back Paint settings, so the paints are rebuilt here. Because
        // flags run in order, flag 8 first makes the stroke transparent and flag 6 later sets it
        // white, leaving a white, round-capped, round-joined stroke with a transparent fill.
        applyFlags(8, 4, 3, 1, 2, 6, 7, 0);
        strokePaint.setStrokeWidth(3f * scale);
        canvas.save();
        // The second path is stroked twice as wide as the first, at 6 units times scale.
        strokePaint.setStrokeWidth(6f * scale);
        path.reset();
        // The first subpath ends at its own starting point. The second starts at one vertex of the
        // first and ends at another, so the two meet.
        path.moveTo(83.9f,28.45f);
        path.lineTo(70.95f,38.7f);
        path.lineTo(70.95f,57.05f);
        path.lineTo(47.5f,62.55f);
        path.lineTo(22.65f,57.3f);
        path.lineTo(22.65f,36.7f);
        path.lineTo(12.15f,29.25f);
        path.lineTo(12.15f,64.45f);
        path.lineTo(47.1f,72.55f);
        path.lineTo(83.9f,63.9f);
        path.lineTo(83.9f,28.45f);
        path.moveTo(22.65f,36.7f);
        path.lineTo(22.65f,25.05f);
        path.lineTo(47.35f,35.45f);
        path.lineTo(70.95f,25.5f);
        path.lineTo(70.95f,38.7f);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Rebuilds the paints after the restore; flag 5 sets the width to 3*scale and the next
        // line sets it to 6*scale, so 6*scale is the width that remains.
        applyFlags(8, 4, 3, 1, 2, 6, 7, 0, 5);
        strokePaint.setStrokeWidth(6f * scale);
        canvas.restore();
        // The remaining restores unwind the outer groups; the five saves in draw are each matched
        // by a restore, so the caller's canvas transform comes back unchanged.
        applyFlags(8, 4, 3, 1);
        fillPaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setColor(Color.parseColor("#ffffff"));
        strokePaint.setStrokeWidth(6f * scale);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.restore();
        applyFlags();
        canvas.restore();
    }

    /**
     * Creates a new EnchantingIconDrawable for the size on each call; the tinted variant also
     * passes the color.
     */
    public static Drawable getDrawable(int size) {
        return new EnchantingIconDrawable(size);
    }
    
    public static Drawable getTintedDrawable(int size, int color) {
        return new EnchantingIconDrawable(size, color);
    }
    // Resets both paints and then applies each given style flag in order.
    private static void applyFlags(Integer... flags) {
        // Resetting also clears the stroke width, which applyFlags sets only through flag 5, so
        // the draw steps set the width after calling it.
        fillPaint.reset();
        strokePaint.reset();
        if (cf != null) {
            fillPaint.setColorFilter(cf);
            strokePaint.setColorFilter(cf);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Flags are applied in order and later ones win. Flags 1 and 5 use the current scale, and
        // values outside 0 to 8 fall to the default branch and change nothing.
        for (Integer flag : flags) {
            switch (flag) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.ROUND);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 2:
                    fillPaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 3:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 4:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 5:
                    strokePaint.setStrokeWidth(3f * scale);
                    break;
                case 6:
                    strokePaint.setColor(Color.parseColor("#ffffff"));
                    break;
                case 7:
                    strokePaint.setStrokeCap(Paint.Cap.ROUND);
                    break;
                case 8:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                default:
                    break;
            }
        }
    }
}
