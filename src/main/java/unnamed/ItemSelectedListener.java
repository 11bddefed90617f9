/*
 * Spinner selection listener for the resource count screen: any selection, whatever its position,
 * re-applies the stored block name to the view and starts a new count task for it; clearing the
 * selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.frags.ResourceCountInfoFragment;

public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ResourceCountInfoFragment fragment;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    final String text;
    final View view;

    public ItemSelectedListener(ResourceCountInfoFragment fragment, View view, String blockname) {
        this.fragment = fragment;
        this.view = view;
        this.text = blockname;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        fragment.setText(view, text);
        ResourceCountInfoFragment.startCountTaskOf(fragment, view, text);
    }
}
