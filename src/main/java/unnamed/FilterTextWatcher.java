/*
 * Live-filters item names as the user types in the filter dialog. The typed text, lowercased with
 * spaces removed, is matched as a substring against each item's translated alias and each extra
 * alias. Matches refill the shared results list and a new adapter of display names, and the list
 * view is resized to fit them. Empty input clears the filter and the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dialog.FilterDialog;

public class FilterTextWatcher implements TextWatcher{
    final FilterDialog dialog;
    final EditText input;
    final List results;
    final String[] items;
    final String[] aliases;
    final Context context;
    final ListView listView;

    public FilterTextWatcher(FilterDialog dialog, EditText input, List results, String[] items, String[] aliases, Context context, ListView listView){
        this.dialog = dialog;
        this.input = input;
        this.results = results;
        this.items = items;
        this.aliases = aliases;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Utils.log("key event");
        Editable edit = input.getText();
        if(edit == null || edit.toString() == null || edit.toString().length() <= 0){
            FilterDialog.setFilter(dialog, "");
            listView.setAdapter(null);
        }else if(!edit.toString().toLowerCase().replace(" ", "").equalsIgnoreCase(FilterDialog.getFilter(dialog))){ //if the filter text changed
            FilterDialog.setFilter(dialog, edit.toString().toLowerCase().replace(" ", ""));

            // results is the caller's list, cleared and refilled in step with display; for items,
            // results gets the item key while display gets its alias.
            results.clear();
            ArrayList<String> display = new ArrayList<>();

            for(String item: items){ //check items add if passes filter
                if(FilterDialog.getTranslationService(dialog).getAlias(item).replace(" ", "").toLowerCase().contains(edit.toString().toLowerCase().replace(" ", ""))){
                    display.add(FilterDialog.getTranslationService(dialog).getAlias(item));
                    results.add(item);
                }
            }

            // Aliases are added after items and kept as is, so an alias appears unchanged in both
            // display and results.
            for(String item: aliases){ //check aliases add if passes filter
                if(item.replace(" ", "").toLowerCase().contains(edit.toString().toLowerCase().replace(" ", ""))){
                    display.add(item);
                    results.add(item);
                }
            }

            String[] shownNames = display.toArray(new String[display.size()]);

            //build adapter
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shownNames);

            // Each row's height is taken from a dimension resource.
            int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.abc__alert_dialog_padding_side);
            //set the height of the list view so it's not too big or small
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
            // Half the screen is rounded down to whole rows; e.g. rows of 48 px, 20 names, screen
            // 1000 px: min(960, 1000/2/48*48 = 480) = 480. The context must be an Activity.
            params.height = Math.min(itemHeight * shownNames.length,
                    ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() / 2 / itemHeight * itemHeight);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
