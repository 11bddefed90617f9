/*
 * Cancel-button callback of the category chooser; it only calls the base onNeutral, so the filter
 * listener is not called.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

class CategoryChooserNeutralCallback extends MaterialDialog.ButtonCallback {
    final CategoryChooserCallback chooser;

    CategoryChooserNeutralCallback(CategoryChooserCallback chooser){
        super();
        this.chooser = chooser;
    }

    @Override
    public void onNeutral(MaterialDialog dialog) {
        super.onNeutral(dialog);
    }
}
