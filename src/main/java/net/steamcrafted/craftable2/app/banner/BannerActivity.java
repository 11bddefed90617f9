/*
 * Hosts the banner editor and adds a single BannerFragHolder under a tag, finding it again after
 * recreation. It uses the dark theme when night mode is on and sets up the toolbar. Toolbar
 * actions go to the holder's main fragment or its pager. Back from the recipe page returns to the
 * editor.
 */
package net.steamcrafted.craftable2.app.banner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;

/**
 * The banner editor: a pager with the editor and the recipe, and the toolbar actions on the
 * banner being edited.
 */
public class BannerActivity extends AppCompatActivity {

    private static final String HOLDER_TAG = "bannerHolder";

    private BannerFragHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the layout inflates
        // with the default theme.
        if (Utils.isNightMode(this)) {
            setTheme(R.style.Theme_Craftable_Base_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        Toolbar toolbar = (Toolbar) findViewById(R.id.calc_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_banner);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The holder retains itself across configuration changes. Looking it up by tag therefore
        // avoids adding a second copy into the container.
        holder = (BannerFragHolder) getSupportFragmentManager().findFragmentByTag(HOLDER_TAG);
        if (holder == null) {
            holder = new BannerFragHolder();
            getSupportFragmentManager().beginTransaction().add(R.id.calc_container, holder, HOLDER_TAG).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_banner, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is fetched for every item, before the id is checked. getMainFrag creates the
        // fragment if the holder has none yet.
        BannerFragMain main = holder.getMainFrag();
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_banner_undo) {
            main.undo();
        } else if (id == R.id.action_banner_trash) {
            main.deleteBanner();
        } else if (id == R.id.action_banner_bucket) {
            main.setBackground(null);
        } else if (id == R.id.action_banner_save) {
            main.showSaveUi();
        } else if (id == R.id.action_banner_load) {
            main.showLoadUi();
        } else if (id == R.id.action_banner_generate) {
            main.showCode();
        } else if (id == R.id.action_banner_getrecipe) {
            // Page 1 is the recipe. showPage also redraws it from the banner currently being
            // edited.
            holder.showPage(1);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Back on the recipe page goes to the editor first.
     */
    @Override
    public void onBackPressed() {
        if (holder != null && holder.getPage() > 0) {
            holder.showPage(0);
        } else {
            super.onBackPressed();
        }
    }
}
