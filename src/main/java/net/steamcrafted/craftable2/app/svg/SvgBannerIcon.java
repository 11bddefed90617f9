/*
 * Draws a fixed white icon from one path on a 96 by 96 unit grid, scaled uniformly to fit and
 * centered in a requested Canvas area. draw computes the scale, stores it in the static matrix,
 * rebuilds the static path, transforms it and fills it, while a fully transparent stroke pass adds
 * nothing visible. The tint filter, paints, path, matrix and scale are all static and shared, so a
 * tint set through setColorTint applies from the next draw until it is cleared.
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

import unnamed.BannerIconDrawable;

public class SvgBannerIcon {
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    /**
     * Shared tint, reapplied to both paints by every resetPaints call; null leaves the paints
     * unfiltered.
     */
    public static ColorFilter cf = null;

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
        // For a 48 by 96 area, scaleWidth is 0.5 and scaleHeight is 1, so scale is 0.5; the
        // translate below then shifts y by (96 - 48) / 2 = 24 to center the icon.
        scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;


        resetPaints();
        canvas.save();
        // Center in the desired area
        canvas.translate((drawWidth - svgWidth * scale) / 2 + offsetX,
         (drawHeight - svgHeight * scale) / 2 + offsetY);

        // Apply the scale to the whole Svg, this enable to draw in the default Svg size
        matrix.reset();
        // Scaling the points instead of the canvas keeps paint sizes in pixels, which is why the
        // miter limit below is multiplied by scale.
        matrix.setScale(scale, scale);


        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
strokePaint.setStrokeCap(Paint.Cap.BUTT);
strokePaint.setStrokeJoin(Paint.Join.MITER);
strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1f,1f);

        {
            canvas.save();
            fillPaint.setColor(Color.parseColor("#ffffff"));
path.reset();
// The first contour spans x 33 to 63 and y 12 to 84, so it is centered across the 96-unit width;
// the second contour lies inside it, and both are filled by one drawPath call.
path.moveTo(46.0f, 71.0f); path.lineTo(33.0f, 71.0f); path.lineTo(33.0f, 12.0f); path.lineTo(63.0f, 12.0f); path.lineTo(63.0f, 71.0f); path.lineTo(50.0f, 71.0f); path.lineTo(50.0f, 84.0f); path.lineTo(46.0f, 84.0f); path.lineTo(46.0f, 71.0f); path.moveTo(60.0f, 32.0f); path.lineTo(52.0f, 32.0f); path.lineTo(52.0f, 40.0f); path.lineTo(44.05f, 40.0f); path.lineTo(44.05f, 32.0f); path.lineTo(36.05f, 32.0f); path.lineTo(36.05f, 40.0f); path.lineTo(44.0f, 40.0f); path.lineTo(44.0f, 44.0f); path.lineTo(40.0f, 44.0f); path.lineTo(40.0f, 55.0f); path.lineTo(44.0f, 55.0f); path.lineTo(44.0f, 51.0f); path.lineTo(52.0f, 51.0f); path.lineTo(52.0f, 55.0f); path.lineTo(56.0f, 55.0f); path.lineTo(56.0f, 44.0f); path.lineTo(52.0f, 44.0f); path.lineTo(52.0f, 40.0f); path.lineTo(60.0f, 40.0f); path.lineTo(60.0f, 32.0f); path.transform(matrix);
canvas.drawPath(path, fillPaint);
canvas.drawPath(path, strokePaint);
            canvas.restore();
        }


resetPaints(3,2,0,1);
fillPaint.setColor(Color.parseColor("#ffffff"));

        canvas.restore();
        resetPaints();
        // Matches the first save, removing the centering translate so the caller's canvas is left
        // as it was.
        canvas.restore();
    }

    public static Drawable getDrawable(int size) {
        return new BannerIconDrawable(size);
    }

    public static Drawable getTintedDrawable(int size, int color) {
        return new BannerIconDrawable(size, color);
    }

    // Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color)
private static void resetPaints(Integer... options) {
        // reset wipes color, style, anti-aliasing and the color filter, so each is set again
        // below.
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
                    // Uses the scale from the latest draw, so it is only meaningful once draw has
                    // set that field.
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
            }
        }
    }
}
