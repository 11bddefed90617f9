/*
 * Per-frame animator listener that turns a drawable from 0 to 180 degrees, setting the result of
 * wrapDrawable for the current angle on the image view each frame.
 */
package unnamed;

public class RotateDrawableUpdateListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final android.widget.ImageView image;
final android.graphics.drawable.Drawable drawable;

public RotateDrawableUpdateListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.widget.ImageView image, final android.graphics.drawable.Drawable drawable) {
    this.activity = activity;
    this.image = image;
    this.drawable = drawable;
}

@Override
public void onAnimationUpdate(final com.nineoldandroids.animation.ValueAnimator animation) {
    // The angle is truncated to an int: fraction 0.5 gives 90, and 0.999 gives 179.
    image.setImageDrawable(net.steamcrafted.craftable2.app.act.MainActivity.wrapDrawable(activity, drawable, (int)(180.0f * animation.getAnimatedFraction())));
}
}
