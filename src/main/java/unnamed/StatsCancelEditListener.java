/*
 * Leaves note editing without saving. The read-only notes view comes back, the editor and both
 * icons are hidden, and the editor is refilled from the shown text, so typed changes are dropped.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.frags.ItemStatsInfoFragment;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class StatsCancelEditListener implements View.OnClickListener {

    final ItemStatsInfoFragment fragment;
    final TextView infoView;
    final EditText editText;
    final MaterialIconView saveIcon;
    final MaterialIconView cancelIcon;

    public StatsCancelEditListener(ItemStatsInfoFragment fragment, TextView infoView, EditText editText, MaterialIconView saveIcon, MaterialIconView cancelIcon){
        this.fragment = fragment;
        this.infoView = infoView;
        this.editText = editText;
        this.saveIcon = saveIcon;
        this.cancelIcon = cancelIcon;
    }

    @Override
    public void onClick(View v) {
        // show text view, hide edit text
        infoView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        // Both icons are hidden again, giving the same read-only state that the save path leaves.
        saveIcon.setVisibility(View.GONE);
        cancelIcon.setVisibility(View.GONE);

        // reset the edit text to the current notes
        CharSequence chars = infoView.getText();
        Log.d("CHARS", chars.toString());
        // Copying the shown text back means the next edit starts from the last saved notes, not
        // from the text that was cancelled.
        editText.setText(chars);
    }
}
