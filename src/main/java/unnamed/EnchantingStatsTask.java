/*
 * Computes enchanting stats off the main thread and shows them as a list on the enchanting result
 * fragment. The model is built from the first argument set only, and the array is handed to the
 * fragment on the UI thread in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import net.steamcrafted.craftable2.app.dataStructs.EnchantingHolder;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;
import net.steamcrafted.craftable2.app.enchanting.EnchantingFragResult;
import net.steamcrafted.craftable2.app.enchanting.EnchantingFragResult.CalculationArgs;

/**
 * Calculates the stats on a separate thread
 */
public class EnchantingStatsTask extends AsyncTask<CalculationArgs, Void, EnchantingHolder[]> {
    final EnchantingFragResult result;
    public EnchantingStatsTask(EnchantingFragResult result) {
        this.result = result;
    }
    @Override
    protected EnchantingHolder[] doInBackground(CalculationArgs... params) {
        return calculateStats(params);
    }
    @Override
    protected void onPostExecute(EnchantingHolder[] enchantingHolder) {
        showStats(enchantingHolder);
    }
    protected EnchantingHolder[] calculateStats(CalculationArgs... params) {
        // Uses 10000 where the best-level task uses 1000, with the same level, enchant and tool
        // taken from the first args.
        return new EnchantingPojo(params[0].level, params[0].enchant, params[0].tool, 10000).getStats();
    }
    protected void showStats(EnchantingHolder[] enchantingHolder) {
        // only render for views that haven't been destroyed yet
        if(result.getView() != null)
            EnchantingFragResult.renderList(result, enchantingHolder);
    }
}
