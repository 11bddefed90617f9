/*
 * Grows or shrinks a view by writing an interpolated height into its layout params on every
 * animation frame and asking for a new layout.
 */
package net.steamcrafted.craftable2.app.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from one value to another, relaying out on every frame.
 */
public class HeightAnimation extends Animation {
    private final View view;
    private final int fromHeight;
    private final int toHeight;

    public HeightAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The height moves linearly and is truncated: from 0 to 200 at interpolated time 0.5 this
        // gives 100.
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
