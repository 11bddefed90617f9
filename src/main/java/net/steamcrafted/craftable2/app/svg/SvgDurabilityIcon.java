/*
 * Draws a pixel-style icon, defined on a 14-by-14 unit grid, onto a Canvas, scaled uniformly to
 * fit the given width and height and centered, with optional pixel offsets. Every call shares the
 * same static state: the scale, the two paints, the reusable path and matrix, and the optional
 * tint filter. draw computes the scale first and then calls applyFlags, which resets both paints
 * and reattaches the tint, so a tint set with setColorTint takes effect from the next draw. The
 * path is built in icon units and mapped to pixels by the matrix, while a canvas translation does
 * the centering.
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

import unnamed.DurabilityIconDrawable;

/**
 * Durability icon
 */
public class SvgDurabilityIcon {
    /**
     * Pixels per icon unit for the current draw; it is set at the start of draw and read by
     * applyFlags for the miter limit, so applyFlags must run after it is set.
     */
    private static float scale;
    /**
     * The paints, path and matrix are reused across calls rather than allocated per draw, and each
     * draw resets them before use.
     */
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();
    /**
     * Tint filter that applyFlags attaches to both paints; null means the paints' own colors are
     * drawn.
     */
    public static ColorFilter cf = null;

    /**
     * SRC_IN keeps the alpha of each drawn pixel and replaces its color with the tint, so the
     * white fill takes the tint color while the fully transparent stroke stays invisible.
     */
    public static void setColorTint(int color) {
        cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
    
    /**
     * Later draws then use the paints' own colors, starting from the next applyFlags call.
     */
    public static void clearColorTint(int color) {
        cf = null;
    }

    /**
     * Draws with no offset, in a width-by-height area that starts at the canvas origin.
     */
    public static void draw(Canvas canvas, int width, int height) {
        draw(canvas, width, height, 0, 0);
    }
    
    public static void draw(Canvas canvas, int width, int height, int xOffset, int yOffset) {
        // Uses the smaller of the two axis ratios so the whole 14-unit icon fits: for width 28 and
        // height 42, 28/14 = 2 and 42/14 = 3, so scale is 2.
        scale = (((float)width/14f) < ((float)height/14f)) ? ((float)width/14f) : ((float)height/14f);
        applyFlags();
        canvas.save();
        // Centers the 14*scale square and then shifts it by the offsets: with the numbers above,
        // the x shift is (28 - 28)/2 = 0 and the y shift is (42 - 28)/2 = 7.
        canvas.translate(((float)width - 14f*scale)/2f + xOffset, ((float)height - 14f*scale)/2f + yOffset);
        matrix.reset();
        // Only the path is scaled by this matrix, not the canvas, so any stroke width or miter
        // limit must be multiplied by scale, as the miter limit is here.
        matrix.setScale(scale, scale);
        canvas.save();
        // The stroke color has zero alpha, so the stroke pass over the path draws nothing visible
        // and the white fill gives the shape.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f *scale);
        canvas.scale(1, 1);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#ffffff"));
        // Each moveTo followed by three lineTo calls outlines one 1-by-1 cell. The cells span x 2
        // to 12 and y 5 to 9: columns 2 to 4 and column 11 are filled top to bottom, and columns 5
        // to 10 only in the top and bottom rows.
        path.reset();
        path.moveTo(2f, 8f);
        path.lineTo(3f, 8f);
        path.lineTo(3f, 9f);
        path.lineTo(2f, 9f);
        path.moveTo(2f, 7f);
        path.lineTo(3f, 7f);
        path.lineTo(3f, 8f);
        path.lineTo(2f, 8f);
        path.moveTo(2f, 6f);
        path.lineTo(3f, 6f);
        path.lineTo(3f, 7f);
        path.lineTo(2f, 7f);
        path.moveTo(2f, 5f);
        path.lineTo(3f, 5f);
        path.lineTo(3f, 6f);
        path.lineTo(2f, 6f);
        path.moveTo(3f, 8f);
        path.lineTo(4f, 8f);
        path.lineTo(4f, 9f);
        path.lineTo(3f, 9f);
        path.moveTo(3f, 7f);
        path.lineTo(4f, 7f);
        path.lineTo(4f, 8f);
        path.lineTo(3f, 8f);
        path.moveTo(3f, 6f);
        path.lineTo(4f, 6f);
        path.lineTo(4f, 7f);
        path.lineTo(3f, 7f);
        path.moveTo(3f, 5f);
        path.lineTo(4f, 5f);
        path.lineTo(4f, 6f);
        path.lineTo(3f, 6f);
        path.moveTo(4f, 8f);
        path.lineTo(5f, 8f);
        path.lineTo(5f, 9f);
        path.lineTo(4f, 9f);
        path.moveTo(4f, 7f);
        path.lineTo(5f, 7f);
        path.lineTo(5f, 8f);
        path.lineTo(4f, 8f);
        path.moveTo(4f, 6f);
        path.lineTo(5f, 6f);
        path.lineTo(5f, 7f);
        path.lineTo(4f, 7f);
        path.moveTo(4f, 5f);
        path.lineTo(5f, 5f);
        path.lineTo(5f, 6f);
        path.lineTo(4f, 6f);
        path.moveTo(5f, 8f);
        path.lineTo(6f, 8f);
        path.lineTo(6f, 9f);
        path.lineTo(5f, 9f);
        path.moveTo(5f, 5f);
        path.lineTo(6f, 5f);
        path.lineTo(6f, 6f);
        path.lineTo(5f, 6f);
        path.moveTo(6f, 8f);
        path.lineTo(7f, 8f);
        path.lineTo(7f, 9f);
        path.lineTo(6f, 9f);
        path.moveTo(6f, 5f);
        path.lineTo(7f, 5f);
        path.lineTo(7f, 6f);
        path.lineTo(6f, 6f);
        path.moveTo(7f, 8f);
        path.lineTo(8f, 8f);
        path.lineTo(8f, 9f);
        path.lineTo(7f, 9f);
        path.moveTo(7f, 5f);
        path.lineTo(8f, 5f);
        path.lineTo(8f, 6f);
        path.lineTo(7f, 6f);
        path.moveTo(8f, 8f);
        path.lineTo(9f, 8f);
        path.lineTo(9f, 9f);
        path.lineTo(8f, 9f);
        path.moveTo(8f, 5f);
        path.lineTo(9f, 5f);
        path.lineTo(9f, 6f);
        path.lineTo(8f, 6f);
        path.moveTo(9f, 8f);
        path.lineTo(10f, 8f);
        path.lineTo(10f, 9f);
        path.lineTo(9f, 9f);
        path.moveTo(9f, 5f);
        path.lineTo(10f, 5f);
        path.lineTo(10f, 6f);
        path.lineTo(9f, 6f);
        path.moveTo(10f, 8f);
        path.lineTo(11f, 8f);
        path.lineTo(11f, 9f);
        path.lineTo(10f, 9f);
        path.moveTo(10f, 5f);
        path.lineTo(11f, 5f);
        path.lineTo(11f, 6f);
        path.lineTo(10f, 6f);
        path.moveTo(11f, 8f);
        path.lineTo(12f, 8f);
        path.lineTo(12f, 9f);
        path.lineTo(11f, 9f);
        path.moveTo(11f, 7f);
        path.lineTo(12f, 7f);
        path.lineTo(12f, 8f);
        path.lineTo(11f, 8f);
        path.moveTo(11f, 6f);
        path.lineTo(12f, 6f);
        path.lineTo(12f, 7f);
        path.lineTo(11f, 7f);
        path.moveTo(11f, 5f);
        path.lineTo(12f, 5f);
        path.lineTo(12f, 6f);
        path.lineTo(11f, 6f);
        // Converts the finished path from icon units to pixels in place; the next draw rebuilds it
        // from reset, so the scaling never accumulates.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Canvas.restore does not bring back Paint settings, so the paints are rebuilt to the
        // enclosing group's state: a transparent stroke, butt cap, miter join and scaled miter
        // limit, matching the settings made before the cell path.
        applyFlags(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#ffffff"));
        canvas.restore();
        // Leaves both paints in their default anti-aliased state; the outermost restore then
        // returns the canvas to the caller's transform, since each of the three saves in draw is
        // matched by a restore.
        applyFlags();
        canvas.restore();
    }
    
    /**
     * Returns a new DurabilityIconDrawable for the given size on each call; the tinted variant
     * also passes the color.
     */
    public static Drawable getDrawable(int size) {
        return new DurabilityIconDrawable(size);
    }
    
    public static Drawable getTintedDrawable(int size, int color) {
        return new DurabilityIconDrawable(size, color);
    }

    // Resets both paints and then applies each given style flag in order.
    private static void applyFlags(Integer... flags) {
        // Because it starts from reset, each call discards all earlier settings, and the result
        // depends only on the flags passed now and on cf.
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

        // Flags are applied in argument order, so a later flag overrides an earlier one for the
        // same property. Flag 1 reads the current scale, and unknown values fall to the default
        // branch and change nothing.
        for (Integer flag : flags) {
            switch (flag.intValue()) {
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
