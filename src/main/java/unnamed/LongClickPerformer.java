package unnamed;

import android.view.View;

/**
 * Lets a plain tap trigger whatever long-click handling the view has.
 */
public final class LongClickPerformer implements View.OnClickListener {

    /**
     * perform long click on a target
     * @param v view
     */
    @Override
    public void onClick(View v) {
        v.performLongClick();
    }
}
