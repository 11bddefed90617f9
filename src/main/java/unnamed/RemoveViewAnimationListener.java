/*
 * Animation listener that detaches the activity's circle-badge view from its parent when the
 * animation ends; start and repeat do nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class RemoveViewAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    public RemoveViewAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs the badge view to still have a ViewGroup parent; if it was already detached, getParent
     * returns null and this throws.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((ViewGroup) MainActivity.getCircleBadgeView(activity).getParent()).removeView(MainActivity.getCircleBadgeView(activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
