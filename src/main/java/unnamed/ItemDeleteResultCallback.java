/*
 * Receives the outcome of a warned delete from DataService and reports success to the owner's
 * ItemDialogCallbacks, using the owner's item name.
 */
package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;

class ItemDeleteResultCallback implements SimpleCallback<Boolean> {
    final ItemDeleteClickListener owner;

    ItemDeleteResultCallback(ItemDeleteClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onResult(Boolean data) {
        // Only true calls onModItemDeleted with the item name.
        handleResult(data);
    }

    public void handleResult(Boolean data){
        // data is unboxed here, so it must not be null.
        if(data){
            owner.callbacks.onModItemDeleted(owner.itemName);
        }
    }
}
