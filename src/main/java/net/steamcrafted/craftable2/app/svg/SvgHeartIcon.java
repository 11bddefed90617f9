/*
 * Draws a fixed figure of twenty 1×1 squares on a 13×13 unit grid, scaled evenly to fit a target
 * area and centered in it. draw computes one scale factor, resets the shared paints through
 * applyStyleFlags (which also attaches the optional tint filter), shifts the canvas to center the
 * grid, scales the path points with matrix, then fills the path white and strokes it with a fully
 * transparent paint. The paints, path, matrix and scale are all static, so every call overwrites
 * them. setColorTint must run before draw for its filter to be used.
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

import unnamed.HeartIconDrawable;

/**
 *
 * Helper class to provide support for static svg icons.
 */
public class SvgHeartIcon {
  /**
   * Fill paint for the white squares; draw resets and reconfigures it each time, so settings made
   * on it outside draw do not survive.
   */
  private static final Paint fillPaint = new Paint();
  private static final Paint strokePaint = new Paint();
  private static final Path path = new Path();
  private static final Matrix matrix = new Matrix();
  /**
   * Scale of the most recent draw call; applyStyleFlags reads it for the miter limit, so it has to
   * be computed before the STROKE_LINE_MITER flag is applied.
   */
  private static float scale= 0;

