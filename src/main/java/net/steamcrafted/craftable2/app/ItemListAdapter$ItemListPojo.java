package net.steamcrafted.craftable2.app;

/**
 * One list row: id, display name, image path, and the filter and selection flags. It starts
 * visible and unselected.
 */
public class ItemListAdapter$ItemListPojo {
    public String id;
    public ItemListAdapter$ItemListPojo(ItemListAdapter _owner, String _id, String _translation, String _imagePath) {
        owner = _owner;
        id = _id;
        translation = _translation;
        imagePath = _imagePath;
        visible = true;
        selected = false;
    }
    public String translation;
    public String imagePath;
    public boolean selected;
    public boolean visible;
    final ItemListAdapter owner;
}
