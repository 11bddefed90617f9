/*
 * Click listener bound to one category index and label. It reports the selection to MainActivity,
 * then collapses the circle badges.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class CategoryClickListener implements View.OnClickListener {

    final MainActivity activity;
    final int index;
    final String label;

    public CategoryClickListener(MainActivity activity, int index, String label) {
        this.activity = activity;
        this.index = index;
        this.label = label;
    }

    @Override
    public void onClick(View v){
        MainActivity.onCategorySelected(activity, index, label);
        MainActivity.collapseCircleBadges(activity);
    }
}
