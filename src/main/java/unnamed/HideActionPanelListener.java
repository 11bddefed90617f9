/*
 * Click handler for the close button on ItemLongClickHandler's action panel. It slides the panel
 * up by its own height over 500 ms and leaves its visibility unchanged.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewPropertyAnimator;

import net.steamcrafted.craftable2.app.Utils;

class HideActionPanelListener implements View.OnClickListener {
    final ItemLongClickHandler owner;

    HideActionPanelListener(ItemLongClickHandler itemLongClickHandler) {
        owner = itemLongClickHandler;
    }

    @Override
    public void onClick(View view) {
        ViewPropertyAnimator.animate(owner.actionPanel).translationY(-owner.actionPanel.getHeight()).setInterpolator(Utils.getLinearOutSlowInInterpolator()).setDuration(500).start();
    }
}
