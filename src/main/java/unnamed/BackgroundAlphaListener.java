/*
 * Animator update listener that sets the activity's circle-badge view background to black at the
 * animated alpha on every frame.
 */
package unnamed;

import android.graphics.Color;

import com.nineoldandroids.animation.ValueAnimator;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class BackgroundAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final MainActivity activity;

    public BackgroundAlphaListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs an integer animator; the value is used as an alpha from 0, transparent, to 255,
        // opaque.
        int alpha = (Integer) valueAnimator.getAnimatedValue();
        MainActivity.getCircleBadgeView(activity).setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }
}
