/*
 * Draws a white rounded square, designed in a 96 by 96 unit box, with a plus, a minus, an X-shaped
 * sign, a slash and two dots cut out of it, into any rectangle of a Canvas. The figure is scaled
 * evenly to fit the rectangle and centered in it. Each draw call rebuilds one shared static path,
 * scales it with a shared matrix and fills it with two shared paints that applyPaintSettings
 * resets. A tint stored by setColorTint applies to every later draw, for all callers, until
 * clearColorTint removes it.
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

import unnamed.CalculateIconDrawable;

/**
 * Scalable vector graphic calculate icon.
 */

public class SvgCalculateIcon {

    /**
     * Set by draw before applyPaintSettings reads it for the MITER option, so it always reflects
     * the latest draw.
     */
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    /**
     * Copied onto both paints each time they are reset, so a new tint only shows from the next
     * draw.
     */
    public static PorterDuffColorFilter cf = null;

    /**
     * With SRC_IN the drawn shape keeps its coverage and alpha while its color becomes the tint.
     */
    public static void setColorTint(int color) {
        cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Later draws fill in plain white again.
     */
    public static void clearColorTint(int color) {
        cf = null;
    }

    public static void draw(Canvas canvas, int w, int h) {
        draw(canvas, w, h, 0, 0);
    }

    public static void draw(Canvas canvas, int w, int h, int offsetX, int offsetY) {

        // The smaller ratio keeps the whole box visible; w=48, h=96 gives ratios 0.5 and 1, so
        // scale is 0.5.
        scale = (w / 96f) < (h / 96f) ? (w / 96f) : (h / 96f);

        applyPaintSettings();

        canvas.save();
        // Centers the scaled box: for w=48, h=96 and scale 0.5 the box is 48 pixels square, so the
        // shift is 0 in x and (96-48)/2 = 24 in y, plus the offsets.
        canvas.translate(offsetX + (w - scale * 96) / 2, offsetY + (h - scale * 96) / 2);

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        // Transparent stroke color, so only the fill is seen.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Scales with the fit, e.g. 2 at scale 0.5.
        strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1, 1);

        canvas.save();
        fillPaint.setColor(Color.parseColor("#FFFFFF"));

        // Needed because the static path was transformed in place last time; without it shapes and
        // scaling would accumulate.
        path.reset();
        // Outer square from 13 to 83 in both axes, its corners rounded with radius 2 by the quad
        // curves. It runs clockwise on screen while every later contour runs the other way, so
        // under the default winding fill they become holes.
        path.moveTo(81.f, 13.f);
        path.quadTo(83.f, 13.f, 83.f, 15.f);
        path.lineTo(83.f, 81.f);
        path.quadTo(83.f, 83.f, 81.f, 83.f);
        path.lineTo(15.f, 83.f);
        path.quadTo(13.f, 83.f, 13.f, 81.f);
        path.lineTo(13.f, 15.f);
        path.quadTo(13.f, 13.f, 15.f, 13.f);
        path.lineTo(81.f, 13.f);
        // Minus bar, x 50.65 to 76.25 and y 28.8 to 34.8, so 6 units thick with rounded ends.
        path.moveTo(53.65f, 34.8f);
        path.lineTo(73.25f, 34.8f);
        path.quadTo(74.5f, 34.8f, 75.4f, 33.95f);
        path.quadTo(76.25f, 33.05f, 76.25f, 31.8f);
        path.quadTo(76.25f, 30.55f, 75.4f, 29.7f);
        path.quadTo(74.5f, 28.8f, 73.25f, 28.8f);
        path.lineTo(53.65f, 28.8f);
        path.quadTo(52.4f, 28.8f, 51.55f, 29.7f);
        path.quadTo(50.65f, 30.55f, 50.65f, 31.8f);
        path.quadTo(50.65f, 33.05f, 51.55f, 33.95f);
        path.quadTo(52.4f, 34.8f, 53.65f, 34.8f);
        // Plus sign centered near (33.05, 31.8): the horizontal arm spans x 20.25 to 45.85 and the
        // vertical arm y 19 to 44.65, each 6 units thick.
        path.moveTo(45.f, 33.95f);
        path.quadTo(45.85f, 33.05f, 45.85f, 31.8f);
        path.quadTo(45.85f, 30.55f, 45.f, 29.7f);
        path.quadTo(44.1f, 28.8f, 42.85f, 28.8f);
        path.lineTo(36.05f, 28.8f);
        path.lineTo(36.05f, 22.f);
        path.quadTo(36.05f, 20.75f, 35.2f, 19.9f);
        path.quadTo(34.3f, 19.f, 33.05f, 19.f);
        path.quadTo(31.8f, 19.f, 30.95f, 19.9f);
        path.quadTo(30.05f, 20.75f, 30.05f, 22.f);
        path.lineTo(30.05f, 28.8f);
        path.lineTo(23.25f, 28.8f);
        path.quadTo(22.f, 28.8f, 21.15f, 29.7f);
        path.quadTo(20.25f, 30.55f, 20.25f, 31.8f);
        path.quadTo(20.25f, 33.05f, 21.15f, 33.95f);
        path.quadTo(22.f, 34.8f, 23.25f, 34.8f);
        path.lineTo(30.05f, 34.8f);
        path.lineTo(30.05f, 41.65f);
        path.quadTo(30.05f, 42.9f, 30.95f, 43.8f);
        path.quadTo(31.8f, 44.65f, 33.05f, 44.65f);
        path.quadTo(34.3f, 44.65f, 35.2f, 43.8f);
        path.quadTo(36.05f, 42.9f, 36.05f, 41.65f);
        path.lineTo(36.05f, 34.8f);
        path.lineTo(42.85f, 34.8f);
        path.quadTo(44.1f, 34.8f, 45.f, 33.95f);
        // X-shaped sign in the lower left, within x 20.25 to 45.85 and y 49.35 to 75, its two bars
        // crossing near (33.05, 62.15).
        path.moveTo(20.25f, 52.35f);
        path.quadTo(20.25f, 53.6f, 21.15f, 54.5f);
        path.lineTo(28.8f, 62.15f);
        path.lineTo(21.15f, 69.9f);
        path.quadTo(20.25f, 70.75f, 20.25f, 72.f);
        path.quadTo(20.25f, 73.25f, 21.15f, 74.15f);
        path.quadTo(22.f, 75.f, 23.25f, 75.f);
        path.quadTo(24.5f, 75.f, 25.4f, 74.15f);
        path.lineTo(33.1f, 66.4f);
        path.lineTo(40.75f, 74.1f);
        path.quadTo(41.6f, 75.f, 42.85f, 75.f);
        path.quadTo(44.05f, 75.f, 44.95f, 74.15f);
        path.quadTo(45.85f, 73.25f, 45.85f, 72.05f);
        path.quadTo(45.85f, 70.8f, 45.f, 69.9f);
        path.lineTo(37.3f, 62.2f);
        path.lineTo(45.f, 54.5f);
        path.quadTo(45.85f, 53.6f, 45.85f, 52.35f);
        path.quadTo(45.85f, 51.1f, 45.f, 50.25f);
        path.quadTo(44.1f, 49.35f, 42.85f, 49.35f);
        path.quadTo(41.6f, 49.35f, 40.75f, 50.25f);
        path.lineTo(33.05f, 57.9f);
        path.lineTo(25.4f, 50.25f);
        path.quadTo(24.5f, 49.35f, 23.25f, 49.35f);
        path.quadTo(22.f, 49.35f, 21.15f, 50.25f);
        path.quadTo(20.25f, 51.1f, 20.25f, 52.35f);
        // Diagonal bar from the upper right near (75.4, 50.25) down to the lower left near (51.55,
        // 74.15).
        path.moveTo(75.4f, 50.25f);
        path.quadTo(74.5f, 49.35f, 73.25f, 49.35f);
        path.quadTo(72.f, 49.35f, 71.15f, 50.25f);
        path.lineTo(51.55f, 69.9f);
        path.quadTo(50.65f, 70.75f, 50.65f, 72.f);
        path.quadTo(50.65f, 73.25f, 51.55f, 74.15f);
        path.quadTo(52.4f, 75.f, 53.65f, 75.f);
        path.quadTo(54.9f, 75.f, 55.8f, 74.15f);
        path.lineTo(75.4f, 54.5f);
        path.quadTo(76.25f, 53.6f, 76.25f, 52.35f);
        path.quadTo(76.25f, 51.1f, 75.4f, 50.25f);
        // Small dot about 6 units across near (56.55, 55.4), above and to the left of the bar.
        path.moveTo(56.25f, 52.4f);
        path.lineTo(55.75f, 52.5f);
        path.quadTo(55.f, 52.65f, 54.45f, 53.15f);
        path.quadTo(53.75f, 53.95f, 53.7f, 55.f);
        path.lineTo(53.65f, 55.25f);
        path.lineTo(53.65f, 55.3f);
        path.lineTo(53.65f, 55.4f);
        path.quadTo(53.65f, 55.95f, 53.8f, 56.35f);
        path.lineTo(54.45f, 57.4f);
        path.quadTo(54.95f, 58.05f, 55.7f, 58.3f);
        path.lineTo(55.95f, 58.35f);
        path.lineTo(56.2f, 58.4f);
        path.lineTo(56.55f, 58.4f);
        path.lineTo(56.95f, 58.4f);
        path.quadTo(57.95f, 58.3f, 58.7f, 57.4f);
        path.lineTo(59.25f, 56.85f);
        path.lineTo(59.4f, 56.6f);
        path.lineTo(59.6f, 56.1f);
        path.lineTo(59.65f, 55.8f);
        path.lineTo(59.65f, 55.5f);
        path.lineTo(59.65f, 55.4f);
        path.lineTo(59.65f, 55.3f);
        path.quadTo(59.65f, 54.05f, 58.7f, 53.15f);
        path.lineTo(58.15f, 52.75f);
        path.lineTo(57.9f, 52.6f);
        path.lineTo(57.7f, 52.55f);
        path.lineTo(56.7f, 52.35f);
        path.lineTo(56.55f, 52.35f);
        path.lineTo(56.3f, 52.4f);
        path.lineTo(56.25f, 52.4f);
        // Second dot, about 6 units across near (70.25, 69), below and to the right of the bar.
        path.moveTo(70.6f, 66.f);
        path.lineTo(70.25f, 65.95f);
        path.lineTo(69.9f, 66.f);
        path.quadTo(68.8f, 66.05f, 68.05f, 66.85f);
        path.quadTo(67.35f, 67.65f, 67.3f, 68.65f);
        path.lineTo(67.25f, 69.f);
        path.lineTo(67.35f, 69.75f);
        path.quadTo(67.5f, 70.55f, 68.05f, 71.1f);
        path.quadTo(68.9f, 72.f, 70.25f, 72.f);
        path.lineTo(70.9f, 71.95f);
        path.quadTo(71.75f, 71.75f, 72.35f, 71.1f);
        path.quadTo(73.25f, 70.3f, 73.25f, 69.f);
        path.quadTo(73.25f, 68.2f, 72.9f, 67.55f);
        path.lineTo(72.35f, 66.85f);
        path.quadTo(71.65f, 66.05f, 70.6f, 66.f);

        // Only scales; the centering shift is already on the canvas from the translate.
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

        // Together with the restores before and after it, this undoes all three saves, returning
        // the caller's canvas to its prior state.
        canvas.restore();
        applyPaintSettings();
        canvas.restore();
    }

    public static Drawable getDrawable(int resId) {
        return new CalculateIconDrawable(resId);
    }

    public static Drawable getTintedDrawable(int resId, int color) {
        return new CalculateIconDrawable(resId, color);
    }

    private static final int JOIN_MITER = 0;
    private static final int MITER = 1;
    private static final int CAP_BUTT = 2;
    private static final int TRANSPARENT_STROKE = 3;

    // Resets both paints to anti-aliased fill/stroke, then applies the listed stroke options.
    private static void applyPaintSettings(Integer... settings) {
        // Reset drops any earlier color filter and stroke setup, which is why the tint is
        // reapplied right after.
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

        // Options apply in order; codes that match no case are ignored, and a null element throws
        // when unboxed.
        for (int sett : settings) {
            switch (sett) {
                case JOIN_MITER:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case MITER:
                    // Reads the static scale, so it is right only after draw has set it.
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
