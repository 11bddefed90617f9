/*
 * Click listener that starts category creation through Categories.createCategory with the stored
 * activity; the clicked view plays no part.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.act.MainActivity;

public class CreateCategoryListener implements View.OnClickListener {

    final MainActivity activity;

    public CreateCategoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Categories.createCategory(activity);
    }
}
