package net.steamcrafted.craftable2.app.banner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.steamcrafted.craftable2.app.R;

import unnamed.BannerPagerAdapter;

/**
 * The two pages of the banner screen: the editor (page 0) and the recipe (page 1). The fragments
 * are made once and kept; the recipe is drawn afresh whenever its page is shown.
 */
public class BannerFragHolder extends Fragment implements ViewPager.OnPageChangeListener {

    private BannerFragMain mainFrag;
    private BannerFragRecipe recFrag;
    private ViewPager pager;

    public BannerFragMain getMainFrag() {
        if (mainFrag == null) {
            mainFrag = new BannerFragMain();
        }
        return mainFrag;
    }

    public BannerFragRecipe getRecFrag() {
        if (recFrag == null) {
            recFrag = new BannerFragRecipe();
        }
        return recFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calc_pager, container, false);
        // Kept with its two fragments across configuration changes, like they keep themselves.
        setRetainInstance(true);
        pager = (ViewPager) root.findViewById(R.id.calc_pager);
        pager.setAdapter(new BannerPagerAdapter(this, getChildFragmentManager()));
        pager.addOnPageChangeListener(this);
        return root;
    }

    public int getPage() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    /**
     * Shows page 0 or 1; the recipe page shows the recipe of the banner being edited.
     */
    public void showPage(int page) {
        if (page == 1) {
            showRecipe();
        }
        if (pager != null) {
            pager.setCurrentItem(page);
        }
    }

    private void showRecipe() {
        if (getRecFrag().getView() != null && getMainFrag().getView() != null) {
            getRecFrag().showRecipe(getMainFrag().getArray(), getMainFrag().getBackgroundColor());
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            showRecipe();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
