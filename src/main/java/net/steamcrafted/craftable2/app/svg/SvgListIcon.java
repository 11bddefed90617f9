/*
 * Draws three rows on a 96×96 unit grid, each made of a small rounded square at x 13–21 and a long
 * rounded bar at x 29–83, at y 28–36, 44–52 and 60–68. draw picks one scale factor, resets the
 * static paints through applyStyleFlags (attaching colorFilter if it is set), centers the grid by
 * translating the canvas, scales the path points with matrix, then fills the path white and
 * strokes it with zero alpha. Every call shares and overwrites the same static paints, path,
 * matrix and scale.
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

import unnamed.ListIconDrawable;

/**
 *
 * Helper class to provide support for static svg icons.
 */
public class SvgListIcon {
  /**
   * Fill paint for the shapes, rebuilt on each draw.
   */
  private static final Paint fillPaint = new Paint();
  private static final Paint strokePaint = new Paint();
  private static final Path path = new Path();
  private static final Matrix matrix = new Matrix();
  /**
   * Factor from the latest draw; applyStyleFlags uses it for the miter limit.
   */
  private static float scale= 0;

  /**
   * Applying a tint to the entire icon
   * Should be called right before draw(), will cause all colors to be tinted
   */
  @SuppressWarnings("unused")
  public static PorterDuffColorFilter colorFilter = null;
  /**
   * SRC_IN keeps the paint's alpha and takes the tint's color, so the white fill is drawn in the
   * tint color.
   */
  public static void setColorTint(int tint) {
    colorFilter = new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN);
  }
  /**
   * Clears the filter without using the tint argument; it takes effect at the next draw.
   */
  public static void clearColorTint(int tint) {colorFilter = null; }

  public static void draw(Canvas canvas, int canvasWidth, int canvasHeight) {
     draw(canvas, canvasWidth, canvasHeight, 0, 0);
  }

  public static void draw(Canvas canvas, int surfaceWidth, int surfaceHeight, int offsetX, int offsetY) {
    // The grid here is 96 units wide, so scale is much smaller than for 13-unit figures: a 48×96
    // area gives min(0.5, 1) = 0.5.
    final float baseWidth= 96f;
    final float baseHeight= 96f;
    scale = Math.min(surfaceWidth/ baseWidth, surfaceHeight/ baseHeight);

    applyStyleFlags();

    // Three saves here are balanced by the three restores at the end of draw.
    canvas.save();

    // NOTE: scale is not axis-independent - meaning surfaceWidth/ is NOT scaleX!
    // only scale is correct! (due to aspect ratio we don't want stuff to distort!)
    canvas.translate(offsetX + (surfaceWidth - baseWidth * scale)/ 2.f, offsetY +(surfaceHeight - baseHeight * scale)/ 2.f);

    // With 48×96 and scale 0.5 the figure is 48×48, and the translate above shifts y by (96 − 48)
    // / 2 = 24 to center it.
    matrix.reset();
    matrix.setScale(scale, scale);

    canvas.save();

{
  // Stroke with zero alpha, so only the fill shows; the miter limit is 4 × scale, which is 2 at
  // scale 0.5.
  strokePaint.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
  strokePaint.setStrokeCap(Paint.Cap.BUTT);
  strokePaint.setStrokeJoin(Paint.Join.MITER);
  strokePaint.setStrokeMiter(4.0f*scale);
}
    // Identity scale; the sizing is done by matrix on the path points.
    canvas.scale(1f, 1f);

    canvas.save();

{
  fillPaint.setColor(Color.parseColor("#ffffff"));
  // The path is emptied so shapes from an earlier call are not drawn again.
  path.reset();

  // Rounded square: straight edges joined by quadTo curves whose control point is the sharp
  // corner, for example (21,68) between (21,66.5) and (19.5,68), which rounds each corner by about
  // 1.5 units.
  path.moveTo(21.0f, 61.45f);
  path.lineTo(21.0f, 66.5f);
  path.quadTo(21.0f, 68.0f, 19.5f, 68.0f);
  path.lineTo(14.45f, 68.0f);
  path.quadTo(13.0f, 68.0f, 13.0f, 66.5f);
  path.lineTo(13.0f, 61.45f);
  path.quadTo(13.0f, 60.0f, 14.45f, 60.0f);
  path.lineTo(19.5f, 60.0f);
  path.quadTo(21.0f, 60.0f, 21.0f, 61.45f);
  path.moveTo(14.45f, 44.0f);
  path.lineTo(19.5f, 44.0f);
  path.quadTo(21.0f, 44.0f, 21.0f, 45.45f);
  path.lineTo(21.0f, 50.5f);
  path.quadTo(21.0f, 52.0f, 19.5f, 52.0f);
  path.lineTo(14.45f, 52.0f);
  path.quadTo(13.0f, 52.0f, 13.0f, 50.5f);
  path.lineTo(13.0f, 45.45f);
  path.quadTo(13.0f, 44.0f, 14.45f, 44.0f);
  path.moveTo(13.0f, 29.45f);
  path.quadTo(13.0f, 28.0f, 14.45f, 28.0f);
  path.lineTo(19.5f, 28.0f);
  path.quadTo(21.0f, 28.0f, 21.0f, 29.45f);
  path.lineTo(21.0f, 34.5f);
  path.quadTo(21.0f, 36.0f, 19.5f, 36.0f);
  path.lineTo(14.45f, 36.0f);
  path.quadTo(13.0f, 36.0f, 13.0f, 34.5f);
  path.lineTo(13.0f, 29.45f);
  // Bars use the same corner scheme with a wider horizontal radius, about 2.45 on the right and
  // 2.5 on the left.
  path.moveTo(83.0f, 46.15f);
  path.lineTo(83.0f, 49.9f);
  path.quadTo(83.0f, 52.0f, 80.55f, 52.0f);
  path.lineTo(31.5f, 52.0f);
  path.quadTo(29.0f, 52.0f, 29.0f, 49.9f);
  path.lineTo(29.0f, 46.15f);
  path.quadTo(29.0f, 44.0f, 31.5f, 44.0f);
  path.lineTo(80.55f, 44.0f);
  path.quadTo(83.0f, 44.0f, 83.0f, 46.15f);
  path.moveTo(83.0f, 62.15f);
  path.lineTo(83.0f, 65.9f);
  path.quadTo(83.0f, 68.0f, 80.55f, 68.0f);
  path.lineTo(31.5f, 68.0f);
  path.quadTo(29.0f, 68.0f, 29.0f, 65.9f);
  path.lineTo(29.0f, 62.15f);
  path.quadTo(29.0f, 60.0f, 31.5f, 60.0f);
  path.lineTo(80.55f, 60.0f);
  path.quadTo(83.0f, 60.0f, 83.0f, 62.15f);
  path.moveTo(83.0f, 30.15f);
  path.lineTo(83.0f, 33.9f);
  path.quadTo(83.0f, 36.0f, 80.55f, 36.0f);
  path.lineTo(31.5f, 36.0f);
  path.quadTo(29.0f, 36.0f, 29.0f, 33.9f);
  path.lineTo(29.0f, 30.15f);
  path.quadTo(29.0f, 28.0f, 31.5f, 28.0f);
  path.lineTo(80.55f, 28.0f);
  path.quadTo(83.0f, 28.0f, 83.0f, 30.15f);
  // Multiplies every point by scale, so the bar's right edge at x = 83 lands at 41.5 for scale
  // 0.5.
  path.transform(matrix);
  canvas.drawPath(path, fillPaint);
  canvas.drawPath(path, strokePaint);
}

    canvas.restore();
    // Reapplies the stroke settings through the flags, and the block below sets the fill white
    // again; nothing more is drawn in this call.
    applyStyleFlags(STROKE_COLOR, STROKE_LINE_CAP, STROKE_LINE_JOIN, STROKE_LINE_MITER);
{
  fillPaint.setColor(Color.parseColor("#ffffff"));
}
    canvas.restore();
  // Leaves both paints reset, with the filter if one is set, when draw returns.
  applyStyleFlags();
    canvas.restore();
  }

  /**
   * Wraps the icon in a new ListIconDrawable of the given size, adding the tint in the overload
   * below.
   */
  public static Drawable getDrawable(int size) {
      return new ListIconDrawable(size);
  }

  public static Drawable getTintedDrawable(int size, int tint) {
      return new ListIconDrawable(size, tint);
  }

  // Resets both paints, applies the tint and then the given stroke properties
  private static void applyStyleFlags(Integer... props) {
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
    // Each flag sets one stroke property; values outside 0–3 do nothing, and a null element would
    // throw when unboxed.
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
         * Keys for the applyStyleFlags switch.
         */
        private static final int STROKE_LINE_JOIN= 0;
    private static final int STROKE_LINE_MITER= 1;
    private static final int STROKE_LINE_CAP= 2;
    private static final int STROKE_COLOR= 3;}
