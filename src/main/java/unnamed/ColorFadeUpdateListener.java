/*
 * Per-frame animator listener that fades the search toolbar and one other view together, giving
 * both the same color with an alpha computed from the animation's progress.
 */
package unnamed;

public class ColorFadeUpdateListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final int startAlpha;
final android.view.View view;

public ColorFadeUpdateListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final int alpha, final android.view.View view) {
    this.activity = activity;
    this.startAlpha = alpha;
    this.view = view;
}

@Override
public void onAnimationUpdate(final com.nineoldandroids.animation.ValueAnimator animation) {
    // alpha moves away from the start value as the animation progresses
    // At a start alpha of 255 and fraction 0.5: 255 - 127 = 128.
    int alpha = Math.abs(startAlpha - (int)(255.0f * animation.getAnimatedFraction()));
    // The resource color is read on every frame; only its red, green and blue are kept, and the
    // computed alpha replaces its own.
    int c = activity.getResources().getColor(2131558834);
    // From a start alpha of 0 the same formula fades in instead: at fraction 0.25 it gives |0 -
    // 63| = 63.
    int red = android.graphics.Color.red(c);
    int green = android.graphics.Color.green(c);
    int blue = android.graphics.Color.blue(c);
    (net.steamcrafted.craftable2.app.act.MainActivity.getSearchToolbar(activity)).setBackgroundColor(android.graphics.Color.argb(alpha, red, green, blue));
    view.setBackgroundColor(android.graphics.Color.argb(alpha, red, green, blue));
}
}
