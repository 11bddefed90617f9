/*
 * Ends a collapse: when the height animation finishes, the owner's text view becomes GONE, the
 * state ExpandCollapseClickListener reads as collapsed on the next click.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
    final ExpandCollapseClickListener owner;

    CollapseAnimationListener(ExpandCollapseClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
