/*
 * Runnable that opens the circle-badge panel. A height animation grows the given view from zero,
 * while an integer animator feeds AlphaUpdateListener to darken the badge view's background over
 * the same time.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.anim.HeightAnimation;

/**
 * Animates the view's height over 300 ms and fades in the overlay background.
 */
public class ExpandCircleBadgesTask implements Runnable {

    final MainActivity activity;
    final View view;

    public ExpandCircleBadgesTask(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // getHeight is read before the layout height is zeroed, so the target is the laid-out
        // height. If this runs before layout, the target is 0.
        HeightAnimation anim = new HeightAnimation(view, 0, view.getHeight());
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(anim);
        view.getLayoutParams().height =0;
        MainActivity.getCircleBadgeView(activity).requestLayout();
        MainActivity.getCircleBadgeView(activity).setVisibility(View.VISIBLE);
        // 127 of 255 is about half opacity. Both animations last 300 ms, so they finish together.
        ValueAnimator colorFade = ValueAnimator.ofInt(0, 127).setDuration(300);

        colorFade.addUpdateListener(new AlphaUpdateListener(this));
        colorFade.start();
    }
}
