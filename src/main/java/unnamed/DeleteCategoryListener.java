/*
 * Click handler for the delete button on ItemLongClickHandler's action panel. It removes the
 * category, slides the panel up out of view, and resets the main list if that category was
 * showing.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewPropertyAnimator;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.MainActivity;

class DeleteCategoryListener implements View.OnClickListener {
    final ItemLongClickHandler owner;
    final String category;

    DeleteCategoryListener(ItemLongClickHandler itemLongClickHandler, String string) {
        owner = itemLongClickHandler;
        category = string;
    }

    @Override
    public void onClick(View view) {
        Categories.removeCategory(category, owner.activity);
        // Moves the panel up by its full height over 500 ms, from wherever the slide-in left it.
        ViewPropertyAnimator.animate(owner.actionPanel).translationY(-owner.actionPanel.getHeight()).setInterpolator(Utils.getLinearOutSlowInInterpolator()).setDuration(500).start();
        // The static title holds the shown category's name. When it matches, the filter is cleared
        // and the default title is restored, so the screen does not stay on the removed category.
        if(MainActivity.mTitle.toString().equals(category)){
            MainActivity.getItemAdapter(owner.activity).categoryFilter(null);
            MainActivity.mTitle = owner.activity.getDefaultTitle();
            MainActivity.setTitleHtml(owner.activity, MainActivity.mTitle.toString());

        }
    }
}