  /**
   * Applying a tint to the entire icon
   * Should be called right before draw(), will cause all colors to be tinted
   */
  @SuppressWarnings("unused")
  public static ColorFilter colorFilter = null;
  /**
   * SRC_IN gives each pixel the tint's color while keeping the paint's alpha, so the white fill
   * becomes the tint and the zero-alpha stroke stays invisible. The filter only reaches the paints
   * at the next applyStyleFlags, which means the next draw.
   */
  public static void setColorTint(int tint) {
    colorFilter = new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN);
  }
  /**
   * Drops the stored filter without reading the tint argument; the paints keep any filter already
   * attached until the next draw resets them.
   */
  public static void clearColorTint(int tint) {colorFilter = null; }

  /**
   * Same as the full overload with both offsets at 0.
   */
  public static void draw(Canvas canvas, int canvasWidth, int canvasHeight) {
     draw(canvas, canvasWidth, canvasHeight, 0, 0);
  }

  public static void draw(Canvas canvas, int surfaceWidth, int surfaceHeight, int offsetX, int offsetY) {
    final float baseWidth= 13f;
    final float baseHeight= 13f;
    // The smaller axis ratio keeps the figure square: a 39×26 area gives min(3, 2) = 2, so the
    // grid covers 26×26 pixels.
    scale = Math.min(surfaceWidth/ baseWidth, surfaceHeight/ baseHeight);

    // Resets both paints before anything is drawn and attaches colorFilter when one is set.
    applyStyleFlags();

    // First of three saves, matched by the three restores at the end, so the caller's canvas state
    // comes back unchanged.
    canvas.save();

    // NOTE: scale is not axis-independent - meaning surfaceWidth/ is NOT scaleX!
    // only scale is correct! (due to aspect ratio we don't want stuff to distort!)
    canvas.translate(offsetX + (surfaceWidth - baseWidth * scale)/ 2.f, offsetY +(surfaceHeight - baseHeight * scale)/ 2.f);

    // Only the path points are scaled, not the canvas. In the 39×26 example the translate above
    // shifts x by (39 − 26) / 2 = 6.5 and y by 0 to center the 26×26 figure.
    matrix.reset();
    matrix.setScale(scale, scale);

    canvas.save();

{
  // Zero alpha means the stroke pass after the fill adds no visible pixels; the miter limit is
  // multiplied by scale.
  strokePaint.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
  strokePaint.setStrokeCap(Paint.Cap.BUTT);
  strokePaint.setStrokeJoin(Paint.Join.MITER);
  strokePaint.setStrokeMiter(4.0f*scale);
}
    // A scale of 1 leaves the canvas matrix as it was; all sizing comes from matrix.
    canvas.scale(1f, 1f);

    canvas.save();

{
  fillPaint.setColor(Color.parseColor("#ffffff"));
  // Clearing the path keeps squares from an earlier call from piling up.
  path.reset();

  // Each moveTo followed by three lineTo calls outlines one 1×1 cell and leaves it open; the fill
  // closes it. Cells that share an edge, such as those at (2,6) and (2,5), fill as one block.
  path.moveTo(2.0f, 6.0f);
  path.lineTo(3.0f, 6.0f);
  path.lineTo(3.0f, 7.0f);
  path.lineTo(2.0f, 7.0f);
  path.moveTo(2.0f, 5.0f);
  path.lineTo(3.0f, 5.0f);
  path.lineTo(3.0f, 6.0f);
  path.lineTo(2.0f, 6.0f);
  path.moveTo(2.0f, 4.0f);
  path.lineTo(3.0f, 4.0f);
  path.lineTo(3.0f, 5.0f);
  path.lineTo(2.0f, 5.0f);
  path.moveTo(3.0f, 7.0f);
  path.lineTo(4.0f, 7.0f);
  path.lineTo(4.0f, 8.0f);
  path.lineTo(3.0f, 8.0f);
  path.moveTo(3.0f, 3.0f);
  path.lineTo(4.0f, 3.0f);
  path.lineTo(4.0f, 4.0f);
  path.lineTo(3.0f, 4.0f);
  path.moveTo(4.0f, 8.0f);
  path.lineTo(5.0f, 8.0f);
  path.lineTo(5.0f, 9.0f);
  path.lineTo(4.0f, 9.0f);
  path.moveTo(4.0f, 2.0f);
  path.lineTo(5.0f, 2.0f);
  path.lineTo(5.0f, 3.0f);
  path.lineTo(4.0f, 3.0f);
  path.moveTo(5.0f, 9.0f);
  path.lineTo(6.0f, 9.0f);
  path.lineTo(6.0f, 10.0f);
  path.lineTo(5.0f, 10.0f);
  path.moveTo(5.0f, 2.0f);
  path.lineTo(6.0f, 2.0f);
  path.lineTo(6.0f, 3.0f);
  path.lineTo(5.0f, 3.0f);
  path.moveTo(6.0f, 10.0f);
  path.lineTo(7.0f, 10.0f);
  path.lineTo(7.0f, 11.0f);
  path.lineTo(6.0f, 11.0f);
  path.moveTo(6.0f, 3.0f);
  path.lineTo(7.0f, 3.0f);
  path.lineTo(7.0f, 4.0f);
  path.lineTo(6.0f, 4.0f);
  path.moveTo(7.0f, 9.0f);
  path.lineTo(8.0f, 9.0f);
  path.lineTo(8.0f, 10.0f);
  path.lineTo(7.0f, 10.0f);
  path.moveTo(7.0f, 2.0f);
  path.lineTo(8.0f, 2.0f);
  path.lineTo(8.0f, 3.0f);
  path.lineTo(7.0f, 3.0f);
  path.moveTo(8.0f, 8.0f);
  path.lineTo(9.0f, 8.0f);
  path.lineTo(9.0f, 9.0f);
  path.lineTo(8.0f, 9.0f);
  path.moveTo(8.0f, 2.0f);
  path.lineTo(9.0f, 2.0f);
  path.lineTo(9.0f, 3.0f);
  path.lineTo(8.0f, 3.0f);
  path.moveTo(9.0f, 7.0f);
  path.lineTo(10.0f, 7.0f);
  path.lineTo(10.0f, 8.0f);
  path.lineTo(9.0f, 8.0f);
  path.moveTo(9.0f, 3.0f);
  path.lineTo(10.0f, 3.0f);
  path.lineTo(10.0f, 4.0f);
  path.lineTo(9.0f, 4.0f);
  path.moveTo(10.0f, 6.0f);
  path.lineTo(11.0f, 6.0f);
  path.lineTo(11.0f, 7.0f);
  path.lineTo(10.0f, 7.0f);
  path.moveTo(10.0f, 5.0f);
  path.lineTo(11.0f, 5.0f);
  path.lineTo(11.0f, 6.0f);
  path.lineTo(10.0f, 6.0f);
  path.moveTo(10.0f, 4.0f);
  path.lineTo(11.0f, 4.0f);
  path.lineTo(11.0f, 5.0f);
  path.lineTo(10.0f, 5.0f);
  // Points are multiplied in place by scale, so the cell corner (2,6) lands at (4,12) for scale 2,
  // measured from the translated origin.
  path.transform(matrix);
  canvas.drawPath(path, fillPaint);
  canvas.drawPath(path, strokePaint);
}

    canvas.restore();
    // Rebuilds the paints through the flag path with the same stroke settings and sets the fill
    // white again, though nothing else is drawn before the method returns.
    applyStyleFlags(STROKE_COLOR, STROKE_LINE_CAP, STROKE_LINE_JOIN, STROKE_LINE_MITER);
{
  fillPaint.setColor(Color.parseColor("#ffffff"));
}
    canvas.restore();
  // The last reset leaves both paints in their base state, with the current filter, just before
  // the final restore.
  applyStyleFlags();
    canvas.restore();
  }

  /**
   * Wraps this icon in a HeartIconDrawable of the given size; the tinted variant also passes the
   * tint.
   */
  public static Drawable getDrawable(int size) {
      return new HeartIconDrawable(size);
  }

  public static Drawable getTintedDrawable(int size, int tint) {
      return new HeartIconDrawable(size, tint);
  }

  // Resets both paints, applies the tint and then the given stroke properties
  private static void applyStyleFlags(Integer... props) {
    // Each flag sets a different stroke property, so the order of props does not matter. Values
    // outside 0–3 match no case and are ignored, and a null element would throw when it is unboxed
    // for the switch.
    fillPaint.reset();
    strokePaint.reset();
    if (colorFilter != null) {
      fillPaint.setColorFilter(colorFilter);
      strokePaint.setColorFilter(colorFilter);
    }
    fillPaint.setAntiAlias (true);
    strokePaint.setAntiAlias (true);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setStyle(Paint.Style.STROKE);
    for (Integer prop : props) {
      switch(prop) {
        case STROKE_LINE_CAP:
          strokePaint.setStrokeCap(Paint.Cap.BUTT);
          break;
        case STROKE_COLOR:
          strokePaint.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
          break;
        case STROKE_LINE_JOIN:
          strokePaint.setStrokeJoin(Paint.Join.MITER);
          break;
        case STROKE_LINE_MITER:
          strokePaint.setStrokeMiter(4.f*scale);
          break;
      }
    }
  }

        /**
         * Keys for applyStyleFlags; each value selects one case of its switch.
         */
        private static final int STROKE_LINE_JOIN= 0;
    private static final int STROKE_LINE_MITER= 1;
    private static final int STROKE_LINE_CAP= 2;
    private static final int STROKE_COLOR= 3;}
