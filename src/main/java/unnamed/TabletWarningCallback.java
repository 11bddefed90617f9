/*
 * Button callback for a tablet-layout dialog that records the answer in preferences. Positive
 * stores tabletLayoutWarning as true and negative stores false.
 */
package unnamed;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class TabletWarningCallback extends MaterialDialog.ButtonCallback {

    final MainActivity activity;
    final SharedPreferences.Editor editor;

    public TabletWarningCallback(MainActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        editor.putBoolean("tabletLayoutWarning", true);
        // commit writes synchronously, so the value is saved before the default button handling
        // runs.
        editor.commit();
        super.onPositive(dialog);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        editor.putBoolean("tabletLayoutWarning", false);
        editor.commit();

        super.onNegative(dialog);
    }
}
