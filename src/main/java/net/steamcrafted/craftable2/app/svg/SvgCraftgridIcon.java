/*
 * Draws a white square frame with a three by three grid of cells cut out, designed in a 96 by 96
 * unit box, scaled evenly and centered in any rectangle of a Canvas. Each draw rebuilds one shared
 * static path, scales it with a shared matrix and fills it with shared paints that
 * applyPaintSettings resets. A tint stored through setColorTint applies to all later draws, for
 * every caller, until clearColorTint removes it.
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

import unnamed.CraftgridIconDrawable;

/**
 * Scalable vector graphic craft icon.
 */

public class SvgCraftgridIcon {

    /**
     * Written by draw and read by applyPaintSettings for the MITER option, so draw must set it
     * first.
     */
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    /**
     * Typed as the general ColorFilter, so any filter can be assigned directly; it reaches the
     * paints on their next reset.
     */
    public static ColorFilter cf = null;

    /**
     * SRC_IN recolors the drawn pixels with the tint and keeps their alpha.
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

        // Smaller ratio wins so the box fits; w=h=48 gives scale 0.5.
        scale = (w / 96f) < (h / 96f) ? (w / 96f) : (h / 96f);

        applyPaintSettings();

        canvas.save();
        // Centering shift: for w=h=48 and scale 0.5 the box fills the rectangle exactly, so only
        // the offsets apply.
        canvas.translate(offsetX + (w - scale * 96) / 2, offsetY + (h - scale * 96) / 2);

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        // The transparent stroke leaves the fill as the only visible paint.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1, 1);

        canvas.save();
        fillPaint.setColor(Color.parseColor("#ffffff"));

        // Emptied first because the static path kept last draw's scaled contours.
        path.reset();
        // Outer square from 13 to 83, clockwise on screen. Each of the nine inner squares runs the
        // other way, so the default winding fill cuts them out.
        path.moveTo(83.f, 83.f);
        path.lineTo(13.f, 83.f);
        path.lineTo(13.f, 13.f);
        path.lineTo(83.f, 13.f);
        path.lineTo(83.f, 83.f);
        // Cells are 15.3 to 15.4 units wide, with 6-unit gaps between them and 6 units of border,
        // e.g. 19 - 13 = 6 and 40.3 - 34.3 = 6.
        path.moveTo(61.6f, 19.f);
        path.lineTo(61.6f, 34.3f);
        path.lineTo(77.f, 34.3f);
        path.lineTo(77.f, 19.f);
        path.lineTo(61.6f, 19.f);
        path.moveTo(61.6f, 40.3f);
        path.lineTo(61.6f, 55.6f);
        path.lineTo(77.f, 55.6f);
        path.lineTo(77.f, 40.3f);
        path.lineTo(61.6f, 40.3f);
        path.moveTo(55.6f, 19.f);
        path.lineTo(40.3f, 19.f);
        path.lineTo(40.3f, 34.3f);
        path.lineTo(55.6f, 34.3f);
        path.lineTo(55.6f, 19.f);
        path.moveTo(19.f, 19.f);
        path.lineTo(19.f, 34.3f);
        path.lineTo(34.3f, 34.3f);
        path.lineTo(34.3f, 19.f);
        path.lineTo(19.f, 19.f);
        path.moveTo(19.f, 40.3f);
        path.lineTo(19.f, 55.6f);
        path.lineTo(34.3f, 55.6f);
        path.lineTo(34.3f, 40.3f);
        path.lineTo(19.f, 40.3f);
        path.moveTo(40.3f, 77.f);
        path.lineTo(55.6f, 77.f);
        path.lineTo(55.6f, 61.6f);
        path.lineTo(40.3f, 61.6f);
        path.lineTo(40.3f, 77.f);
        path.moveTo(34.3f, 77.f);
        path.lineTo(34.3f, 61.6f);
        path.lineTo(19.f, 61.6f);
        path.lineTo(19.f, 77.f);
        path.lineTo(34.3f, 77.f);
        path.moveTo(61.6f, 61.6f);
        path.lineTo(61.6f, 77.f);
        path.lineTo(77.f, 77.f);
        path.lineTo(77.f, 61.6f);
        path.lineTo(61.6f, 61.6f);
        path.moveTo(55.6f, 55.6f);
        path.lineTo(55.6f, 40.3f);
        path.lineTo(40.3f, 40.3f);
        path.lineTo(40.3f, 55.6f);
        path.lineTo(55.6f, 55.6f);

        // Scales only; the canvas translate already holds the centering shift.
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

        fillPaint.setColor(Color.parseColor("#ffffff"));

        canvas.restore();
        applyPaintSettings();
        canvas.restore();
    }

    public static Drawable getDrawable(int resId) {
        return new CraftgridIconDrawable(resId);
    }

    public static Drawable getTintedDrawable(int resId, int color) {
        return new CraftgridIconDrawable(resId, color);
    }

    private static final int JOIN_MITER = 0;
    private static final int MITER = 1;
    private static final int CAP_BUTT = 2;
    private static final int TRANSPARENT_STROKE = 3;

    // Resets both paints to anti-aliased fill/stroke, then applies the listed stroke options.
    private static void applyPaintSettings(Integer... settings) {
        // Reset clears any earlier filter and stroke setup, so the tint is reapplied below.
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

        // Options apply in order; unmatched codes are ignored and a null element throws on
        // unboxing.
        for (int sett : settings) {
            switch (sett) {
                case JOIN_MITER:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case MITER:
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
