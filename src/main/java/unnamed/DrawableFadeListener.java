/*
 * Animator update listener that, on each frame, wraps a fixed drawable at an alpha that grows with
 * the animation and sets it on an image view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class DrawableFadeListener implements ValueAnimator.AnimatorUpdateListener {

    final MainActivity activity;
    final ImageView imageView;
    final Drawable drawable;

    public DrawableFadeListener(MainActivity activity, ImageView imageView, Drawable drawable) {
        this.activity = activity;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Uses the fraction rather than the value, so any animator type works. A fraction of 1
        // gives 180 of 255, and 0.25 gives 45.
        int alpha = (int) (valueAnimator.getAnimatedFraction() * 180.0f);
        imageView.setImageDrawable(MainActivity.wrapDrawable(activity, drawable, alpha));

    }
}
