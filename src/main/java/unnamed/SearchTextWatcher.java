/*
 * Text watcher bound to one ItemPickerFragment that refilters the picker after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import net.steamcrafted.craftable2.app.frags.ItemPickerFragment;

/**
 * Filters the picker's list by the search box's text on every change.
 */
public class SearchTextWatcher implements TextWatcher {
    final ItemPickerFragment fragment;

    public SearchTextWatcher(ItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the whole current text, which may be empty after a deletion, so the result
        // depends only on what the box holds now.
        ItemPickerFragment.applyFilter(fragment, s.toString());
    }
}
