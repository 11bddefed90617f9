/*
 * Opens the block of the tapped row of the used-in list through the fragment's controller.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

public class UsedinItemClickListener implements AdapterView.OnItemClickListener {


    final ItemListAdapter mAdapter;
    final UsedinInfoFragment fragment;

    public UsedinItemClickListener(UsedinInfoFragment usedinInfoFragment, ItemListAdapter adapter){
        this.fragment = usedinInfoFragment;
        this.mAdapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and later positions are shifted down by one into the adapter, so
        // list position 3 opens adapter item 2.
        if (position>=1) {
            fragment.getController().showBlock(this.mAdapter.getItem(position-1).id);
        }
    }
}
