/*
 * Works out the best level for an enchanting result off the main thread and draws the returned
 * values as a chart. Only the first argument set is read, and drawing happens on the UI thread in
 * onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;
import net.steamcrafted.craftable2.app.enchanting.EnchantingFragResult;
import net.steamcrafted.craftable2.app.enchanting.EnchantingFragResult.CalculationArgs;

/**
 * Calculates the best level to reach on a separate thread
 */
public class BestLevelTask extends AsyncTask<CalculationArgs, Void, float[]> {
    final EnchantingFragResult result;
    public BestLevelTask(EnchantingFragResult result) {
        this.result = result;
    }
    @Override
    protected float[] doInBackground(CalculationArgs... params) {
        return calculateBestLevel(params);
    }
    @Override
    protected void onPostExecute(float[] floats) {
        showBestLevel(floats);
    }
    protected float[] calculateBestLevel(CalculationArgs... params) {
        Utils.log("async tool: "+params[0].tool);
        // Builds the model from the first args' level, enchant and tool with a count of 1000, then
        // asks it for the best level for the given type, starting at that same level.
        return new EnchantingPojo(params[0].level, params[0].enchant, params[0].tool, 1000)
                .getBestLevel(params[0].type, params[0].level, true);
    }
    protected void showBestLevel(float[] floats) {
        // A null view means the fragment's view is gone, so the chart is not drawn.
        if(result.getView() != null)
            EnchantingFragResult.renderChart(result, floats);
    }
}
