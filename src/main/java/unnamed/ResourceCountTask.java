/*
 * Background task that computes the resource breakdown for one block and shows it in the
 * fragment's list. doInBackground reads the first holder's item name and first recipe amount and
 * asks the fragment's count model for counts; onPostExecute then sets a new adapter on the list
 * and updates the breakdown height, but only while the view, list, context and translation service
 * are all non-null.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import net.steamcrafted.craftable2.app.ResourcecountModel;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.adapter.ResourceCountAdapter;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.ResourceCountInfoFragment;

public class ResourceCountTask extends AsyncTask<BlockHolder, Void, List<ResourcecountModel.ResourceCountItem>> {

    final View view;
    final ResourceCountInfoFragment fragment;

    public ResourceCountTask(ResourceCountInfoFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    protected void onPostExecute(List<ResourcecountModel.ResourceCountItem> counts) {
        showCounts(counts);
    }

    @Override
    protected List<ResourcecountModel.ResourceCountItem> doInBackground(final BlockHolder... params) {
        return loadCounts(params);
    }

    protected List<ResourcecountModel.ResourceCountItem> loadCounts(final BlockHolder... params) {
        // Requires at least one holder whose recipeAmounts has an element; the first amount is the
        // quantity the counts are computed for.
        int amount = params[0].recipeAmounts[0];

        String itemname = params[0].itemname;

        return ResourceCountInfoFragment.getCountModel(fragment).getCountsFor(itemname, amount);
    }

    protected void showCounts(List<ResourcecountModel.ResourceCountItem> items) {
        // Any exception while showing is logged and swallowed, so a failure here does not crash
        // the UI thread.
        try {
            if (view != null && ResourceCountInfoFragment.getListView(fragment) != null && fragment.getContext() != null) {
                if (ResourceCountInfoFragment.getTranslationService(fragment) != null) {
                    ResourceCountInfoFragment.getListView(fragment).setAdapter(new ResourceCountAdapter(items, fragment.getJson()));
                    ResourceCountInfoFragment.updateBreakdownHeightOf(fragment, true);
                }
            }
        } catch (Exception e) {
            Utils.log("Asynctask failed -.- / Resource breakdown");
            e.printStackTrace();
        }
    }
}
