/*
 * Animator listener that, when an animation ends, moves the search toolbar to the front of the
 * child order of the main toolbar's parent so it draws above its siblings; start, cancel and
 * repeat do nothing.
 */
package unnamed;

public class BringToFrontOnAnimEndListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public BringToFrontOnAnimEndListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onAnimationStart(final com.nineoldandroids.animation.Animator animator) {
}

@Override
public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
    net.steamcrafted.craftable2.app.act.MainActivity.getMainToolbar(activity).getParent().bringChildToFront(net.steamcrafted.craftable2.app.act.MainActivity.getSearchToolbar(this.activity));
}

@Override
public void onAnimationCancel(final com.nineoldandroids.animation.Animator animator) {
}

@Override
public void onAnimationRepeat(final com.nineoldandroids.animation.Animator animator) {
}
}
