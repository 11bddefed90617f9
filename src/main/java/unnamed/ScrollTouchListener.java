/*
 * Holds back touch events from a view until the gesture is clearly a vertical drag, then passes
 * moves and the final lift to the view's own onTouchEvent. The down point and the drag flag are
 * kept between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import net.steamcrafted.craftable2.app.frags.BaseInfoFragment;

public class ScrollTouchListener implements View.OnTouchListener {

    final BaseInfoFragment fragment;
    private float downX,downY;
    private boolean scrolling;

    public ScrollTouchListener(BaseInfoFragment fragment){
        this.fragment = fragment;
        this.downX = 0;
        this.downY = 0;
        this.scrolling = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stays false unless the event is passed on; if it is, the view's own result is returned.
        boolean superValue = false;
        // Focus is requested on every event, including events that are not passed on.
        v.requestFocusFromTouch();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a lift that ends a passed-on drag reaches the view, and it clears the flag
                // for the next gesture.
                if(scrolling) {
                    scrolling = false;
                    superValue = v.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(scrolling) {
                    superValue = v.onTouchEvent(event);
                    break;
                }

                float disX = event.getX();
                float disY = event.getY();

                // start passing events on once the gesture is clearly a vertical drag
                if (Math.abs(disX - downX) < Math.abs(disY - downY)) {
                    // A drag needs more vertical than horizontal movement and over 100 pixels of
                    // vertical movement; from (10,10), a move to (40,150) qualifies (30 < 140, 140
                    // > 100), but a move to (40,90) does not.
                    if (Math.abs(disY - downY) > 100) {
                        scrolling = true;
                        superValue = v.onTouchEvent(event);
                        break;
                    }
                }
                break;
        }
        return superValue;
    }
}
