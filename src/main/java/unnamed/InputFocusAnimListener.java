/*
 * Focus listener that plays one of two slide animations on a target view: one when the watched
 * view gains focus, the other when it loses focus.
 */
package unnamed;

public class InputFocusAnimListener implements android.view.View.OnFocusChangeListener {
final net.steamcrafted.craftable2.app.act.ModActivity activity;
final android.content.Context context;
final android.view.View target;

public InputFocusAnimListener(final net.steamcrafted.craftable2.app.act.ModActivity activity, final android.content.Context context, final android.view.View target) {
    this.activity = activity;
    this.context = context;
    this.target = target;
}

@Override
public void onFocusChange(final android.view.View view, final boolean hasFocus) {
    // The unfocused animation is loaded first and replaced on focus; duration is then forced to
    // 100 ms, and fill-after holds the end position.
    android.view.animation.Animation slideAnimation = android.view.animation.AnimationUtils.loadAnimation(context, 2130968576);
    if(hasFocus) {
        slideAnimation = android.view.animation.AnimationUtils.loadAnimation(context, 2130968577);
    }

    slideAnimation.setDuration(100);
    slideAnimation.setFillAfter(true);
    target.startAnimation(slideAnimation);
}
}
