/*
 * Draws a fixed vector icon of two opposing half-arrows, defined in a 96x96 unit box, scaled and
 * centered into any target rectangle on a canvas. Every draw call reuses one set of static paints,
 * one path, one matrix and the scale, and resets them before use, so calls must not overlap. An
 * optional static color filter set through setColorTint is applied to both paints on every reset,
 * which tints all later draws. The getDrawable methods hand size and color to
 * SvgTradeIconDrawable.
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

import unnamed.SvgTradeIconDrawable;

/**
 * SVG Vector Drawable class
 */
public class SvgTradeIcon {

	/**
	 * Shared by every draw call; applyPaintOptions resets both paints, and the path and matrix are
	 * reset before each use.
	 */
	private static final Paint fillPaint = new Paint();
	private static final Paint strokePaint = new Paint();
	private static final Path path = new Path();
	
	private static final Matrix matrix = new Matrix();

	/**
	 * Uniform factor from the 96-unit box to pixels, set at the start of each draw and read by
	 * applyPaintOptions for the stroke miter.
	 */
	private static float scale;
	
	/**
	 * When non-null, applyPaintOptions puts this filter on both paints; SRC_IN keeps the icon's
	 * shape but replaces its color with the tint.
	 */
	public static PorterDuffColorFilter cf = null;

	public static void setColorTint(int color) {
		cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public static void clearColorTint(int color) {
		cf = null;
	}

	/**
	 * @param canvas target of the drawing
	 * @param width target width
	 * @param height target height
	 */
	public static void draw(Canvas canvas, int width, int height) {
		draw(canvas, width, height, 0, 0);
	}

	/**
	 * @param canvas target of the drawing
	 * @param width target width
	 * @param height target height
	 * @param left horizontal offset
	 * @param top vertical offset
	 */
	public static void draw(Canvas canvas, int width, int height, int left,
			int top) {
		// Takes the smaller of the two axis ratios so the whole icon fits, e.g. width 192 and
		// height 96 give min(2, 1) = 1.
		scale = (float)width / 96F < (float)height / 96F ? (float)width / 96F : (float)height / 96F;

		applyPaintOptions();

		canvas.save();
		// Centers the scaled box in the target and adds the offset; with the numbers above, x
		// shifts by (192 - 96) / 2 = 48 and y by 0.
		canvas.translate((width - 96F * scale) / 2F + left, (height - 96F * scale) / 2F + top);
		
		
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		// A fully transparent stroke, so the second drawPath leaves no visible outline and only
		// the white fill shows.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4F * scale);
		
		canvas.scale(1F, 1F);
		
		canvas.save();
		fillPaint.setColor(Color.parseColor("#FFFFFF"));
		path.reset();
		// Upper shape: a bar from x 16 to 70 whose right end rises to a point at y 25.65, giving a
		// right-pointing half-arrow.
		path.moveTo(50.25F, 25.65F);
		path.lineTo(70F, 45.4F);
		path.lineTo(16F, 45.4F);
		path.lineTo(16F, 35.4F);
		path.lineTo(50.25F, 35.4F);
		path.lineTo(50.25F, 25.65F);
		// Lower shape: a bar from x 26 to 80 whose left end drops to a point at y 70.4, giving a
		// left-pointing half-arrow.
		path.moveTo(45.75F, 60.65F);
		path.lineTo(45.75F, 70.4F);
		path.lineTo(26F, 50.65F);
		path.lineTo(80F, 50.65F);
		path.lineTo(80F, 60.65F);
		path.lineTo(45.75F, 60.65F);
		// Coordinates are in box units, so the path itself is scaled; the canvas was only
		// translated, not scaled.
		path.transform(matrix);
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
		canvas.restore();
		applyPaintOptions(3, 2, 0, 1);
		fillPaint.setColor(Color.parseColor("#FFFFFF"));
		canvas.restore();
		
		
		
		applyPaintOptions();
		canvas.restore();
	}
	
	
	public static Drawable getDrawable(int size) {
		return new SvgTradeIconDrawable(size);
	}
	
	public static Drawable getTintedDrawable(int size, int color) {
		return new SvgTradeIconDrawable(size, color);
	}

	/**
	 * Resets both paints to anti-aliased fill and stroke with the current tint, then applies each
	 * numbered flag in order: 0 miter join, 1 miter limit 4 times scale, 2 butt cap, 3 transparent
	 * stroke color; other numbers are ignored.
	 */
	private static void applyPaintOptions(Integer... flags) {
		fillPaint.reset();
		strokePaint.reset();
		if(cf != null) {
			fillPaint.setColorFilter(cf);
			strokePaint.setColorFilter(cf);
		}
		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		for (int flag : flags) {
			switch (flag) {
			case 0:
				strokePaint.setStrokeJoin(Paint.Join.MITER);
				break;
			case 1:
				strokePaint.setStrokeMiter(4F * scale);
				break;
			case 2:
				strokePaint.setStrokeCap(Paint.Cap.BUTT);
				break;
			case 3:
				strokePaint.setColor(Color.argb(0, 0, 0, 0));
				break;
			}
		}
	}
}
