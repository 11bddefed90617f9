/*
 * Draws a single outlined shape, built from straight and quadratic curve segments on a 96-by-96
 * unit grid, scaled uniformly to fit the given area and centered, with optional offsets. The shape
 * is stroked in white, 6 units wide, with round caps and joins and a transparent fill. State is
 * held in static fields shared across calls: draw sets scale, then applyFlags resets both paints
 * and reattaches any tint from setColorTint. The path is built in icon units and scaled by the
 * matrix, so the stroke width is multiplied by scale.
 */
package net.steamcrafted.craftable2.app.svg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import unnamed.FlameIconDrawable;

/**
 * Flame icon
 */
public class SvgFlameIcon {
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();
    /**
     * Tint filter attached to both paints on each applyFlags call; null leaves the white stroke
     * untinted.
     */
    public static PorterDuffColorFilter cf = null;

    /**
     * SRC_IN replaces the color of drawn pixels with the tint and keeps their alpha, so the white
     * stroke takes the tint and the transparent fill stays invisible; the tint applies from the
     * next draw.
     */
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
        
        // Chooses the smaller axis ratio so the icon fits: for a 192-by-96 area, 192/96 = 2 and
        // 96/96 = 1, so scale is 1.
        scale = (((float)width/96f) < ((float)height/96f)) ? ((float)width/96f) : ((float)height/96f);
        
        applyFlags();
        canvas.save();
        // Centers the 96*scale square: at scale 1 in that area, the x shift is (192 - 96)/2 = 48
        // and the y shift is 0, and then the offsets are added.
        canvas.translate(((float)width - 96f * scale)/2f + xOffset, ((float)height - 96f * scale)/2f + yOffset);
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1, 1);

        canvas.save();
        fillPaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setColor(Color.parseColor("#FFFFFF"));
        // The width is in pixels because only the path is scaled, so 6 units at scale 1 is 6
        // pixels.
        strokePaint.setStrokeWidth(6f * scale);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        path.reset();
        // The first subpath traces the outer contour with lines and quadratic curves and ends back
        // on its own second point.
        path.moveTo(44.15f, 16.05f);
        path.lineTo(44.25f, 16.95f);
        path.quadTo(45.5f, 29.3f, 51.3f, 38.15f);
        path.lineTo(53.15f, 34.25f);
        path.quadTo(54.35f, 31.05f, 54.3f, 28.0f);
        path.lineTo(54.3f, 27.85f);
        path.quadTo(55.2f, 30.15f, 56.25f, 35.3f);
        path.quadTo(57.35f, 40.95f, 58.9f, 43.8f);
        path.quadTo(60.45f, 46.55f, 61.7f, 47.75f);
        path.lineTo(65.35f, 52.15f);
        path.quadTo(67.8f, 55.25f, 67.75f, 62.4f);
        path.quadTo(67.65f, 69.55f, 62.3f, 74.7f);
        path.quadTo(59.6f, 77.3f, 56.55f, 78.6f);
        path.quadTo(53.6f, 79.9f, 50.25f, 79.9f);
        path.lineTo(46.65f, 79.95f);
        path.lineTo(43.95f, 79.7f);
        path.lineTo(41.3f, 79.1f);
        path.lineTo(38.15f, 77.55f);
        path.lineTo(35.8f, 76.2f);
        path.quadTo(31.45f, 73.6f, 29.7f, 68.8f);
        path.quadTo(28.65f, 65.95f, 28.4f, 62.75f);
        path.lineTo(28.3f, 59.5f);
        path.lineTo(28.8f, 56.45f);
        path.lineTo(29.8f, 53.75f);
        path.quadTo(30.7f, 51.2f, 36.0f, 44.5f);
        path.lineTo(39.75f, 39.5f);
        path.quadTo(40.85f, 37.9f, 42.95f, 31.85f);
        path.quadTo(44.25f, 28.1f, 44.4f, 23.0f);
        path.lineTo(44.45f, 21.0f);
        path.lineTo(44.4f, 19.1f);
        path.lineTo(44.3f, 17.65f);
        path.lineTo(44.25f, 17.2f);
        path.lineTo(44.25f, 16.95f);
        // The second subpath starts and ends at points that also lie on the outer contour.
        path.moveTo(56.55f, 78.6f);
        path.lineTo(57.25f, 72.25f);
        path.quadTo(57.25f, 67.3f, 55.15f, 65.2f);
        path.quadTo(50.9f, 60.8f, 48.45f, 56.35f);
        path.quadTo(48.2f, 56.05f, 47.8f, 56.15f);
        path.quadTo(47.45f, 56.15f, 47.35f, 56.55f);
        path.quadTo(45.45f, 63.5f, 41.5f, 67.45f);
        path.lineTo(39.15f, 69.95f);
        path.quadTo(38.2f, 71.45f, 38.2f, 73.65f);
        path.lineTo(38.15f, 77.55f);
        // Maps the path from icon units to pixels in place; the next draw resets it first, so the
        // scaling never stacks.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Canvas.restore leaves Paint settings untouched, so the paints are rebuilt to the
        // enclosing group's state and the group's white, round stroke settings are then applied
        // again; no drawing follows in this method.
        applyFlags(3, 2, 0, 1);
        fillPaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setColor(Color.parseColor("#FFFFFF"));
        strokePaint.setStrokeWidth(6f * scale);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.restore();
        // The three saves are matched by three restores, which returns the caller's canvas
        // transform.
        applyFlags();
        canvas.restore();
    }
    /**
     * Creates a new FlameIconDrawable for the size on each call; the tinted variant also passes
     * the color.
     */
    public static Drawable getDrawable(int size) {
        return new FlameIconDrawable(size);
    }
    
    public static Drawable getTintedDrawable(int size, int color) {
        return new FlameIconDrawable(size, color);
    }

    // Resets both paints and then applies each given style flag in order.
    private static void applyFlags(Integer... flags) {
        // The reset discards every earlier setting, including the stroke width, so a draw step
        // must set the width after calling this.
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

        // Flags are applied in order, so a later flag overrides an earlier one; flag 1 reads the
        // current scale, and unknown values are ignored.
        for (Integer flag : flags) {
            switch (flag) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                default:
                    break;
            }
        }
    }
}
