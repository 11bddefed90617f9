/*
 * Draws a pixel-art icon onto an Android Canvas. The icon is built from 1x1 cells on a 24x24 grid
 * and is scaled uniformly to fit the requested width and height. draw works out the scale and
 * resets the shared paints through configurePaints, which also applies any tint set with
 * setColorTint. It then adds every cell to one shared Path, scales that path with the Matrix, and
 * fills and strokes it. The paints, path, matrix, scale and tint all live in static fields shared
 * by every call. The two factory methods wrap the icon in MobkillIconDrawable instances of a given
 * pixel size.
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

import unnamed.MobkillIconDrawable;

/**
 * Holds no per-instance state: each member is static, so a tint set here affects every later draw
 * call and every caller of this class.
 */
public class SvgMobkillIcon {
    /**
     * Both paints are reused across calls and reset by configurePaints at the start and end of
     * each draw, so settings never carry over from one draw to the next.
     */
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    /**
     * One shared path gets all the cells of a draw. It must be reset before the cells are
     * appended, because path.transform scales it in place and leftover cells would otherwise be
     * scaled again.
     */
    private static final Path path = new Path();
    /**
     * Holds only the grid-to-pixel scaling. The centering offset is applied to the canvas instead,
     * so the path itself always starts at the origin of the 24x24 grid.
     */
    private static final Matrix matrix = new Matrix();

    /**
     * Set at the start of each draw and read by configurePaints code 1 for the miter limit, so it
     * must be computed before configurePaints runs with that code.
     */
    private static float scale;

    /**
     * Read by configurePaints and applied to both paints, so a change takes effect from the next
     * draw onward. A null value leaves the paints without a filter.
     */
    public static ColorFilter colorFilter = null;

