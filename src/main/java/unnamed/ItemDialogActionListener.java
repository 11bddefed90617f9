/*
 * Routes item dialog actions to the main activity: editing opens the mod screen for that item
 * name, while a deletion reloads the full item list without passing the name on.
 */
package unnamed;

public class ItemDialogActionListener implements net.steamcrafted.craftable2.app.dialog.ItemDialog.ItemDialogCallbacks {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public ItemDialogActionListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onEditModItemClicked(final String name) {
    net.steamcrafted.craftable2.app.act.MainActivity.openModActivity(activity, name);
}

@Override
public void onModItemDeleted(final String name) {
    activity.setListAllItems();
}
}
