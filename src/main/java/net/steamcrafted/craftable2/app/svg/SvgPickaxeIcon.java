/*
 * Paints a white pixel-grid pickaxe onto a Canvas, centered and scaled to fit a given box, with an
 * optional tint applied through a color filter. All state is static and shared by every call. draw
 * computes the fit scale and resets both paints through configurePaints, which reapplies any
 * filter set with setColorTint. It then builds the shape in the shared Path and fills it. Because
 * configurePaints reads colorFilter at the start of each draw, a tint that is set or cleared takes
 * effect on the next draw.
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

import unnamed.PickaxeIconDrawable;

public class SvgPickaxeIcon {

    /**
     * Fit factor from the 96-unit design box to pixels. draw writes it before anything reads it,
     * and it keeps the last call's value between draws.
     */
    private static float scale;
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();
    /**
     * Read only inside configurePaints, where null means the paints draw their own colors; one
     * value applies to every later draw until it is cleared.
     */
    public static PorterDuffColorFilter colorFilter = null;

    /**
     * SRC_IN keeps each pixel's alpha and swaps in the tint color, so the opaque white fill
     * becomes solid tint while the fully transparent stroke stays invisible.
     */
    public static void setColorTint(int color) {
        SvgPickaxeIcon.colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Only nulls the filter, so the next draw's configurePaints leaves both paints unfiltered.
     */
    public static void clearColorTint(int color) {
        SvgPickaxeIcon.colorFilter = null;
    }

    /**
     * Zero offsets, so the icon is centered in a box anchored at the canvas origin.
     */
    public static void draw(Canvas canvas, int bounds_width, int bounds_height) {
        draw(canvas, bounds_width, bounds_height, 0, 0);
    }

    /**
     * Each save is matched by a restore in reverse order before returning, so the caller's canvas
     * transform is left as it was.
     */
    public static void draw(Canvas canvas, int bounds_width, int bounds_height, int xOffset, int yOffset) {
        // Taking smallest scale to fit shape. Maintaining scale aspect ratio.
        scale = (bounds_width /96f) < (bounds_height /96f) ? (bounds_width /96f) : (bounds_height /96f);
        // Resets both paints to antialiased fill and stroke plus the current tint, so no settings
        // from a previous call carry over.
        configurePaints();

        // Paired with the final restore, which undoes the centering translate below. For example,
        // a 192x96 box gives scale 1 and a translate of (48, 0), placing the 96-unit square in the
        // middle.
        canvas.save();

        // Scaling and translation of whole drawing
        canvas.translate((bounds_width -96*scale)/2 + xOffset, (bounds_height -96*scale)/2 + yOffset);
        // The matrix carries only the fit scale and is applied to path points, so paint stroke
        // widths are not scaled by it.
        matrix.reset();
        matrix.setScale(scale, scale);
{
        // Bounds the 5.05 canvas scale of the pickaxe group; restored just after the closing
        // configurePaints call.
        canvas.save();

        // A fully transparent stroke means the stroke pass adds nothing visible; cap, join and
        // miter only shape that invisible outline.
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4*scale);
// Scaling and translation of this group (pickaxe)
canvas.scale(5.05f, 5.05f);
{
    // Innermost save around drawing this one path.
    canvas.save();

    // Opaque white is the base color that the SRC_IN tint replaces.
    fillPaint.setColor(Color.parseColor("#ffffff"));
// Draw pickaxe shape
    path.reset();
    // Each moveTo plus three lineTo traces one unit square; filling closes every contour on its
    // own, so the order of squares does not change the result. Grid coordinates run from 3 to 16.
    // The matrix and the 5.05 canvas scale together make one cell 5.05*scale pixels wide, so the
    // shape spans about units 15 to 81 of the 96 box.
    path.moveTo(3, 15);
    path.lineTo(4, 15);
    path.lineTo(4, 16);
    path.lineTo(3, 16);
    path.moveTo(3, 14);
    path.lineTo(4, 14);
    path.lineTo(4, 15);
    path.lineTo(3, 15);
    path.moveTo(4, 15);
    path.lineTo(5, 15);
    path.lineTo(5, 16);
    path.lineTo(4, 16);
    path.moveTo(4, 14);
    path.lineTo(5, 14);
    path.lineTo(5, 15);
    path.lineTo(4, 15);
    path.moveTo(4, 13);
    path.lineTo(5, 13);
    path.lineTo(5, 14);
    path.lineTo(4, 14);
    path.moveTo(5, 14);
    path.lineTo(6, 14);
    path.lineTo(6, 15);
    path.lineTo(5, 15);
    path.moveTo(5, 13);
    path.lineTo(6, 13);
    path.lineTo(6, 14);
    path.lineTo(5, 14);
    path.moveTo(5, 12);
    path.lineTo(6, 12);
    path.lineTo(6, 13);
    path.lineTo(5, 13);
    path.moveTo(6, 13);
    path.lineTo(7, 13);
    path.lineTo(7, 14);
    path.lineTo(6, 14);
    path.moveTo(6, 12);
    path.lineTo(7, 12);
    path.lineTo(7, 13);
    path.lineTo(6, 13);
    path.moveTo(6, 11);
    path.lineTo(7, 11);
    path.lineTo(7, 12);
    path.lineTo(6, 12);
    path.moveTo(6, 4);
    path.lineTo(7, 4);
    path.lineTo(7, 5);
    path.lineTo(6, 5);
    path.moveTo(7, 12);
    path.lineTo(8, 12);
    path.lineTo(8, 13);
    path.lineTo(7, 13);
    path.moveTo(7, 11);
    path.lineTo(8, 11);
    path.lineTo(8, 12);
    path.lineTo(7, 12);
    path.moveTo(7, 10);
    path.lineTo(8, 10);
    path.lineTo(8, 11);
    path.lineTo(7, 11);
    path.moveTo(7, 5);
    path.lineTo(8, 5);
    path.lineTo(8, 6);
    path.lineTo(7, 6);
    path.moveTo(7, 4);
    path.lineTo(8, 4);
    path.lineTo(8, 5);
    path.lineTo(7, 5);
    path.moveTo(7, 3);
    path.lineTo(8, 3);
    path.lineTo(8, 4);
    path.lineTo(7, 4);
    path.moveTo(8, 11);
    path.lineTo(9, 11);
    path.lineTo(9, 12);
    path.lineTo(8, 12);
    path.moveTo(8, 10);
    path.lineTo(9, 10);
    path.lineTo(9, 11);
    path.lineTo(8, 11);
    path.moveTo(8, 9);
    path.lineTo(9, 9);
    path.lineTo(9, 10);
    path.lineTo(8, 10);
    path.moveTo(8, 5);
    path.lineTo(9, 5);
    path.lineTo(9, 6);
    path.lineTo(8, 6);
    path.moveTo(8, 4);
    path.lineTo(9, 4);
    path.lineTo(9, 5);
    path.lineTo(8, 5);
    path.moveTo(8, 3);
    path.lineTo(9, 3);
    path.lineTo(9, 4);
    path.lineTo(8, 4);
    path.moveTo(9, 10);
    path.lineTo(10, 10);
    path.lineTo(10, 11);
    path.lineTo(9, 11);
    path.moveTo(9, 9);
    path.lineTo(10, 9);
    path.lineTo(10, 10);
    path.lineTo(9, 10);
    path.moveTo(9, 8);
    path.lineTo(10, 8);
    path.lineTo(10, 9);
    path.lineTo(9, 9);
    path.moveTo(9, 5);
    path.lineTo(10, 5);
    path.lineTo(10, 6);
    path.lineTo(9, 6);
    path.moveTo(9, 4);
    path.lineTo(10, 4);
    path.lineTo(10, 5);
    path.lineTo(9, 5);
    path.moveTo(9, 3);
    path.lineTo(10, 3);
    path.lineTo(10, 4);
    path.lineTo(9, 4);
    path.moveTo(10, 9);
    path.lineTo(11, 9);
    path.lineTo(11, 10);
    path.lineTo(10, 10);
    path.moveTo(10, 8);
    path.lineTo(11, 8);
    path.lineTo(11, 9);
    path.lineTo(10, 9);
    path.moveTo(10, 7);
    path.lineTo(11, 7);
    path.lineTo(11, 8);
    path.lineTo(10, 8);
    path.moveTo(10, 5);
    path.lineTo(11, 5);
    path.lineTo(11, 6);
    path.lineTo(10, 6);
    path.moveTo(10, 4);
    path.lineTo(11, 4);
    path.lineTo(11, 5);
    path.lineTo(10, 5);
    path.moveTo(10, 3);
    path.lineTo(11, 3);
    path.lineTo(11, 4);
    path.lineTo(10, 4);
    path.moveTo(11, 8);
    path.lineTo(12, 8);
    path.lineTo(12, 9);
    path.lineTo(11, 9);
    path.moveTo(11, 7);
    path.lineTo(12, 7);
    path.lineTo(12, 8);
    path.lineTo(11, 8);
    path.moveTo(11, 6);
    path.lineTo(12, 6);
    path.lineTo(12, 7);
    path.lineTo(11, 7);
    path.moveTo(11, 5);
    path.lineTo(12, 5);
    path.lineTo(12, 6);
    path.lineTo(11, 6);
    path.moveTo(11, 4);
    path.lineTo(12, 4);
    path.lineTo(12, 5);
    path.lineTo(11, 5);
    path.moveTo(11, 3);
    path.lineTo(12, 3);
    path.lineTo(12, 4);
    path.lineTo(11, 4);
    path.moveTo(12, 7);
    path.lineTo(13, 7);
    path.lineTo(13, 8);
    path.lineTo(12, 8);
    path.moveTo(12, 6);
    path.lineTo(13, 6);
    path.lineTo(13, 7);
    path.lineTo(12, 7);
    path.moveTo(12, 5);
    path.lineTo(13, 5);
    path.lineTo(13, 6);
    path.lineTo(12, 6);
    path.moveTo(12, 4);
    path.lineTo(13, 4);
    path.lineTo(13, 5);
    path.lineTo(12, 5);
    path.moveTo(13, 11);
    path.lineTo(14, 11);
    path.lineTo(14, 12);
    path.lineTo(13, 12);
    path.moveTo(13, 10);
    path.lineTo(14, 10);
    path.lineTo(14, 11);
    path.lineTo(13, 11);
    path.moveTo(13, 9);
    path.lineTo(14, 9);
    path.lineTo(14, 10);
    path.lineTo(13, 10);
    path.moveTo(13, 8);
    path.lineTo(14, 8);
    path.lineTo(14, 9);
    path.lineTo(13, 9);
    path.moveTo(13, 7);
    path.lineTo(14, 7);
    path.lineTo(14, 8);
    path.lineTo(13, 8);
    path.moveTo(13, 6);
    path.lineTo(14, 6);
    path.lineTo(14, 7);
    path.lineTo(13, 7);
    path.moveTo(13, 5);
    path.lineTo(14, 5);
    path.lineTo(14, 6);
    path.lineTo(13, 6);
    path.moveTo(13, 4);
    path.lineTo(14, 4);
    path.lineTo(14, 5);
    path.lineTo(13, 5);
    path.moveTo(14, 12);
    path.lineTo(15, 12);
    path.lineTo(15, 13);
    path.lineTo(14, 13);
    path.moveTo(14, 11);
    path.lineTo(15, 11);
    path.lineTo(15, 12);
    path.lineTo(14, 12);
    path.moveTo(14, 10);
    path.lineTo(15, 10);
    path.lineTo(15, 11);
    path.lineTo(14, 11);
    path.moveTo(14, 9);
    path.lineTo(15, 9);
    path.lineTo(15, 10);
    path.lineTo(14, 10);
    path.moveTo(14, 8);
    path.lineTo(15, 8);
    path.lineTo(15, 9);
    path.lineTo(14, 9);
    path.moveTo(14, 7);
    path.lineTo(15, 7);
    path.lineTo(15, 8);
    path.lineTo(14, 8);
    path.moveTo(14, 6);
    path.lineTo(15, 6);
    path.lineTo(15, 7);
    path.lineTo(14, 7);
    path.moveTo(14, 5);
    path.lineTo(15, 5);
    path.lineTo(15, 6);
    path.lineTo(14, 6);
    path.moveTo(14, 4);
    path.lineTo(15, 4);
    path.lineTo(15, 5);
    path.lineTo(14, 5);
    path.moveTo(15, 11);
    path.lineTo(16, 11);
    path.lineTo(16, 12);
    path.lineTo(15, 12);
    path.moveTo(15, 10);
    path.lineTo(16, 10);
    path.lineTo(16, 11);
    path.lineTo(15, 11);
    path.moveTo(15, 9);
    path.lineTo(16, 9);
    path.lineTo(16, 10);
    path.lineTo(15, 10);
    path.moveTo(15, 8);
    path.lineTo(16, 8);
    path.lineTo(16, 9);
    path.lineTo(15, 9);
    path.moveTo(15, 7);
    path.lineTo(16, 7);
    path.lineTo(16, 8);
    path.lineTo(15, 8);

    // transform rewrites the shared path in place. The path.reset at the start of each group keeps
    // points from an earlier draw from being scaled twice or drawn again.
    path.transform(matrix);
    // Fill first, then stroke, both through the tinted paints.
    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
    canvas.restore();
}
        // Resets the paints, then applies the flags in order: transparent stroke, butt cap, miter
        // join and a miter limit of 4*scale.
        configurePaints(3,2,0,1);
    fillPaint.setColor(Color.parseColor("#ffffff"));
// Drops the 5.05 group scale.
canvas.restore();
}
        // Returns the shared paints to their plain reset state before the outer restore.
        configurePaints();
canvas.restore();
}

    /**
     * Each call builds a new drawable from the dp size; this class keeps no reference to it.
     */
    public static Drawable getDrawable(int dp) {
        return new PickaxeIconDrawable(dp);
    }

    /**
     * Passes the tint to the drawable's constructor rather than setting this class's static
     * filter.
     */
    public static Drawable getTintedDrawable(int dp, int colorTint) {
        return new PickaxeIconDrawable(dp, colorTint);
    }

    /**
     * Paint.reset also clears any color filter, so the tint is reapplied after every reset. Flags
     * apply left to right, values outside the switch are ignored, and an empty list leaves only
     * the base setup. Flag 1 reads scale, so draw must have set it first.
     */
    private static void configurePaints(Integer... flags) {
        SvgPickaxeIcon.fillPaint.reset();
        SvgPickaxeIcon.strokePaint.reset();

        if(SvgPickaxeIcon.colorFilter != null) {
            SvgPickaxeIcon.fillPaint.setColorFilter(SvgPickaxeIcon.colorFilter);
            SvgPickaxeIcon.strokePaint.setColorFilter(SvgPickaxeIcon.colorFilter);
        }

        SvgPickaxeIcon.fillPaint.setAntiAlias(true);
        SvgPickaxeIcon.strokePaint.setAntiAlias(true);
        SvgPickaxeIcon.fillPaint.setStyle(Paint.Style.FILL);
        SvgPickaxeIcon.strokePaint.setStyle(Paint.Style.STROKE);

        for(int flag: flags) {
            switch (flag) {
                case 0: SvgPickaxeIcon.strokePaint.setStrokeJoin(Paint.Join.MITER); break;
                case 1: SvgPickaxeIcon.strokePaint.setStrokeMiter(4*SvgPickaxeIcon.scale); break;
                case 2: SvgPickaxeIcon.strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
                case 3: SvgPickaxeIcon.strokePaint.setColor(Color.argb(0,0,0,0)); break;
            }
        }
    }
}
