package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.MainActivity;

/**
 * "Rename" of the rename-category dialog. The new name must be non-empty and not a category yet.
 * The name is replaced in "categorylist" and the items move from "cat_old" to "cat_new"; an open
 * category keeps showing under its new name.
 */
public class RenameCategoryCallback extends MaterialDialog.ButtonCallback {
    final View dialogView;
    final Activity activity;
    final String oldName;

    public RenameCategoryCallback(View dialogView, Activity activity, String oldName) {
        this.dialogView = dialogView;
        this.activity = activity;
        this.oldName = oldName;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        String newName = Utils.getEditTextContents(dialogView).trim();
        if (newName.length() < 1) {
            Toast.makeText(activity, "Your category name is invalid!", Toast.LENGTH_SHORT).show();
        } else if (Categories.isCategory(newName, activity)) {
            Toast.makeText(activity, "Category already exists!", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences prefs = activity.getSharedPreferences("categorys", Context.MODE_PRIVATE);
            // whole "#"-separated entries only, as Categories does
            String categorys = ("#" + prefs.getString("categorylist", "")).replace("#" + oldName + "#", "#" + newName + "#").substring(1);
            String items = prefs.getString("cat_" + oldName.toLowerCase(), "");

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("categorylist", categorys);
            editor.putString("cat_" + oldName.toLowerCase(), "");
            editor.putString("cat_" + newName.toLowerCase(), items);
            editor.commit();

            if (MainActivity.mTitle != null && MainActivity.mTitle.toString().equalsIgnoreCase(oldName)) {
                MainActivity.mTitle = newName;
            }
            ((MainActivity) activity).setUpNavigationCategories();
        }
        super.onPositive(dialog);
    }
}
