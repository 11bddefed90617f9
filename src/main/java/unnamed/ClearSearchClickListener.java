/*
 * Empties the item picker's search field when tapped.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import net.steamcrafted.craftable2.app.frags.ItemPickerFragment;

public class ClearSearchClickListener implements View.OnClickListener {

    final EditText searchText;
    final ItemPickerFragment fragment;

    public ClearSearchClickListener(ItemPickerFragment fragment, EditText searchText){
        this.fragment = fragment;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        // As with any setText call, text watchers on the field see this change as they would a
        // typed one.
        searchText.setText("");
    }
}
