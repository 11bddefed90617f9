package unnamed;

import com.nineoldandroids.animation.ValueAnimator;

import net.steamcrafted.craftable2.app.views.CircleLoader;

/**
 * Moves a CircleLoader's progress from start to start + delta as the animation runs. The faint
 * trail shows the value being animated to.
 */
public class CircleLoaderUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircleLoader loader;
    final float start;
    final float delta;

    public CircleLoaderUpdateListener(CircleLoader loader, float start, float delta) {
        this.loader = loader;
        this.start = start;
        this.delta = delta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        loader.trailProgress = start + delta;
        loader.progress = start + delta * animation.getAnimatedFraction();
        loader.invalidate();
    }
}
