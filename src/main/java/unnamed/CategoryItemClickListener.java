/*
 * Item click listener for a category list. It maps the clicked position into the names array,
 * opens that custom category and dismisses the activity's popup window.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;
    final CharSequence[] names;

    public CategoryItemClickListener(MainActivity activity, CharSequence[] names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // names must be in the same order as the adapter's rows, or the wrong category opens.
        String categoryName = names[position].toString();
        activity.showCustomCategory(categoryName);
        MainActivity.getPopupWindow(activity).dismiss();
    }

}
