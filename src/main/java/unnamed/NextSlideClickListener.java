/*
 * Click listener that forwards the clicked view to the slide activity's nextSlide method, so any
 * view given this listener triggers it.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.help.ScreenSlidePagerActivity;

public class NextSlideClickListener implements View.OnClickListener {

    final ScreenSlidePagerActivity activity;

    public NextSlideClickListener(ScreenSlidePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nextSlide(v);
    }
}
