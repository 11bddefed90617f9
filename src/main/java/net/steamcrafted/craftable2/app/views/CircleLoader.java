/*
 * Draws a circular progress ring: a faint full-color trail arc and an opaque progress arc on top,
 * both starting at the top and running clockwise, centered in the largest square that fits the
 * view. Each arc is built as a closed band of strokeWidth thickness and filled rather than
 * stroked. progress and trailProgress are public fields read at draw time, and setValueAnimated
 * runs a ValueAnimator from the current progress to a target value with CircleLoaderUpdateListener
 * as its update listener.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

import unnamed.CircleLoaderUpdateListener;

public class CircleLoader extends View {

    private Paint progressPaint;
    private Paint trailPaint;
    private Paint maskPaint;

    /**
     * Fractions of a full turn: 1 is a complete ring and 0.25 a quarter from top to the right
     * side.
     */
    public float progress = 0;
    public float trailProgress = 0;

    int strokeWidth = 10;

    public CircleLoader(Context context) {
        super(context);
        initPaints();
    }

    public CircleLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }


    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(2131558428));
        progressPaint.setAntiAlias(true);

        trailPaint = new Paint();
        trailPaint.setColor(getResources().getColor(2131558428));
        // Same color as the progress paint at 50 of 255 alpha, so the trail shows faintly behind
        // the progress arc.
        trailPaint.setAlpha(50);
        trailPaint.setAntiAlias(true);

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        int min = Math.min(width, height);

        int left = (width - min) / 2;
        int right = left + min;
        int top = (height - min) / 2;
        int bottom = top + min;

        // The trail is drawn first so the progress arc covers it where they overlap.
        Path trailPath = buildArcPath(left, top, right, bottom, width, height, trailProgress);
        canvas.drawPath(trailPath, trailPaint);

        Path progressPath = buildArcPath(left, top, right, bottom, width, height, progress);
        canvas.drawPath(progressPath, progressPaint);
    }

    /**
     * Builds a closed band: a short line from the inner edge up to the outer edge at the top, the
     * outer arc clockwise by 360 times progress degrees from -90 (12 o'clock), a step inward of
     * strokeWidth at the arc's end, then the inner arc back the same angle. For progress 0.25 the
     * outer arc ends at 3 o'clock, the step moves 10 px toward the center, and the inner arc
     * sweeps -90 degrees back to the top.
     */
    private Path buildArcPath(float left, float top, float right, float bottom, int width, int height, float progress) {
        //draw arc with offset
        Path path = new Path();
        path.moveTo(width / 2, top + strokeWidth);
        path.lineTo(width / 2, top);
        path.arcTo(new RectF(left, top, right, bottom), -90, 360 * progress);

        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        float[] tan = new float[2];
        // PathMeasure gives the current end of the outer arc; the vector from there to the view
        // center, scaled to strokeWidth, is the inward step to the inner arc.
        measure.getPosTan(measure.getLength(), pos, tan);
        float[] offset = new float[]{pos[0], pos[1]};
        pos[0] = width / 2 - pos[0];
        pos[1] = height / 2 - pos[1];
        float posLength = (float) Math.sqrt(pos[0] * pos[0] + pos[1] * pos[1]);
        pos[0] = pos[0] / posLength * strokeWidth;
        pos[1] = pos[1] / posLength * strokeWidth;
        path.lineTo(offset[0] + pos[0], offset[1] + pos[1]);

        path.arcTo(new RectF(strokeWidth + left, strokeWidth + top, right - strokeWidth, bottom - strokeWidth), 360 * progress - 90, -360 * progress);
        return path;
    }

    public void setValueAnimated(float value, int duration) {
        final float currentValue = progress;
        ValueAnimator animator = ValueAnimator.ofFloat(currentValue, value);
        animator.setDuration(duration);
        // The listener is given the animation's start value and the total change to apply.
        animator.addUpdateListener(new CircleLoaderUpdateListener(this, currentValue, value - currentValue));
        animator.start();
    }
}
