package net.steamcrafted.craftable2.app.math;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

/**
 * Easing along the cubic Bezier curve from (0,0) to (1,1) with control points (x1,y1) and (x2,y2),
 * as in CSS cubic-bezier().
 */
public class CubicBezierInterpolator implements Interpolator {
    private final Interpolator curve;

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        curve = PathInterpolatorCompat.create((float) x1, (float) y1, (float) x2, (float) y2);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
