/*
 * Forwards each vertical scroll change of an observable scroll view to a BaseInfoFragment's
 * listener, tagged with that fragment's info id; touch down and up events do nothing here.
 */
package unnamed;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import net.steamcrafted.craftable2.app.frags.BaseInfoFragment;

public class BaseInfoScrollCallbacks implements ObservableScrollViewCallbacks {

    final BaseInfoFragment fragment;

    public BaseInfoScrollCallbacks(BaseInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The listener and id are read from the fragment on every scroll, not captured when this
        // object is built.
        BaseInfoFragment.getListener(fragment).onScrollChanged(BaseInfoFragment.getInfoId(fragment), scrollY);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
