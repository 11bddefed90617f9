/*
 * Draws a fixed white icon made of two closed contours, designed in a 96 by 96 unit box, into a
 * rectangle of a Canvas, scaled evenly to fit and centered. Each draw rebuilds one shared static
 * path, scales it with a shared matrix and fills it with shared paints that applyPaintSettings
 * resets. A tint stored by setColorTint applies to every later draw until clearColorTint removes
 * it, for all callers at once.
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

import unnamed.BucketIconDrawable;

/**
 * Scalable vector graphic bucket icon.
 */

public class SvgBucketIcon {

    /**
     * Written by draw before applyPaintSettings reads it for the MITER option; being static, it
     * holds whatever the latest draw computed.
     */
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    /**
     * applyPaintSettings copies this onto both paints after resetting them, so a change shows from
     * the next draw.
     */
    public static PorterDuffColorFilter cf = null;

    /**
     * SRC_IN keeps each drawn pixel's coverage and alpha but replaces its color with the tint, so
     * the white shape comes out in that color.
     */
    public static void setColorTint(int color) {
        cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void clearColorTint(int color) {
        cf = null;
    }

    public static void draw(Canvas canvas, int w, int h) {
        draw(canvas, w, h, 0, 0);
    }

    public static void draw(Canvas canvas, int w, int h, int offsetX, int offsetY) {

        // Picks the smaller ratio so the whole 96-unit box fits; for w=192, h=96 the ratios are 2
        // and 1, so scale is 1.
        scale = (w / 96f) < (h / 96f) ? (w / 96f) : (h / 96f);

        applyPaintSettings();

        canvas.save();
        // Centers the scaled box in the spare room: with w=192, h=96 and scale 1 the shift is
        // (192-96)/2 = 48 in x and 0 in y, plus the offsets.
        canvas.translate(offsetX + (w - scale * 96) / 2, offsetY + (h - scale * 96) / 2);

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        // A fully transparent stroke color means the fill alone forms the visible shape.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // The miter limit grows with the fit, e.g. 8 at scale 2.
        strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1, 1);

        canvas.save();
        fillPaint.setColor(Color.parseColor("#FFFFFF"));

        // The static path was scaled in place on the previous draw, so it must be emptied first or
        // contours and scaling would pile up.
        path.reset();
        // First contour, in design units, spans about x 13 to 68 and y 15.75 to 80.35.
        path.moveTo(41.25f, 26.85f);
        path.quadTo(41.85f, 27.05f, 42.4f, 27.6f);
        path.lineTo(44.45f, 29.6f);
        path.quadTo(50.9f, 34.95f, 44.65f, 44.45f);
        path.quadTo(43.7f, 46.85f, 45.1f, 48.3f);
        path.quadTo(47.9f, 49.95f, 49.85f, 47.15f);
        path.lineTo(50.05f, 46.9f);
        path.quadTo(51.2f, 45.45f, 50.8f, 43.4f);
        path.lineTo(50.8f, 43.35f);
        path.quadTo(49.95f, 42.4f, 50.f, 41.2f);
        path.quadTo(50.95f, 24f, 39.7f, 21.8f);
        path.quadTo(35.4f, 22.f, 33.25f, 24.25f);
        path.quadTo(31.2f, 26.8f, 31.5f, 31.7f);
        path.quadTo(31.55f, 32.9f, 30.75f, 33.85f);
        path.quadTo(29.9f, 34.8f, 28.7f, 34.85f);
        path.quadTo(27.45f, 34.95f, 26.5f, 34.1f);
        path.quadTo(25.55f, 33.25f, 25.5f, 32.05f);
        path.quadTo(25.05f, 24.25f, 28.75f, 20.3f);
        path.quadTo(32.25f, 16.05f, 39.85f, 15.75f);
        path.lineTo(40.4f, 15.8f);
        path.quadTo(56.9f, 17.9f, 56.05f, 40.35f);
        path.lineTo(67.25f, 51.6f);
        path.quadTo(67.8f, 52.15f, 68.f, 52.95f);
        path.quadTo(68.2f, 53.75f, 68.f, 54.55f);
        path.lineTo(67.2f, 55.9f);
        path.lineTo(42.45f, 79.45f);
        path.quadTo(41.85f, 79.95f, 41.1f, 80.15f);
        path.quadTo(40.35f, 80.35f, 39.6f, 80.15f);
        path.quadTo(30.15f, 77.65f, 22.6f, 71.05f);
        path.lineTo(22.35f, 70.85f);
        path.quadTo(15.f, 62.8f, 13.1f, 53.9f);
        path.quadTo(12.9f, 53.15f, 13.15f, 52.45f);
        path.quadTo(13.35f, 51.7f, 13.9f, 51.15f);
        path.lineTo(37.7f, 27.4f);
        path.quadTo(38.55f, 26.5f, 39.8f, 26.5f);
        path.quadTo(40.6f, 26.5f, 41.25f, 26.85f);
        // Second, separate contour to the right, about x 60 to 83 and y 36 to 80.
        path.moveTo(81.65f, 51.85f);
        path.lineTo(81.75f, 52.15f);
        path.quadTo(83.05f, 56.85f, 83.f, 62.25f);
        path.quadTo(82.95f, 67.85f, 80.4f, 72.85f);
        path.quadTo(76.65f, 80.1f, 70.7f, 76.95f);
        path.lineTo(70.65f, 76.9f);
        path.quadTo(65.6f, 74.65f, 65.25f, 67.65f);
        path.quadTo(64.9f, 61.75f, 68.9f, 55.95f);
        path.lineTo(68.85f, 56.f);
        path.quadTo(71.05f, 52.7f, 69.2f, 49.4f);
        path.quadTo(66.2f, 45.95f, 61.4f, 43.05f);
        path.quadTo(60.55f, 42.5f, 60.2f, 41.6f);
        path.quadTo(59.8f, 40.65f, 60.05f, 39.7f);
        path.quadTo(60.3f, 38.75f, 61.1f, 38.15f);
        path.quadTo(62.85f, 35.95f, 68.4f, 38.05f);
        path.quadTo(72.15f, 39.5f, 74.7f, 41.75f);
        path.lineTo(74.8f, 41.85f);
        path.quadTo(79.4f, 46.3f, 81.65f, 51.85f);

        // Only scales; the centering shift is already on the canvas from the translate above.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        applyPaintSettings(
                TRANSPARENT_STROKE,
                CAP_BUTT,
                JOIN_MITER,
                MITER
        );

        fillPaint.setColor(Color.parseColor("#FFFFFF"));

        // With the restores just before and after, this balances the three saves and returns the
        // caller's canvas to its earlier state.
        canvas.restore();
        applyPaintSettings();
        canvas.restore();
    }

    public static Drawable getDrawable(int resId) {
        return new BucketIconDrawable(resId);
    }

    public static Drawable getTintedDrawable(int resId, int color) {
        return new BucketIconDrawable(resId, color);
    }

    private static final int JOIN_MITER = 0;
    private static final int MITER = 1;
    private static final int CAP_BUTT = 2;
    private static final int TRANSPARENT_STROKE = 3;

    // Resets both paints to anti-aliased fill/stroke, then applies the listed stroke options.
    private static void applyPaintSettings(Integer... settings) {
        // Reset drops any earlier color filter, color and stroke settings, so the tint is
        // reapplied below and every call starts from the same base.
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

        // Options apply in the given order; a code that matches no case is ignored, and a null
        // element throws on unboxing.
        for (int sett : settings) {
            switch (sett) {
                case JOIN_MITER:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case MITER:
                    // Correct only after draw has assigned the static scale.
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case CAP_BUTT:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case TRANSPARENT_STROKE:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }
}
