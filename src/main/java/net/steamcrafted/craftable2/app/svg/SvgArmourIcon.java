/*
 * Draws a fixed white icon made of 1x1 squares on a 13 by 13 unit grid, scaled to fit and centered
 * in a requested area of a Canvas. The draw overload with offsets computes one scale factor and
 * stores it in the static matrix. It then rebuilds the static path, transforms it and paints it
 * with the static fill and stroke paints. Every field is static, so all callers share one scale,
 * one pair of paints and one tint, and a tint change only takes effect at the next draw, when
 * resetPaints reapplies cf.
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

import unnamed.ArmourIconDrawable;

public class SvgArmourIcon {
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();

    /**
     * Tint filter shared by every draw; when it is null the paints get no color filter, and
     * because Paint.reset drops any filter, resetPaints has to reapply it each time.
     */
    public static ColorFilter cf = null;

    public static void setColorTint(int color) {
        // SRC_IN keeps the coverage of each drawn pixel and swaps its color for the tint, so the
        // white squares come out in the given color.
        cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The color argument is not read; nulling cf removes the tint from the next draw onward.
     */
    public static void clearColorTint(int color) {
        cf = null;
    }

    public static void draw(Canvas canvas, int drawWidth, int drawHeight) {
        draw(canvas, drawWidth, drawHeight, 0, 0);
    }

    public static void draw(Canvas canvas, int drawWidth, int drawHeight, int offsetX, int offsetY) {
        int svgWidth = 13;
        int svgHeight = 13;

        // Calculate the scale to fit in the desired area
        float scaleWidth = (float) drawWidth / svgWidth;
        float scaleHeight = (float) drawHeight / svgHeight;
        // Takes the smaller ratio so the whole 13-unit square fits; for a 26 by 39 pixel area,
        // scaleWidth is 2 and scaleHeight is 3, so scale is 2.
        scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;


        resetPaints();
        // With scale 2 in a 26 by 39 area, the translate below shifts the origin by 0 horizontally
        // and (39 - 26) / 2 = 6.5 vertically, plus the offsets; this save lets the final restore
        // undo that shift.
        canvas.save();
        // Center in the desired area
        canvas.translate((drawWidth - svgWidth * scale) / 2 + offsetX,
         (drawHeight - svgHeight * scale) / 2 + offsetY);

        // Apply the scale to the whole Svg, this enable to draw in the default Svg size
        matrix.reset();
        // The path coordinates are scaled instead of the canvas, so paint sizes stay in pixels and
        // any size given to a paint, such as the miter limit, must be multiplied by scale by hand.
        matrix.setScale(scale, scale);


        canvas.save();
        // The stroke color is fully transparent, so the stroke pass draws nothing visible and only
        // the fill shows.
        strokePaint.setColor(Color.argb(0,0,0,0));
strokePaint.setStrokeCap(Paint.Cap.BUTT);
strokePaint.setStrokeJoin(Paint.Join.MITER);
strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1f,1f);

        {
            canvas.save();
            fillPaint.setColor(Color.parseColor("#ffffff"));
path.reset();
// Each moveTo starts one 1x1 square listed by its corners; transform then multiplies every point
// by scale, so corner (2,5) lands at (4,10) when scale is 2.
path.moveTo(2f, 5f); path.lineTo(3f, 5f); path.lineTo(3f, 6f); path.lineTo(2f, 6f); path.moveTo(2f, 4f); path.lineTo(3f, 4f); path.lineTo(3f, 5f); path.lineTo(2f, 5f); path.moveTo(2f, 3f); path.lineTo(3f, 3f); path.lineTo(3f, 4f); path.lineTo(2f, 4f); path.moveTo(3f, 9f); path.lineTo(4f, 9f); path.lineTo(4f, 10f); path.lineTo(3f, 10f); path.moveTo(3f, 8f); path.lineTo(4f, 8f); path.lineTo(4f, 9f); path.lineTo(3f, 9f); path.moveTo(3f, 7f); path.lineTo(4f, 7f); path.lineTo(4f, 8f); path.lineTo(3f, 8f); path.moveTo(3f, 6f); path.lineTo(4f, 6f); path.lineTo(4f, 7f); path.lineTo(3f, 7f); path.moveTo(3f, 2f); path.lineTo(4f, 2f); path.lineTo(4f, 3f); path.lineTo(3f, 3f); path.moveTo(4f, 10f); path.lineTo(5f, 10f); path.lineTo(5f, 11f); path.lineTo(4f, 11f); path.moveTo(4f, 2f); path.lineTo(5f, 2f); path.lineTo(5f, 3f); path.lineTo(4f, 3f); path.moveTo(5f, 10f); path.lineTo(6f, 10f); path.lineTo(6f, 11f); path.lineTo(5f, 11f); path.moveTo(5f, 3f); path.lineTo(6f, 3f); path.lineTo(6f, 4f); path.lineTo(5f, 4f); path.moveTo(6f, 10f); path.lineTo(7f, 10f); path.lineTo(7f, 11f); path.lineTo(6f, 11f); path.moveTo(6f, 4f); path.lineTo(7f, 4f); path.lineTo(7f, 5f); path.lineTo(6f, 5f); path.moveTo(7f, 10f); path.lineTo(8f, 10f); path.lineTo(8f, 11f); path.lineTo(7f, 11f); path.moveTo(7f, 3f); path.lineTo(8f, 3f); path.lineTo(8f, 4f); path.lineTo(7f, 4f); path.moveTo(8f, 10f); path.lineTo(9f, 10f); path.lineTo(9f, 11f); path.lineTo(8f, 11f); path.moveTo(8f, 2f); path.lineTo(9f, 2f); path.lineTo(9f, 3f); path.lineTo(8f, 3f); path.moveTo(9f, 9f); path.lineTo(10f, 9f); path.lineTo(10f, 10f); path.lineTo(9f, 10f); path.moveTo(9f, 8f); path.lineTo(10f, 8f); path.lineTo(10f, 9f); path.lineTo(9f, 9f); path.moveTo(9f, 7f); path.lineTo(10f, 7f); path.lineTo(10f, 8f); path.lineTo(9f, 8f); path.moveTo(9f, 6f); path.lineTo(10f, 6f); path.lineTo(10f, 7f); path.lineTo(9f, 7f); path.moveTo(9f, 2f); path.lineTo(10f, 2f); path.lineTo(10f, 3f); path.lineTo(9f, 3f); path.moveTo(10f, 5f); path.lineTo(11f, 5f); path.lineTo(11f, 6f); path.lineTo(10f, 6f); path.moveTo(10f, 4f); path.lineTo(11f, 4f); path.lineTo(11f, 5f); path.lineTo(10f, 5f); path.moveTo(10f, 3f); path.lineTo(11f, 3f); path.lineTo(11f, 4f); path.lineTo(10f, 4f); path.transform(matrix);
canvas.drawPath(path, fillPaint);
canvas.drawPath(path, strokePaint);
            canvas.restore();
        }


resetPaints(3,2,0,1);
fillPaint.setColor(Color.parseColor("#ffffff"));

        // This restore and the last one undo the two saves taken before the block, so the caller's
        // canvas ends as it was.
        canvas.restore();
        resetPaints();
        canvas.restore();
    }

    public static Drawable getDrawable(int size) {
        return new ArmourIconDrawable(size);
    }

    public static Drawable getTintedDrawable(int size, int color) {
        return new ArmourIconDrawable(size, color);
    }

    // Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color)
private static void resetPaints(Integer... options) {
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

        // Options are applied in the order given, values other than 0 to 3 are skipped, and a null
        // element would fail when it is unboxed for the switch.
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
                    // Reads the scale field, so it only gives the intended limit after draw has
                    // computed scale.
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
            }
        }
    }
}
