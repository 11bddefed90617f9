/*
 * Animator listener that sets a view group to GONE, removing it from layout, when an animation
 * first ends; later ends leave it as it is.
 */
package unnamed;

public class HideGroupOnAnimEndListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final android.view.ViewGroup group;
/**
 * True until the first end callback; after that this instance never hides the group again, even if
 * the animation is run again.
 */
boolean first;

public HideGroupOnAnimEndListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.view.ViewGroup group) {
    this.activity = activity;
    this.group = group;
    first = true;
}

@Override
public void onAnimationStart(final com.nineoldandroids.animation.Animator animator) {
}

@Override
public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
    if(first && group != null) {
        group.setVisibility(android.view.View.GONE);
    }

    first = false;
}

@Override
public void onAnimationCancel(final com.nineoldandroids.animation.Animator animator) {
}

@Override
public void onAnimationRepeat(final com.nineoldandroids.animation.Animator animator) {
}
}
