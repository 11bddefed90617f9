/*
 * Passes the chosen category's text and the chooser's list to the filter listener's
 * onItemsSelected, then dismisses the chooser dialog.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CategorySelectionCallback implements MaterialDialog.ListCallback {
    final CategoryChooserCallback chooser;

    CategorySelectionCallback(CategoryChooserCallback chooser){
        this.chooser = chooser;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        chooser.listener.onItemsSelected(text.toString(), chooser.list);
        dialog.dismiss();
    }
}
