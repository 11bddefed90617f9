package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;

class ItemDeleteResultCallback implements SimpleCallback {
    final ItemDeleteClickListener owner;

    ItemDeleteResultCallback(ItemDeleteClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        // data must be a Boolean; only true calls onModItemDeleted with the item name.
        handleResult((Boolean)data);
    }

    public void handleResult(Boolean data){
        if(data){
            owner.callbacks.onModItemDeleted(owner.itemName);
        }
    }
}
