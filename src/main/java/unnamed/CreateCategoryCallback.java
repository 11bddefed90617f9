package unnamed;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.Utils;

/**
 * "Create" of the add-category dialog: the typed name goes to Categories.addCategory, which refuses
 * an empty or existing name.
 */
public class CreateCategoryCallback extends MaterialDialog.ButtonCallback {
    final View dialogView;
    final Context context;

    public CreateCategoryCallback(View dialogView, Context context) {
        this.dialogView = dialogView;
        this.context = context;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        Categories.addCategory(Utils.getEditTextContents(dialogView).trim(), context);
        super.onPositive(dialog);
    }
}
