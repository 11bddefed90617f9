/*
 * Animator update listener for ExpandCircleBadgesTask that paints the task activity's circle-badge
 * view black at the animated alpha on each frame.
 */
package unnamed;

import android.graphics.Color;

import com.nineoldandroids.animation.ValueAnimator;

import net.steamcrafted.craftable2.app.act.MainActivity;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final ExpandCircleBadgesTask owner;

    AlphaUpdateListener(ExpandCircleBadgesTask task) {
        owner = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The task builds the animator with ofInt, so the value is an Integer.
        int alpha = (Integer) valueAnimator.getAnimatedValue();
        MainActivity.getCircleBadgeView(owner.activity).setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }
}
