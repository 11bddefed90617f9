/*
 * Hosts the enchanting calculator's two-page holder fragment and sends each calculation from the
 * form page to the result page. The holder is looked up by its tag before a new one is added, so a
 * restored holder is reused instead of a second one being stacked in the container. The calculate
 * callbacks and back navigation both work only through that holder.
 */
package net.steamcrafted.craftable2.app.enchanting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;

/**
 * The enchanting calculator: the form page hands each calculation here, and it goes to the
 * result page, which is then shown.
 */
public class EnchantingActivity extends AppCompatActivity implements EnchantingFragMain.OnFragmentInteractionListener {

    private static final String HOLDER_TAG = "enchantingHolder";

    private EnchantingFragHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark theme has to be set before super.onCreate and setContentView, so the views
        // inflated afterwards use it.
        if (Utils.isNightMode(this)) {
            setTheme(R.style.Theme_Craftable_Base_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        Toolbar toolbar = (Toolbar) findViewById(R.id.calc_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_enchanting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        holder = (EnchantingFragHolder) getSupportFragmentManager().findFragmentByTag(HOLDER_TAG);
        if (holder == null) {
            holder = new EnchantingFragHolder();
            getSupportFragmentManager().beginTransaction().add(R.id.calc_container, holder, HOLDER_TAG).commit();
        }
    }

    @Override
    public void onCalculateEnchants(EnchantingHistoryContainer hist) {
        // The Get calculation takes level, tool and type. Page 1 is the result page, so the answer
        // is shown as soon as it is computed.
        holder.getCalcFrag().calculateGet(hist.level, hist.tool, hist.type);
        holder.showPage(1);
    }

    @Override
    public void onCalculateBest(EnchantingHistoryContainer hist) {
        // The Best calculation also takes the wanted enchantment, and its level goes last here,
        // unlike in calculateGet.
        holder.getCalcFrag().calculateBest(hist.enchant, hist.tool, hist.type, hist.level);
        holder.showPage(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen, like back from the form page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back on the result page goes to the form first.
     */
    @Override
    public void onBackPressed() {
        // getPage gives 0 while the pager has no view yet, so back closes the screen in that case
        // too.
        if (holder != null && holder.getPage() > 0) {
            holder.showPage(0);
        } else {
            super.onBackPressed();
        }
    }
}