    /**
     * SRC_IN keeps the alpha of what is drawn and replaces its colour with the given one. For
     * example, the opaque white cells come out fully in the tint colour, while the stroke, whose
     * alpha is zero, stays invisible.
     */
    public static void setColorTint(int color) {
        colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Drops the stored filter so later draws use the paints' own colours. The argument does not
     * affect the result.
     */
    public static void clearColorTint(int color) {
        colorFilter = null;
    }

    /**
     * Same as the five-argument form with no extra offset, so the icon is centred exactly within
     * width x height.
     */
    public static void draw(Canvas canvas, int width, int height) {
        draw(canvas, width, height, 0, 0);
    }

    /**
     * Draws at the canvas's current origin, fitted into width x height and shifted by dx, dy
     * pixels. The canvas transform is saved at the start and restored at the end, so the caller's
     * matrix is left unchanged.
     */
    public static void draw(Canvas canvas, int width, int height, int dx, int dy) {
        // The icon is laid out on a 24x24 grid; fit it into the smaller dimension
        scale = width / 24.f < height / 24.f ? width / 24.f : height / 24.f;

        // Example of the scale: width 48 and height 96 give 48/24 = 2 and 96/24 = 4, so scale is 2
        // and the icon covers 48x48 pixels.
        configurePaints();

        // Paired with the restore at the end of the method, so the translation below does not leak
        // to the caller.
        canvas.save();

        // Centres the scaled grid in the leftover space. With 48x96 and scale 2, x is (48-48)/2 =
        // 0 and y is (96-48)/2 = 24, and then dx and dy are added.
        canvas.translate(((width - 24.f * scale) / 2.f) + dx, (height - 24.f * scale) / 2.f + dy);
        // setScale replaces the whole matrix, so the path is mapped from grid units straight to
        // pixels; for example, the grid point (4, 19) becomes (8, 38) at scale 2.
        matrix.reset();
        matrix.setScale(scale, scale);

        // Layer 0 (Blank canvas)
        {
            // Nested save/restore pairs (here with the restore after the layer, and the inner one
            // below) keep each layer's canvas changes local.
            canvas.save();

            {
                // Colour with zero alpha, so stroking the path adds nothing visible, even when a
                // SRC_IN tint is active.
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                // The miter limit is tied to the scale and uses the value computed above for this
                // call.
                strokePaint.setStrokeMiter(4 * scale);
                {
                    // A factor of 1 on both axes, so the canvas transform is left as it was.
                    canvas.scale(1, 1);
                    {
                        // Restored right after this layer's two drawPath calls.
                        canvas.save();

                        // Layer 1
                        {
                            // Opaque white fill. With a tint set, SRC_IN turns this into the tint
                            // colour at full alpha.
                            fillPaint.setColor(Color.parseColor("#ffffff"));
                            // Clears the cells and the scaling from the previous draw. Without
                            // this, cells would pile up and earlier ones would be scaled again by
                            // the transform below.
                            path.reset();
                            // Each group of a moveTo and three lineTo calls traces one 1x1 cell
                            // from (x, y) to (x+1, y+1). Filling closes each contour on its own,
                            // and all cells run the same way round, so overlapping edges still
                            // fill as one solid shape. The cells run diagonally from around x 4–6,
                            // y 17–19 at lower left to x 17–19, y 4–6 at upper right.
                            path.moveTo(4.0f, 19.0f);
                            path.lineTo(5.0f, 19.0f);
                            path.lineTo(5.0f, 20.0f);
                            path.lineTo(4.0f, 20.0f);

                            path.moveTo(4.0f, 18.0f);
                            path.lineTo(5.0f, 18.0f);
                            path.lineTo(5.0f, 19.0f);
                            path.lineTo(4.0f, 19.0f);

                            path.moveTo(4.0f, 17.0f);
                            path.lineTo(5.0f, 17.0f);
                            path.lineTo(5.0f, 18.0f);
                            path.lineTo(4.0f, 18.0f);

                            path.moveTo(5.0f, 19.0f);
                            path.lineTo(6.0f, 19.0f);
                            path.lineTo(6.0f, 20.0f);
                            path.lineTo(5.0f, 20.0f);

                            path.moveTo(5.0f, 18.0f);
                            path.lineTo(6.0f, 18.0f);
                            path.lineTo(6.0f, 19.0f);
                            path.lineTo(5.0f, 19.0f);

                            path.moveTo(5.0f, 17.0f);
                            path.lineTo(6.0f, 17.0f);
                            path.lineTo(6.0f, 18.0f);
                            path.lineTo(5.0f, 18.0f);

                            path.moveTo(6.0f, 19.0f);
                            path.lineTo(7.0f, 19.0f);
                            path.lineTo(7.0f, 20.0f);
                            path.lineTo(6.0f, 20.0f);

                            path.moveTo(6.0f, 18.0f);
                            path.lineTo(7.0f, 18.0f);
                            path.lineTo(7.0f, 19.0f);
                            path.lineTo(6.0f, 19.0f);

                            path.moveTo(6.0f, 17.0f);
                            path.lineTo(7.0f, 17.0f);
                            path.lineTo(7.0f, 18.0f);
                            path.lineTo(6.0f, 18.0f);

                            path.moveTo(6.0f, 16.0f);
                            path.lineTo(7.0f, 16.0f);
                            path.lineTo(7.0f, 17.0f);
                            path.lineTo(6.0f, 17.0f);

                            // Cells can be disconnected from the diagonal band. These two at x 6,
                            // y 10–11 are drawn by the same contour pattern and need no special
                            // handling.
                            path.moveTo(6.0f, 11.0f);
                            path.lineTo(7.0f, 11.0f);
                            path.lineTo(7.0f, 12.0f);
                            path.lineTo(6.0f, 12.0f);

                            path.moveTo(6.0f, 10.0f);
                            path.lineTo(7.0f, 10.0f);
                            path.lineTo(7.0f, 11.0f);
                            path.lineTo(6.0f, 11.0f);

                            path.moveTo(7.0f, 17.0f);
                            path.lineTo(8.0f, 17.0f);
                            path.lineTo(8.0f, 18.0f);
                            path.lineTo(7.0f, 18.0f);

                            path.moveTo(7.0f, 16.0f);
                            path.lineTo(8.0f, 16.0f);
                            path.lineTo(8.0f, 17.0f);
                            path.lineTo(7.0f, 17.0f);

                            path.moveTo(7.0f, 15.0f);
                            path.lineTo(8.0f, 15.0f);
                            path.lineTo(8.0f, 16.0f);
                            path.lineTo(7.0f, 16.0f);

                            path.moveTo(7.0f, 13.0f);
                            path.lineTo(8.0f, 13.0f);
                            path.lineTo(8.0f, 14.0f);
                            path.lineTo(7.0f, 14.0f);

                            path.moveTo(7.0f, 12.0f);
                            path.lineTo(8.0f, 12.0f);
                            path.lineTo(8.0f, 13.0f);
                            path.lineTo(7.0f, 13.0f);

                            path.moveTo(7.0f, 11.0f);
                            path.lineTo(8.0f, 11.0f);
                            path.lineTo(8.0f, 12.0f);
                            path.lineTo(7.0f, 12.0f);

                            path.moveTo(7.0f, 10.0f);
                            path.lineTo(8.0f, 10.0f);
                            path.lineTo(8.0f, 11.0f);
                            path.lineTo(7.0f, 11.0f);

                            path.moveTo(8.0f, 16.0f);
                            path.lineTo(9.0f, 16.0f);
                            path.lineTo(9.0f, 17.0f);
                            path.lineTo(8.0f, 17.0f);

                            path.moveTo(8.0f, 15.0f);
                            path.lineTo(9.0f, 15.0f);
                            path.lineTo(9.0f, 16.0f);
                            path.lineTo(8.0f, 16.0f);

                            path.moveTo(8.0f, 14.0f);
                            path.lineTo(9.0f, 14.0f);
                            path.lineTo(9.0f, 15.0f);
                            path.lineTo(8.0f, 15.0f);

                            path.moveTo(8.0f, 13.0f);
                            path.lineTo(9.0f, 13.0f);
                            path.lineTo(9.0f, 14.0f);
                            path.lineTo(8.0f, 14.0f);

                            path.moveTo(8.0f, 12.0f);
                            path.lineTo(9.0f, 12.0f);
                            path.lineTo(9.0f, 13.0f);
                            path.lineTo(8.0f, 13.0f);

                            path.moveTo(8.0f, 11.0f);
                            path.lineTo(9.0f, 11.0f);
                            path.lineTo(9.0f, 12.0f);
                            path.lineTo(8.0f, 12.0f);

                            path.moveTo(9.0f, 15.0f);
                            path.lineTo(10.0f, 15.0f);
                            path.lineTo(10.0f, 16.0f);
                            path.lineTo(9.0f, 16.0f);

                            path.moveTo(9.0f, 14.0f);
                            path.lineTo(10.0f, 14.0f);
                            path.lineTo(10.0f, 15.0f);
                            path.lineTo(9.0f, 15.0f);

                            path.moveTo(9.0f, 13.0f);
                            path.lineTo(10.0f, 13.0f);
                            path.lineTo(10.0f, 14.0f);
                            path.lineTo(9.0f, 14.0f);

                            path.moveTo(9.0f, 12.0f);
                            path.lineTo(10.0f, 12.0f);
                            path.lineTo(10.0f, 13.0f);
                            path.lineTo(9.0f, 13.0f);

                            path.moveTo(10.0f, 16.0f);
                            path.lineTo(11.0f, 16.0f);
                            path.lineTo(11.0f, 17.0f);
                            path.lineTo(10.0f, 17.0f);

                            path.moveTo(10.0f, 15.0f);
                            path.lineTo(11.0f, 15.0f);
                            path.lineTo(11.0f, 16.0f);
                            path.lineTo(10.0f, 16.0f);

                            path.moveTo(10.0f, 14.0f);
                            path.lineTo(11.0f, 14.0f);
                            path.lineTo(11.0f, 15.0f);
                            path.lineTo(10.0f, 15.0f);

                            path.moveTo(10.0f, 13.0f);
                            path.lineTo(11.0f, 13.0f);
                            path.lineTo(11.0f, 14.0f);
                            path.lineTo(10.0f, 14.0f);

                            path.moveTo(10.0f, 12.0f);
                            path.lineTo(11.0f, 12.0f);
                            path.lineTo(11.0f, 13.0f);
                            path.lineTo(10.0f, 13.0f);

                            path.moveTo(10.0f, 11.0f);
                            path.lineTo(11.0f, 11.0f);
                            path.lineTo(11.0f, 12.0f);
                            path.lineTo(10.0f, 12.0f);

                            path.moveTo(11.0f, 16.0f);
                            path.lineTo(12.0f, 16.0f);
                            path.lineTo(12.0f, 17.0f);
                            path.lineTo(11.0f, 17.0f);

                            path.moveTo(11.0f, 15.0f);
                            path.lineTo(12.0f, 15.0f);
                            path.lineTo(12.0f, 16.0f);
                            path.lineTo(11.0f, 16.0f);

                            path.moveTo(11.0f, 14.0f);
                            path.lineTo(12.0f, 14.0f);
                            path.lineTo(12.0f, 15.0f);
                            path.lineTo(11.0f, 15.0f);

                            path.moveTo(11.0f, 13.0f);
                            path.lineTo(12.0f, 13.0f);
                            path.lineTo(12.0f, 14.0f);
                            path.lineTo(11.0f, 14.0f);

                            path.moveTo(11.0f, 12.0f);
                            path.lineTo(12.0f, 12.0f);
                            path.lineTo(12.0f, 13.0f);
                            path.lineTo(11.0f, 13.0f);

                            path.moveTo(11.0f, 11.0f);
                            path.lineTo(12.0f, 11.0f);
                            path.lineTo(12.0f, 12.0f);
                            path.lineTo(11.0f, 12.0f);

                            path.moveTo(11.0f, 10.0f);
                            path.lineTo(12.0f, 10.0f);
                            path.lineTo(12.0f, 11.0f);
                            path.lineTo(11.0f, 11.0f);

                            path.moveTo(12.0f, 17.0f);
                            path.lineTo(13.0f, 17.0f);
                            path.lineTo(13.0f, 18.0f);
                            path.lineTo(12.0f, 18.0f);

                            path.moveTo(12.0f, 16.0f);
                            path.lineTo(13.0f, 16.0f);
                            path.lineTo(13.0f, 17.0f);
                            path.lineTo(12.0f, 17.0f);

                            path.moveTo(12.0f, 15.0f);
                            path.lineTo(13.0f, 15.0f);
                            path.lineTo(13.0f, 16.0f);
                            path.lineTo(12.0f, 16.0f);

                            path.moveTo(12.0f, 13.0f);
                            path.lineTo(13.0f, 13.0f);
                            path.lineTo(13.0f, 14.0f);
                            path.lineTo(12.0f, 14.0f);

                            path.moveTo(12.0f, 12.0f);
                            path.lineTo(13.0f, 12.0f);
                            path.lineTo(13.0f, 13.0f);
                            path.lineTo(12.0f, 13.0f);

                            path.moveTo(12.0f, 11.0f);
                            path.lineTo(13.0f, 11.0f);
                            path.lineTo(13.0f, 12.0f);
                            path.lineTo(12.0f, 12.0f);

                            path.moveTo(12.0f, 10.0f);
                            path.lineTo(13.0f, 10.0f);
                            path.lineTo(13.0f, 11.0f);
                            path.lineTo(12.0f, 11.0f);

                            path.moveTo(12.0f, 9.0f);
                            path.lineTo(13.0f, 9.0f);
                            path.lineTo(13.0f, 10.0f);
                            path.lineTo(12.0f, 10.0f);

                            path.moveTo(13.0f, 17.0f);
                            path.lineTo(14.0f, 17.0f);
                            path.lineTo(14.0f, 18.0f);
                            path.lineTo(13.0f, 18.0f);

                            path.moveTo(13.0f, 16.0f);
                            path.lineTo(14.0f, 16.0f);
                            path.lineTo(14.0f, 17.0f);
                            path.lineTo(13.0f, 17.0f);

                            path.moveTo(13.0f, 12.0f);
                            path.lineTo(14.0f, 12.0f);
                            path.lineTo(14.0f, 13.0f);
                            path.lineTo(13.0f, 13.0f);

                            path.moveTo(13.0f, 11.0f);
                            path.lineTo(14.0f, 11.0f);
                            path.lineTo(14.0f, 12.0f);
                            path.lineTo(13.0f, 12.0f);

                            path.moveTo(13.0f, 10.0f);
                            path.lineTo(14.0f, 10.0f);
                            path.lineTo(14.0f, 11.0f);
                            path.lineTo(13.0f, 11.0f);

                            path.moveTo(13.0f, 9.0f);
                            path.lineTo(14.0f, 9.0f);
                            path.lineTo(14.0f, 10.0f);
                            path.lineTo(13.0f, 10.0f);

                            path.moveTo(13.0f, 8.0f);
                            path.lineTo(14.0f, 8.0f);
                            path.lineTo(14.0f, 9.0f);
                            path.lineTo(13.0f, 9.0f);

                            path.moveTo(14.0f, 11.0f);
                            path.lineTo(15.0f, 11.0f);
                            path.lineTo(15.0f, 12.0f);
                            path.lineTo(14.0f, 12.0f);

                            path.moveTo(14.0f, 10.0f);
                            path.lineTo(15.0f, 10.0f);
                            path.lineTo(15.0f, 11.0f);
                            path.lineTo(14.0f, 11.0f);

                            path.moveTo(14.0f, 9.0f);
                            path.lineTo(15.0f, 9.0f);
                            path.lineTo(15.0f, 10.0f);
                            path.lineTo(14.0f, 10.0f);

                            path.moveTo(14.0f, 8.0f);
                            path.lineTo(15.0f, 8.0f);
                            path.lineTo(15.0f, 9.0f);
                            path.lineTo(14.0f, 9.0f);

                            path.moveTo(14.0f, 7.0f);
                            path.lineTo(15.0f, 7.0f);
                            path.lineTo(15.0f, 8.0f);
                            path.lineTo(14.0f, 8.0f);

                            path.moveTo(15.0f, 10.0f);
                            path.lineTo(16.0f, 10.0f);
                            path.lineTo(16.0f, 11.0f);
                            path.lineTo(15.0f, 11.0f);

                            path.moveTo(15.0f, 9.0f);
                            path.lineTo(16.0f, 9.0f);
                            path.lineTo(16.0f, 10.0f);
                            path.lineTo(15.0f, 10.0f);

                            path.moveTo(15.0f, 8.0f);
                            path.lineTo(16.0f, 8.0f);
                            path.lineTo(16.0f, 9.0f);
                            path.lineTo(15.0f, 9.0f);

                            path.moveTo(15.0f, 7.0f);
                            path.lineTo(16.0f, 7.0f);
                            path.lineTo(16.0f, 8.0f);
                            path.lineTo(15.0f, 8.0f);

                            path.moveTo(15.0f, 6.0f);
                            path.lineTo(16.0f, 6.0f);
                            path.lineTo(16.0f, 7.0f);
                            path.lineTo(15.0f, 7.0f);

                            path.moveTo(16.0f, 9.0f);
                            path.lineTo(17.0f, 9.0f);
                            path.lineTo(17.0f, 10.0f);
                            path.lineTo(16.0f, 10.0f);

                            path.moveTo(16.0f, 8.0f);
                            path.lineTo(17.0f, 8.0f);
                            path.lineTo(17.0f, 9.0f);
                            path.lineTo(16.0f, 9.0f);

                            path.moveTo(16.0f, 7.0f);
                            path.lineTo(17.0f, 7.0f);
                            path.lineTo(17.0f, 8.0f);
                            path.lineTo(16.0f, 8.0f);

                            path.moveTo(16.0f, 6.0f);
                            path.lineTo(17.0f, 6.0f);
                            path.lineTo(17.0f, 7.0f);
                            path.lineTo(16.0f, 7.0f);

                            path.moveTo(16.0f, 5.0f);
                            path.lineTo(17.0f, 5.0f);
                            path.lineTo(17.0f, 6.0f);
                            path.lineTo(16.0f, 6.0f);

                            path.moveTo(17.0f, 8.0f);
                            path.lineTo(18.0f, 8.0f);
                            path.lineTo(18.0f, 9.0f);
                            path.lineTo(17.0f, 9.0f);

                            path.moveTo(17.0f, 7.0f);
                            path.lineTo(18.0f, 7.0f);
                            path.lineTo(18.0f, 8.0f);
                            path.lineTo(17.0f, 8.0f);

                            path.moveTo(17.0f, 6.0f);
                            path.lineTo(18.0f, 6.0f);
                            path.lineTo(18.0f, 7.0f);
                            path.lineTo(17.0f, 7.0f);

                            path.moveTo(17.0f, 5.0f);
                            path.lineTo(18.0f, 5.0f);
                            path.lineTo(18.0f, 6.0f);
                            path.lineTo(17.0f, 6.0f);

                            path.moveTo(17.0f, 4.0f);
                            path.lineTo(18.0f, 4.0f);
                            path.lineTo(18.0f, 5.0f);
                            path.lineTo(17.0f, 5.0f);

                            path.moveTo(18.0f, 7.0f);
                            path.lineTo(19.0f, 7.0f);
                            path.lineTo(19.0f, 8.0f);
                            path.lineTo(18.0f, 8.0f);

                            path.moveTo(18.0f, 6.0f);
                            path.lineTo(19.0f, 6.0f);
                            path.lineTo(19.0f, 7.0f);
                            path.lineTo(18.0f, 7.0f);

                            path.moveTo(18.0f, 5.0f);
                            path.lineTo(19.0f, 5.0f);
                            path.lineTo(19.0f, 6.0f);
                            path.lineTo(18.0f, 6.0f);

                            path.moveTo(18.0f, 4.0f);
                            path.lineTo(19.0f, 4.0f);
                            path.lineTo(19.0f, 5.0f);
                            path.lineTo(18.0f, 5.0f);

                            path.moveTo(19.0f, 6.0f);
                            path.lineTo(20.0f, 6.0f);
                            path.lineTo(20.0f, 7.0f);
                            path.lineTo(19.0f, 7.0f);

                            path.moveTo(19.0f, 5.0f);
                            path.lineTo(20.0f, 5.0f);
                            path.lineTo(20.0f, 6.0f);
                            path.lineTo(19.0f, 6.0f);

                            path.moveTo(19.0f, 4.0f);
                            path.lineTo(20.0f, 4.0f);
                            path.lineTo(20.0f, 5.0f);
                            path.lineTo(19.0f, 5.0f);

                            // Turns grid coordinates into pixel coordinates in place. The canvas
                            // translation above then places the result, so it must be applied
                            // exactly once per draw, after every cell has been added.
                            path.transform(matrix);
                            // Fill first, then the stroke. Because the stroke colour is
                            // transparent, the fill alone decides what shows.
                            canvas.drawPath(path, fillPaint);
                            canvas.drawPath(path, strokePaint);
                        }
                        // Ends the inner layer. Later steps use the canvas transform as it was
                        // before this layer was saved.
                        canvas.restore();

                        // Resets both paints and then applies codes 3, 2, 0 and 1 in order:
                        // transparent stroke colour, butt cap, miter join and a miter limit of 4
                        // times the current scale. This restores the stroke settings given to the
                        // layer above, with the tint reapplied.
                        configurePaints(3, 2, 0, 1);
                        // Layer 2
                        {
                            // Only the fill colour is set here; no path is drawn with it before
                            // the paints are reset again below.
                            fillPaint.setColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }

            // Closes the layer opened before the stroke setup. The single save left open is the
            // one taken before the centering translation.
            canvas.restore();
        }

        // Puts both paints back to the baseline: reset, tint, anti-alias and style only. Nothing
        // set by the layers above reaches the next draw.
        configurePaints();

        // Undoes the centering translation, leaving the canvas as the caller passed it.
        canvas.restore();
    }

    /**
     * A Resources independent way for users to create Android-appropriate Drawable
     * instances of the given icon.
     *
     * @param px the size of the depiction
     * @return a drawable depiction of the indicated icon and size
     */
    public static Drawable getDrawable(int px) {
        // Builds the drawable from the pixel size alone, with no Android Resources lookup needed.
        return new MobkillIconDrawable(px);
    }

    /**
     * A Resources independent way for users to create Android-appropriate Drawable
     * instances of the given icon.
     *
     * @param px    the size of the depiction
     * @param color a static color to apply to the depiction
     * @return a drawable depiction of the indicated icon, tint and size
     */
    public static Drawable getTintedDrawable(int px, int color) {
        // Same as getDrawable, but also passes the colour to the drawable's constructor.
        return new MobkillIconDrawable(px, color);
    }

    /**
     * Brings both shared paints to a known state and then applies optional stroke settings chosen
     * by integer code. Calling it with no arguments gives only the baseline. Codes are applied in
     * the order given, repeated codes just reapply the same setting, and unknown codes are
     * ignored.
     */
    private static void configurePaints(Integer... paintSetup) {
        // Resetting clears every earlier setting, including any colour filter, so the tint must be
        // applied again below on each call.
        fillPaint.reset();
        strokePaint.reset();

        // The tint is read here, so whichever filter is stored at the moment of the call is the
        // one used for the rest of that draw.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        // Anti-aliasing smooths the cell edges when the scale is not a whole number, for example
        // 1.5 for a 36-pixel size.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        // A reset paint has the fill style, so the fill paint is set explicitly and the stroke
        // paint gets the stroke style, keeping their roles separate.
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // A loop over the varargs array; with no arguments the array is empty and the loop does
        // nothing.
        for (int i : paintSetup) {
            switch (i) {
                // Codes 0 to 3 each change only the stroke paint; the fill paint is left at the
                // baseline.
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    // Depends on scale being already set for the current draw. At a scale of 2 the
                    // limit is 8.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    // Stroke colour with zero alpha, which keeps the stroke invisible whatever
                    // tint is in use.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                // Any other code changes nothing, so wrong or future codes fail quietly rather
                // than throwing.
                default:
                    break;
            }
        }
    }
}
