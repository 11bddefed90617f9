package unnamed;

/**
 * Shows the loaded bitmap and fades it in. It also starts palette extraction, which stores and
 * applies a color through PaletteGeneratedListener.
 */
public class PaletteImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final android.view.View view;

public PaletteImageLoadingListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.view.View view) {
    this.activity = activity;
    this.view = view;
}

@Override
public void onLoadingStarted(final String imageUri, final android.view.View view) {
}

@Override
public void onLoadingFailed(final String imageUri, final android.view.View view, final com.nostra13.universalimageloader.core.assist.FailReason failReason) {
}

@Override
public void onLoadingComplete(final String imageUri, final android.view.View view, final android.graphics.Bitmap result) {
    // generateAsync returns before the palette is computed, so the color read below may not come
    // from this bitmap yet; PaletteGeneratedListener applies this bitmap's color once computed.
    android.support.v7.graphics.Palette.generateAsync(result, new PaletteGeneratedListener(this));
    // this.view must have a ViewGroup parent and be an ImageView, or the casts fail. The view
    // parameter shadows the field.
    android.view.ViewGroup wrapper = (android.view.ViewGroup)(this.view.getParent());
    // The stored value is used as a color; 0 skips the background change.
    if(net.steamcrafted.craftable2.app.act.MainActivity.getPaletteColor(activity) != 0) {
        activity.findViewById(2131625508).setBackgroundColor(net.steamcrafted.craftable2.app.act.MainActivity.getPaletteColor(activity));
    }

    this.view.setVisibility(android.view.View.VISIBLE);
    ((android.widget.ImageView) this.view).setImageBitmap(result);
    // fade in the image alone if its container is already shown, else the whole container
    if(wrapper.getVisibility() == android.view.View.VISIBLE) {
        com.nineoldandroids.view.ViewHelper.setAlpha(this.view, 0.0f);
        com.nineoldandroids.view.ViewPropertyAnimator.animate(this.view).alpha(1.0f).setDuration(500L).start();
    } else {
        // The wrapper is made transparent before it becomes visible, so it cannot flash at full
        // opacity. The image is made opaque so only the wrapper's 500 ms fade shows.
        com.nineoldandroids.view.ViewHelper.setAlpha(wrapper, 0.0f);
        wrapper.setVisibility(android.view.View.VISIBLE);
        com.nineoldandroids.view.ViewHelper.setAlpha(this.view, 1.0f);
        com.nineoldandroids.view.ViewPropertyAnimator.animate(wrapper).alpha(1.0f).setDuration(500L).start();
    }
}

@Override
public void onLoadingCancelled(final String imageUri, final android.view.View view) {
}
}
