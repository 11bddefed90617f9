package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.ModActivity;
import net.steamcrafted.craftable2.app.frags.ItemPickerFragment;

/**
 * The activity must be a ModActivity, or these casts throw.
 */
public class ItemPickerItemClickListener implements AdapterView.OnItemClickListener {

    final ItemPickerFragment pickerFragment;
    final ItemPickerFragment dialogFragment;

    public ItemPickerItemClickListener(ItemPickerFragment pickerFragment, ItemPickerFragment dialogFragment){
        this.pickerFragment = pickerFragment;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from the adapter row at the clicked position.
        String item = ((ItemListAdapter) parent.getAdapter()).getItem(position).id;
        ((ModActivity) pickerFragment.getActivity()).setViewItem(item, ItemPickerFragment.getViewId(pickerFragment));
        ((ModActivity) pickerFragment.getActivity()).setFragmentPosition(position);
        ((ModActivity) pickerFragment.getActivity()).setFragmentQuery(Utils.getEditTextContents(pickerFragment.getView().findViewById(R.id.searchEditText)));
        // The search text is read before the dialog is removed, while its view still exists. The
        // picker was added with addToBackStack, so popping that entry removes it and leaves no
        // stale entry for Back. The pop is asynchronous.
        pickerFragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
