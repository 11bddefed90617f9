/*
 * Draws a fixed icon as a white outline on a 96 by 96 unit grid, scaled uniformly to fit and
 * centered in a requested Canvas area. Unlike a filled icon, this one sets a transparent fill and
 * a white round-capped stroke whose width is scaled by hand, because the scale is applied to the
 * path points rather than to the canvas. Paints, path, matrix, scale and the tint filter cf are
 * static and shared, so a tint takes effect at the next draw.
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

import unnamed.BrewingIconDrawable;

public class SvgBrewingIcon {
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    public static PorterDuffColorFilter cf = null;

    public static void setColorTint(int color) {
        cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void clearColorTint(int color) {
        cf = null;
    }

    public static void draw(Canvas canvas, int drawWidth, int drawHeight) {
        draw(canvas, drawWidth, drawHeight, 0, 0);
    }

    public static void draw(Canvas canvas, int drawWidth, int drawHeight, int offsetX, int offsetY) {
        int svgWidth = 96;
        int svgHeight = 96;

        // Calculate the scale to fit in the desired area
        float scaleWidth = (float) drawWidth / svgWidth;
        float scaleHeight = (float) drawHeight / svgHeight;
        // Taking the smaller ratio keeps the whole icon inside the area; a 96 by 192 area gives
        // scale 1 and a vertical centering shift of 48.
        scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;


        resetPaints();
        canvas.save();
        // Center in the desired area
        canvas.translate((drawWidth - svgWidth * scale) / 2 + offsetX,
         (drawHeight - svgHeight * scale) / 2 + offsetY);

        // Apply the scale to the whole Svg, this enable to draw in the default Svg size
        matrix.reset();
        matrix.setScale(scale, scale);


        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
strokePaint.setStrokeCap(Paint.Cap.BUTT);
strokePaint.setStrokeJoin(Paint.Join.MITER);
strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1f,1f);

        {
            canvas.save();
            // A transparent fill means the fill pass draws nothing, so the icon is only the
            // stroked outline.
            fillPaint.setColor(Color.argb(0,0,0,0));
strokePaint.setColor(Color.parseColor("#ffffff"));
// The path is scaled but the canvas is not, so the width is scaled here; with scale 0.5 the 6-unit
// line is drawn 3 pixels wide.
strokePaint.setStrokeWidth(6f * scale);
// Round caps and joins shape the open ends of the second contour and the corners of the first.
strokePaint.setStrokeCap(Paint.Cap.ROUND);
strokePaint.setStrokeJoin(Paint.Join.ROUND);
path.reset();
// The first contour closes back on (57.75, 16.05) with a lineTo, while the second contour is left
// open and runs between (23.7, 62.9) and (71.35, 65.3), two points the first contour also passes
// through.
path.moveTo(57.75f, 16.05f); path.lineTo(38.15f, 16.05f); path.lineTo(38.15f, 30.35f); path.quadTo(33.65f, 32.1f, 29.9f, 35.95f); path.quadTo(22.3f, 43.6f, 22.3f, 54.2f); path.quadTo(22.3f, 58.85f, 23.7f, 62.9f); path.quadTo(28.2f, 66.25f, 33.65f, 63.7f); path.quadTo(39.65f, 60.7f, 44.8f, 63.45f); path.quadTo(49.95f, 66.05f, 53.7f, 64.4f); path.quadTo(57.55f, 62.75f, 61.25f, 61.7f); path.quadTo(64.8f, 60.55f, 71.35f, 65.3f); path.quadTo(73.7f, 60.2f, 73.7f, 54.2f); path.quadTo(73.7f, 43.7f, 66.2f, 35.95f); path.quadTo(62.35f, 32.1f, 57.75f, 30.25f); path.lineTo(57.75f, 16.05f); path.moveTo(23.7f, 62.9f); path.quadTo(25.5f, 68.15f, 29.9f, 72.45f); path.quadTo(37.4f, 80.0f, 48.05f, 80.0f); path.quadTo(53.45f, 80.0f, 58.1f, 78.0f); path.quadTo(62.6f, 76.15f, 66.2f, 72.45f); path.quadTo(69.45f, 69.15f, 71.35f, 65.3f); path.transform(matrix);
canvas.drawPath(path, fillPaint);
canvas.drawPath(path, strokePaint);
            canvas.restore();
        }


resetPaints(3,2,0,1);
fillPaint.setColor(Color.argb(0,0,0,0));
strokePaint.setColor(Color.parseColor("#ffffff"));
strokePaint.setStrokeWidth(6f * scale);
strokePaint.setStrokeCap(Paint.Cap.ROUND);
strokePaint.setStrokeJoin(Paint.Join.ROUND);

        canvas.restore();
        resetPaints();
        // Matches the outer save, removing the centering translate before returning.
        canvas.restore();
    }

    public static Drawable getDrawable(int size) {
        return new BrewingIconDrawable(size);
    }

    public static Drawable getTintedDrawable(int size, int color) {
        return new BrewingIconDrawable(size, color);
    }

    // Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color)
private static void resetPaints(Integer... options) {
        fillPaint.reset();
        // Clearing both paints drops the white color, width, round caps and filter set during the
        // last draw.
        strokePaint.reset();


        if (cf != null) {
            fillPaint.setColorFilter(cf);
            strokePaint.setColorFilter(cf);

        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int i = 0, length = options.length; i < length; i++) {
            switch(options[i]) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0,0,0,0));
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 1:
                    // Relies on the scale stored by the most recent draw, so it must run only
                    // after draw has set that field.
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
            }
        }
    }
}
