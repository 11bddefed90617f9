/*
 * Dialog callback for ItemLongClickListener's one-row menu. Choosing row 0 removes the item from
 * the category named by the title, schedules a refresh and hides the chosen row.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.act.MainActivity;

class RemoveFromCategoryCallback implements MaterialDialog.ListCallback {
    final ItemLongClickListener owner;
    final String itemId;

    RemoveFromCategoryCallback(ItemLongClickListener itemLongClickListener, String string) {
        owner = itemLongClickListener;
        itemId = string;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        if (i == 0) {
            Categories.removeFromCategory(itemId, MainActivity.mTitle.toString(), owner.activity);
            // The refresh runs 50 ms later on this thread's Looper rather than at once. new
            // Handler() needs a Looper on the calling thread, which the UI thread has.
            new Handler().postDelayed(new RefreshCategoryRunnable(this), 50);
            view.setVisibility(View.GONE);
        }
    }
}
