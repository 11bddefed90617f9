package net.steamcrafted.craftable2.app.frags;

/**
 * Implemented by a parent fragment or by the activity, and found through FragmentUtils.getParent.
 */
public interface BaseInfoFragment$OnFragmentInteractionListener {
    void showBlock(String blockstring);
    void onScrollChanged(int scrollY,int initialY);
    void onPagerChanged(int page);
}
