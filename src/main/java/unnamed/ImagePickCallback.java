/*
 * Opens the system image picker once a yes/no result arrives; a false result does nothing.
 */
package unnamed;

public class ImagePickCallback implements net.steamcrafted.craftable2.app.SimpleCallback {
final net.steamcrafted.craftable2.app.act.ModActivity activity;

public ImagePickCallback(final net.steamcrafted.craftable2.app.act.ModActivity activity) {
    this.activity = activity;
}

@Override
public void onResult(final Object result) {
    // The result must be a non-null Boolean; anything else fails at the cast or when unboxed.
    openImagePicker((Boolean)result);
}

public void openImagePicker(final Boolean granted) {
    if(granted) {
        android.content.Intent photoPickerIntent = new android.content.Intent(android.content.Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // The chosen image comes back to the mod activity's result handler under request code 1.
        activity.startActivityForResult(photoPickerIntent, 1);
    }
}
}
