/*
 * Animator listener that, on the first end of an animation, hides an image view and a second view,
 * but only if the main activity is in list mode at that moment.
 */
package unnamed;

public class HideOnAnimEndListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final android.widget.ImageView imageView;
final android.view.View view;
/**
 * Cleared after the first end whatever the view state was, so a later end while in list mode does
 * not hide the views.
 */
boolean pending;

public HideOnAnimEndListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.widget.ImageView imageView, final android.view.View view) {
    this.activity = activity;
    this.imageView = imageView;
    this.view = view;
    pending = true;
}

@Override
public void onAnimationStart(final com.nineoldandroids.animation.Animator animator) {
}

@Override
public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
    if(pending) {
        // The view state is read when the animation ends, not when it starts.
        if(net.steamcrafted.craftable2.app.act.MainActivity.getViewState(activity) == net.steamcrafted.craftable2.app.act.MainActivity.VIEWSTATE_LISTMODE) {
            imageView.setVisibility(android.view.View.GONE);
            view.setVisibility(android.view.View.GONE);
        }
    }

    pending = false;
}

@Override
public void onAnimationCancel(final com.nineoldandroids.animation.Animator animator) {
}

@Override
public void onAnimationRepeat(final com.nineoldandroids.animation.Animator animator) {
}
}
