/*
 * Receives the items picked in the filter dialog, adds each one to the chosen category, then
 * reports how many in a toast.
 */
package unnamed;

public class FilterSelectionListener implements net.steamcrafted.craftable2.app.dialog.FilterDialog.OnFilterListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public FilterSelectionListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onItemsSelected(final String category, final java.util.List<String> list) {
    for(String item : list) {
        net.steamcrafted.craftable2.app.Categories.addToCategory(item, category, false, activity);
    }

    // The count is the list size, so an empty list still toasts, for example "0 items added to
    // Tools!".
    net.steamcrafted.craftable2.app.Utils.showToast(activity, list.size() + " items added to " + category + "!");
}
}
