/*
 * Dialog button callback that asks for the write-external-storage permission on behalf of the mod
 * activity, whichever action was pressed.
 */
package unnamed;

public class PermissionRequestButtonCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final net.steamcrafted.craftable2.app.act.ModActivity activity;

public PermissionRequestButtonCallback(final net.steamcrafted.craftable2.app.act.ModActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final com.afollestad.materialdialogs.MaterialDialog dialog, final com.afollestad.materialdialogs.DialogAction which) {
    // The answer arrives in the activity's permission result callback under request code 77.
    android.support.v4.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 77);
}
}
