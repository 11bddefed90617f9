/*
 * Switches an item's notes into edit mode on a tap: the text view is hidden, and the editor is
 * shown with its save and cancel icons. The save and cancel listeners reverse these same
 * visibility changes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.frags.ItemStatsInfoFragment;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class StatsStartEditListener implements View.OnClickListener {

    final ItemStatsInfoFragment fragment;
    final TextView infoView;
    final EditText editText;
    final MaterialIconView saveIcon;
    final MaterialIconView cancelIcon;

    public StatsStartEditListener(ItemStatsInfoFragment fragment, TextView infoView, EditText editText, MaterialIconView saveIcon, MaterialIconView cancelIcon){
        this.fragment = fragment;
        this.infoView = infoView;
        this.editText = editText;
        this.saveIcon = saveIcon;
        this.cancelIcon = cancelIcon;
    }

    @Override
    public void onClick(View v) {
        // hide text view, show edit text
        infoView.setVisibility(View.GONE);
        // The text view is set to GONE rather than INVISIBLE, so it gives up its layout space to
        // the editor shown here.
        editText.setVisibility(View.VISIBLE);
        saveIcon.setVisibility(View.VISIBLE);
        cancelIcon.setVisibility(View.VISIBLE);
    }
}
