/*
 * Draws a fixed white icon of three closed contours on a 96 by 96 unit grid, scaled uniformly to
 * fit and centered in a requested Canvas area. draw picks the scale, loads it into the static
 * matrix, rebuilds and transforms the static path, then fills it; the stroke pass uses a
 * transparent color. Paints, path, matrix, scale and the tint filter cf are static and shared by
 * every call.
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

import unnamed.BlockIconDrawable;

public class SvgBlockIcon {
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    /**
     * When set, this filter is attached to both paints by resetPaints at the start of the next
     * draw.
     */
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
        // For a 100 by 60 area, scaleWidth is about 1.04 and scaleHeight is 0.625, so scale is
        // 0.625 and the 96-unit icon becomes 60 pixels; the translate below then shifts x by (100
        // - 60) / 2 = 20.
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
            fillPaint.setColor(Color.parseColor("#FFFFFF"));
path.reset();
// Each of the three contours ends at the point where it starts, and together they stay within x 18
// to 78 and y 13 to 83 before transform multiplies every point by scale.
path.moveTo(77.9f, 32.85f); path.lineTo(47.9f, 52.8f); path.lineTo(18.15f, 32.9f); path.lineTo(47.95f, 13.0f); path.lineTo(77.9f, 32.85f); path.moveTo(47.0f, 83.0f); path.lineTo(18.0f, 63.45f); path.lineTo(18.0f, 35.4f); path.lineTo(47.0f, 54.75f); path.lineTo(47.0f, 83.0f); path.moveTo(48.9f, 83.0f); path.lineTo(48.9f, 54.6f); path.lineTo(78.0f, 35.25f); path.lineTo(78.0f, 63.45f); path.lineTo(48.9f, 83.0f); path.transform(matrix);
canvas.drawPath(path, fillPaint);
// The stroke color is transparent, so this pass leaves no visible mark.
canvas.drawPath(path, strokePaint);
            canvas.restore();
        }


resetPaints(3,2,0,1);
fillPaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.restore();
        resetPaints();
        // Undoes the outer save, removing the centering translate.
        canvas.restore();
    }

    public static Drawable getDrawable(int size) {
        return new BlockIconDrawable(size);
    }

    public static Drawable getTintedDrawable(int size, int color) {
        return new BlockIconDrawable(size, color);
    }

    // Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color)
private static void resetPaints(Integer... options) {
        fillPaint.reset();
        strokePaint.reset();


        // reset has just dropped any filter, so a set tint must be attached again on every call.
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
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
            }
        }
    }
}
