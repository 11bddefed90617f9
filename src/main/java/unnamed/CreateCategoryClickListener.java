/*
 * Click listener that starts category creation through Categories.createCategory, passing the main
 * activity; the clicked view is not passed on.
 */
package unnamed;

public class CreateCategoryClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public CreateCategoryClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    net.steamcrafted.craftable2.app.Categories.createCategory(activity);
}
}
