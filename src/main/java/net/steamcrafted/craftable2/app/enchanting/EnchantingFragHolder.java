package net.steamcrafted.craftable2.app.enchanting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.steamcrafted.craftable2.app.R;

import unnamed.EnchantingPagerAdapter;

/**
 * The two pages of the enchanting screen: the form (page 0) and the result (page 1). The
 * fragments are made once and kept, so the activity can hand calculations to the result page.
 */
public class EnchantingFragHolder extends Fragment {

    private EnchantingFragMain mainFrag;
    private EnchantingFragResult calcFrag;
    private ViewPager pager;

    public EnchantingFragMain getMainFrag() {
        if (mainFrag == null) {
            mainFrag = new EnchantingFragMain();
        }
        return mainFrag;
    }

    public EnchantingFragResult getCalcFrag() {
        if (calcFrag == null) {
            calcFrag = new EnchantingFragResult();
        }
        return calcFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calc_pager, container, false);
        // Kept with its two fragments across configuration changes, like they keep themselves.
        setRetainInstance(true);
        pager = (ViewPager) root.findViewById(R.id.calc_pager);
        pager.setAdapter(new EnchantingPagerAdapter(this, getChildFragmentManager()));
        return root;
    }

    /**
     * The page shown, 0 or 1; 0 before the view exists.
     */
    public int getPage() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    public void showPage(int page) {
        if (pager != null) {
            pager.setCurrentItem(page);
        }
    }
}
