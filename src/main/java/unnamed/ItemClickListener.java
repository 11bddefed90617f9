/*
 * List click listener that reads the clicked row's item id from the ItemListAdapter, clears the
 * shared block and fragment stacks, then opens that block.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.act.MainActivity;

public class ItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must be an ItemListAdapter, or the cast throws.
        ItemListAdapter adapter = (ItemListAdapter) parent.getAdapter();
        String itemId = adapter.getItem(position).id;

        // Clearing comes before openBlock, so the opened block starts with both stacks empty.
        MainActivity.getBlockStack().clear();
        MainActivity.getFragmentStack().clear();
        MainActivity.openBlock(activity, itemId);
    }
}
