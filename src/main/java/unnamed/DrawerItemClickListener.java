/*
 * Navigation drawer click handler that dispatches on the item's identifier. Three identifiers
 * start a screen with startActivity, two start one for a result, and one shows the report dialog.
 * Each handled case sets the same flag, and the return value is its negation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.act.UserSettingActivity;
import net.steamcrafted.craftable2.app.banner.BannerActivity;
import net.steamcrafted.craftable2.app.enchanting.EnchantingActivity;
import net.steamcrafted.craftable2.app.help.ScreenSlidePagerActivity;
import net.steamcrafted.craftable2.app.simpleinappbillingv3.ui.MainActivityInapp;

public class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {

    final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false, which closes the drawer (materialdrawer: true keeps it open), for every item
     * that opens a screen or the report dialog, and true for unknown identifiers.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem iDrawerItem){
        // Set by every handled identifier and left false for unknown ones.
        boolean shouldCloseDrawer = false;
        Intent i;

        // Identifiers are compared after an int cast. The cases are listed out of numeric order,
        // so their order has no meaning.
        switch ((int) iDrawerItem.getIdentifier()) {
            case 0:
                // Enchanting calculator
                i = new Intent(activity, EnchantingActivity.class);
                activity.startActivity(i);
                shouldCloseDrawer = true;
                break;
            case 5:
                // Inapp billing
                i = new Intent(activity.getBaseContext(), MainActivityInapp.class);
                activity.startActivityForResult(i, 2);
                shouldCloseDrawer = true;
                break;
            case 3:
                // Settings
                i = new Intent(activity, UserSettingActivity.class);
                // RESULT_SETTINGS is the request code the activity can match when settings
                // returns.
                activity.startActivityForResult(i, MainActivity.RESULT_SETTINGS);
                shouldCloseDrawer = true;
                break;
            case 2:
                // Help
                i = new Intent(activity, ScreenSlidePagerActivity.class);
                activity.startActivity(i);
                shouldCloseDrawer = true;
                break;
            case 6:
                // Report Error
                MainActivity.showReportDialog(activity);
                shouldCloseDrawer = true;
                break;
            case 1:
                // Banner
                i = new Intent(activity, BannerActivity.class);
                activity.startActivity(i);
                shouldCloseDrawer = true;
                break;
            // Unknown identifiers fall through with the flag still false.
            default:
        }
        return !shouldCloseDrawer;
    }
}
