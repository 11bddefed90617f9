package net.steamcrafted.craftable2.app.enchanting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingHolder;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;

import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;

import unnamed.EnchantingStatsTask;
import unnamed.BestLevelTask;

/**
 * This Fragment shows the results of Enchanting calculations.
 */
public class EnchantingFragResult extends Fragment {

    /**
     * Static, so the value is shared by every instance; renderList sets it to the list width minus
     * 32dp.
     */
    private static int listWidth = 0;

    public EnchantingFragResult() {
        // Required empty public constructor
    }

    /**
     * Renders the chart of the given fragment; used by the background tasks.
     */
    public static void renderChart(EnchantingFragResult result, float[] p) {
        result.renderChart(p);
    }

    /**
     * Renders the list of the given fragment; used by the background tasks.
     */
    public static void renderList(EnchantingFragResult result, EnchantingHolder[] holders) {
        result.renderList(holders);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup res = (ViewGroup) inflater.inflate(2130903088, container, false);
        // Keeps this instance across configuration changes; a new view is still inflated each
        // time.
        setRetainInstance(true);
        return res;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Calculates Get enchants in background.
     * @param level Level of the given tool.
     * @param tool Name of the tool.
     * @param type Type of the tool.
     */
    public void calculateGet(int level, String tool, String type) {
        // The chart and list are hidden here; the task then shows the list through renderList.
        showLoading();
        // The fields are filled crosswise: enchant carries the tool argument and tool carries the
        // type argument.
        EnchantingFragResult.CalculationArgs hold = new EnchantingFragResult.CalculationArgs();
        hold.level = level;
        hold.enchant = tool;
        hold.tool = type;

        EnchantingStatsTask t = new EnchantingStatsTask(this);
        t.execute(hold);
    }

    /**
     * Calculates best level in background.
     * @param enchant Selected enchant
     * @param tool Name of selected tool
     * @param type Type of tool
     * @param level Level of enchant
     */
    public void calculateBest(String enchant, String tool, String type, int level) {
        showLoading();
        EnchantingFragResult.CalculationArgs hold = new EnchantingFragResult.CalculationArgs();
        hold.level = level;
        hold.enchant = enchant.toLowerCase();
        hold.tool = tool.toLowerCase();
        hold.type = type;

        BestLevelTask t = new BestLevelTask(this);
        t.execute(hold);
    }

    /**
     * Shows loading spinner (and no chart/list).
     */
    private void showLoading() {
        View view = getView();
        view.findViewById(R.id.enchResultChart).setVisibility(View.GONE);
        view.findViewById(R.id.enchResultList).setVisibility(View.GONE);
        view.findViewById(R.id.enchant_loading).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading spinner.
     */
    private void hideLoading() {
        View view = getView();
        view.findViewById(R.id.enchant_loading).setVisibility(View.GONE);
    }

    /**
     * Used by the background task to render the resulting chart.
     * @param p Array holding the chances of the Best enchant, one per table level
     */
    private void renderChart(float[] p) {
        hideLoading();
        getView().findViewById(R.id.enchResultChart).setVisibility(View.VISIBLE);

        float proba = 0;
        int i = 0;
        ValueLineChart mCubicValueLineChart = (ValueLineChart) getView().findViewById(R.id.cubiclinechart);
        mCubicValueLineChart.clearChart();
        ValueLineSeries series = new ValueLineSeries();
        series.setColor(getResources().getColor(2131558428));

        LinearLayout rlist = (LinearLayout) getView().findViewById(R.id.enchResultProbaList);
        rlist.removeAllViews();
        //finding most probable level
        for (int j = 0; j < EnchantingPojo.MAX_TABLE_LEVEL; j++) {
            if (proba < p[j]) {
                Utils.log("changed proba and i" + String.valueOf(j));
                proba = p[j];
                i = j;
            }
        }
        float maxP = 0;
        for (int j = 0; j < EnchantingPojo.MAX_TABLE_LEVEL; j++) {
            if (p[j] > maxP) {
                maxP = p[j];
            } else if (p[j] != 0 && i == -1) {
            }
            // Only levels with a positive chance get a row; the chart gets all 30 points.
            if (p[j] > 0) {
                View li = getActivity().getLayoutInflater().inflate(2130903086, null);
                // The label marks the most probable level found above.
                if (i == j) {
                    li.findViewById(R.id.enchResultProbaLabel).setVisibility(View.VISIBLE);
                }
                String proba2 = formatPercent(p[j] * 100);
                ((TextView) li.findViewById(R.id.enchResultProbaValue)).setText(proba2);
                ((TextView) li.findViewById(R.id.insight_title)).setText("Level " + String.valueOf(j + 1));
                rlist.addView(li);
            }
            series.addPoint(new ValueLinePoint(String.valueOf(j + 1), p[j] * 100));
        }


        TextView stat = (TextView) getView().findViewById(R.id.enchResultStat);
        Typeface tf2 = Typeface.createFromAsset(getActivity().getAssets(), "font/Roboto-LightItalic.ttf");
        stat.setTypeface(tf2);

        // No rows means every chance was 0, so the stat line explains that instead.
        if (rlist.getChildCount() > 0) {
            rlist.setVisibility(View.VISIBLE);
            View lastItem = rlist.getChildAt(rlist.getChildCount() - 1);
            lastItem.findViewById(R.id.enchResultDivider).setVisibility(View.GONE);
            String statText = "The best level to get this enchantment is level " + String.valueOf(i + 1) + " with a " + formatPercent(p[i] * 100) + " chance.";
            // -1 at index 30 means the requested level was usable; any other value is the level
            // computed instead, shown truncated to an int.
            if (p[EnchantingPojo.MAX_TABLE_LEVEL] == -1) {
                //normal
                stat.setText(statText);
            } else {
                //impossible, prepend info
                String newText = "This enchantment is impossible to get at the selected level, we calculated the highest possible level instead which is " + String.valueOf((int) p[EnchantingPojo.MAX_TABLE_LEVEL]) + " ;)\n\n" + statText;
                stat.setText(newText);
            }
        } else {
            rlist.setVisibility(View.GONE);
            stat.setText("Oops, seems like there is no way to get this enchant at this level :(");
        }

        mCubicValueLineChart.addSeries(series);
        mCubicValueLineChart.setShowIndicator(false);
        mCubicValueLineChart.startAnimation();
    }

    /**
     * Formats a chance in the format ddd%
     * @param value Value to format.
     * @return Formatted String.
     */
    private String formatPercent(float value) {
        //max 4 char
        String val = String.valueOf(value);
        // Values of 100 or more become "100"; others are cut to 4 characters, e.g. 12.3456 gives
        // "12.3" and 5.0 stays "5.0".
        if (value >= 100) {
            val = "100";
        } else if (val.length() > 4) {
            // A tiny chance is written without an exponent, e.g. 1.0E-5 as 0.000010, giving "0.00".
            if (val.contains("E")) val = String.format(Locale.US, "%f", value);
            val = val.substring(0, 4);
        }
        return val + "%";
    }

    /**
     * Renders the list of Get enchants.
     * @param holders Array of EnchantingHolder containers.
     */
    private void renderList(EnchantingHolder[] holders) {
        hideLoading();
        getView().findViewById(R.id.enchResultList).setVisibility(View.VISIBLE);

        ListView list = (ListView) getView().findViewById(R.id.enchResultList);
        ArrayList<EnchantingHolder> adapHold = new ArrayList<>(Arrays.asList(holders));
        // Sorts a copy using EnchantingHolder's natural order; the passed array keeps its order.
        Collections.sort(adapHold);


        // getMeasuredWidth is 0 before the first measure pass. For a 1080px list at density 3,
        // listWidth is 1080 - 96 = 984.
        int mWidth = list.getMeasuredWidth();
        listWidth = mWidth - dpToPx(32);
        Utils.log("initital width: " + String.valueOf(listWidth));

        TextView divider = (TextView) getView().findViewById(2131625677);

        list.setAdapter(new EnchantingCardAdapter(adapHold, divider));
    }

    private int dpToPx(int dp) {
        float dpValue = dp;
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 32dp at density 1.33 gives 42.56 + 0.5, which is
        // 43.
        int result = (int) (dpValue * scale + 0.5f);
        return result;
    }

    /**
     * Holds arguments for Statistic calculations.
     */
    public class CalculationArgs {
        public int level;
        public String enchant;
        public String tool;
        public String type;
    }
}
