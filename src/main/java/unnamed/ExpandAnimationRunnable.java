/*
 * Second step of an expand: reads the header view's height, sets the target view's height to 0 and
 * makes it visible, then animates its height from 0 to that header height over 300 ms.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import net.steamcrafted.craftable2.app.anim.HeightAnimation;

class ExpandAnimationRunnable implements java.lang.Runnable {
    final ExpandCollapseClickListener owner;

    ExpandAnimationRunnable(ExpandCollapseClickListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        int endY = owner.adapter.headerView.getHeight();

        owner.view.getLayoutParams().height = 0;
        owner.view.setVisibility(View.VISIBLE);

        Animation a = new HeightAnimation(owner.view, 0, endY);
        a.setDuration(300);

        owner.view.startAnimation(a);
    }
}
