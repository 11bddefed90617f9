/*
 * Long-click listener for one category name. It opens a two-row dialog (rename, remove), and
 * CategoryOptionsCallback handles the choice using this listener's name and activity.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.act.MainActivity;

public class CategoryLongClickListener implements View.OnLongClickListener{

    final MainActivity activity;
    final CharSequence name;


    public CategoryLongClickListener(MainActivity activity, CharSequence name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public boolean onLongClick(View v) {
        // Row order matters: CategoryOptionsCallback treats index 0 as rename and 1 as remove.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .items(activity.getString(R.string.dialog_rename), activity.getString(R.string.dialog_category_remove))
                .itemsCallback(new CategoryOptionsCallback(this)).build();
        dialog.show();
        // true consumes the long press.
        return true;
    }
}
