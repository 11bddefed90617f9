/*
 * Saves the notes being edited for an item. It returns the view to read mode, shows the typed
 * text, turns it into HTML and stores it in the default shared preferences under a key built from
 * the item name.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.ItemStatsInfoFragment;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class StatsSaveNotesListener implements View.OnClickListener {
    final ItemStatsInfoFragment fragment;
    final TextView infoView;
    final EditText editText;
    final MaterialIconView saveIcon;
    final MaterialIconView cancelIcon;
    final BlockHolder holder;

    public StatsSaveNotesListener(ItemStatsInfoFragment fragment,TextView infoView, EditText editText, MaterialIconView saveIcon, MaterialIconView cancelIcon, BlockHolder holder){
        this.fragment = fragment;
        this.infoView = infoView;
        this.editText = editText;
        this.saveIcon = saveIcon;
        this.cancelIcon = cancelIcon;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // show text view, hide edit text
        infoView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        saveIcon.setVisibility(View.GONE);
        cancelIcon.setVisibility(View.GONE);

        // update info view with the EditText content
        Editable text = editText.getText();
        // The Editable itself is shown, so styled spans in the typed text carry over to the notes
        // view.
        infoView.setText(text);
        // save to persistent storage
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ItemStatsInfoFragment.getFragmentContext(fragment)).edit();
        // Html.toHtml writes bold and other styled spans of the text as tags, so the stored string
        // keeps that styling.
        String notes = Html.toHtml(text);
        Log.d("HTML", notes);
        // remove any line breaks at the end
        while(notes.length() >= 4 && notes.substring(notes.length()-4, notes.length()).equalsIgnoreCase("<br>")){
            // Each pass removes one trailing "<br>" in any letter case; for example, "a<br><br>"
            // becomes "a".
            notes = notes.substring(0,notes.length()-4);
        }
        // The key is "PREFS_ITEMINFO_" plus the item name, so each item has one notes entry, and
        // saving again replaces it.
        editor.putString("PREFS_ITEMINFO_" + holder.itemname, notes);
        // apply writes to disk in the background and returns at once, unlike commit.
        editor.apply();
    }
}
