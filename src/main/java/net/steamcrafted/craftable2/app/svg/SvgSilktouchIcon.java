/*
 * Draws a white closed outline and two thinner detail strokes onto a Canvas, fitted and centered
 * in a box, using the same static tint scheme as SvgPickaxeIcon. draw computes the fit scale and
 * resets the shared paints. It then builds each path in the shared Path, scales it with the shared
 * Matrix and strokes it. Points are given directly in the 96-unit box, and stroke widths are
 * multiplied by scale because the matrix scales only path points.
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

import unnamed.SilktouchIconDrawable;

public class SvgSilktouchIcon {

    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();
    public static PorterDuffColorFilter colorFilter = null;

    /**
     * SRC_IN tints the white strokes, while the transparent fill stays invisible.
     */
    public static void setColorTint(int color) {
        SvgSilktouchIcon.colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void clearColorTint(int color) {
        SvgSilktouchIcon.colorFilter = null;
    }

    public static void draw(Canvas canvas, int bounds_width, int bounds_height) {
        draw(canvas, bounds_width, bounds_height, 0, 0);
    }

    /**
     * Four saves are balanced by four restores before return, so the caller's canvas is left
     * unchanged.
     */
    public static void draw(Canvas canvas, int bounds_width, int bounds_height, int xOffset, int yOffset) {
        // Taking smallest scale to fit shape. Maintaining scale aspect ratio.
        scale = (bounds_width /96f) < (bounds_height /96f) ? (bounds_width /96f) : (bounds_height /96f);
        configurePaints();

        canvas.save();

        // Scaling and translation of whole drawing
        canvas.translate((bounds_width -96*scale)/2 + xOffset, (bounds_height -96*scale)/2 + yOffset);
        matrix.reset();
        matrix.setScale(scale, scale);
{
        // Group save; the 1x canvas scale inside it leaves coordinates as they are, so points
        // reach pixels through the matrix alone.
        canvas.save();

        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4*scale);
// Scaling and translation of this group (symbol)
canvas.scale(1f, 1f);
{
    canvas.save();

    fillPaint.setColor(Color.argb(0,0,0,0));
    strokePaint.setColor(Color.parseColor("#FFFFFF"));
    strokePaint.setStrokeWidth(4*scale);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
// Draw symbol
    path.reset();
    // The outline ends back at its start point (28.35, 78), and round joins smooth the corners
    // where curves meet straight lines.
    path.moveTo(28.35f, 78);
    path.lineTo(27.95f, 78);
    path.quadTo(18.9f, 75.45f, 18, 67.05f);
    path.quadTo(17.75f, 62.9f, 20.9f, 60.45f);
    path.lineTo(36.4f, 60.4f);
    path.quadTo(19, 47.25f, 18.45f, 30.85f);
    path.quadTo(19.1f, 20.45f, 28.65f, 18);
    path.lineTo(31.85f, 18.05f);
    path.lineTo(70.1f, 18.05f);
    path.quadTo(77.35f, 22.7f, 77.8f, 29.6f);
    path.quadTo(78.05f, 34.85f, 73.9f, 38);
    path.lineTo(66.2f, 38);
    path.quadTo(63.4f, 44.7f, 71.8f, 54.3f);
    path.quadTo(78.15f, 60.2f, 78, 66.2f);
    path.quadTo(78.3f, 74.5f, 69.4f, 78);
    path.lineTo(28.35f, 78);

    path.transform(matrix);
    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
    canvas.restore();
}
        // Resets the paints and makes the stroke transparent, butt-capped and miter-joined; the
        // next lines overwrite color, width, cap and join to restore the outline style for the
        // detail pass.
        configurePaints(8,4,6,1);

    fillPaint.setColor(Color.argb(0,0,0,0));
    strokePaint.setColor(Color.parseColor("#FFFFFF"));
    strokePaint.setStrokeWidth(4*scale);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    canvas.save();

        // Detail lines are half the outline width.
        strokePaint.setStrokeWidth(2*scale);
// Draw symbol detail
        path.reset();
        // Two open subpaths, each meeting the outline at (31.85, 18.05) or (28.35, 78), so the
        // thin lines join the outer stroke.
        path.moveTo(31.85f, 18.05f);
        path.quadTo(40.05f, 21.9f, 40.1f, 28.55f);
        path.quadTo(40.15f, 34.65f, 35.75f, 36.95f);
        path.lineTo(65.65f, 36.95f);
        path.moveTo(37.3f, 59.65f);
        path.quadTo(41.4f, 63.3f, 39.35f, 69.8f);
        path.quadTo(37.25f, 76.25f, 28.35f, 78);

        path.transform(matrix);
    // The fill pass closes the open subpaths implicitly, but the fill is transparent, so only the
    // stroke shows.
    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
    canvas.restore();
        // Later flags win: 5 overrides 8 to make the stroke white, 7 overrides 4 to give a round
        // cap, and 0 overrides 6 to give a round join. The result is a transparent fill and a
        // white, round, 4*scale stroke.
        configurePaints(8,4,6,1,2,5,3,7,0);

    strokePaint.setStrokeWidth(2*scale);
canvas.restore();
}
        // Plain reset before the outer restore.
        configurePaints();
canvas.restore();
}

    public static Drawable getDrawable(int dp) {
        return new SilktouchIconDrawable(dp);
    }

    public static Drawable getTintedDrawable(int dp, int colorTint) {
        return new SilktouchIconDrawable(dp, colorTint);
    }

    /**
     * Paint.reset clears the color filter too, so it is reapplied here; flag values outside the
     * switch are skipped.
     */
    private static void configurePaints(Integer... flags) {
        SvgSilktouchIcon.fillPaint.reset();
        SvgSilktouchIcon.strokePaint.reset();

        if(SvgSilktouchIcon.colorFilter != null) {
            SvgSilktouchIcon.fillPaint.setColorFilter(SvgSilktouchIcon.colorFilter);
            SvgSilktouchIcon.strokePaint.setColorFilter(SvgSilktouchIcon.colorFilter);
        }

        SvgSilktouchIcon.fillPaint.setAntiAlias(true);
        SvgSilktouchIcon.strokePaint.setAntiAlias(true);
        SvgSilktouchIcon.fillPaint.setStyle(Paint.Style.FILL);
        SvgSilktouchIcon.strokePaint.setStyle(Paint.Style.STROKE);

        for(int flag: flags) {
            switch (flag) {
                case 0: SvgSilktouchIcon.strokePaint.setStrokeJoin(Paint.Join.ROUND); break;
                case 1: SvgSilktouchIcon.strokePaint.setStrokeMiter(4*SvgSilktouchIcon.scale); break;
                case 2: SvgSilktouchIcon.fillPaint.setColor(Color.argb(0,0,0,0)); break;
                case 3: SvgSilktouchIcon.strokePaint.setStrokeWidth(4*SvgSilktouchIcon.scale); break;
                case 4: SvgSilktouchIcon.strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
                case 5: SvgSilktouchIcon.strokePaint.setColor(Color.parseColor("#FFFFFF")); break;
                case 6: SvgSilktouchIcon.strokePaint.setStrokeJoin(Paint.Join.MITER); break;
                case 7: SvgSilktouchIcon.strokePaint.setStrokeCap(Paint.Cap.ROUND); break;
                case 8: SvgSilktouchIcon.strokePaint.setColor(Color.argb(0,0,0,0)); break;
            }
        }
    }
}
