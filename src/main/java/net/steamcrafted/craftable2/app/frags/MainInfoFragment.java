/*
 * Shows the tabbed detail screen for one item. onCreateView looks up the item named by the
 * "blockname" argument, builds one child page for each kind of data the item has, and wires the
 * pages into a ViewPager whose page listener is given this fragment. Child pages report scrolling
 * to onScrollChanged, which stores the offset per tab and slides the header and overlay up by the
 * visible tab's offset, asking the parent to fade the toolbar as the header passes under the
 * action bar. Backgrounds, toolbar fades and item navigation go through the parent listener found
 * in onAttach, which updateBackground needs already during onCreateView. Views start hidden and
 * shrunk and are animated in from onViewCreated.
 */
package net.steamcrafted.craftable2.app.frags;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.UsedInService;
import net.steamcrafted.craftable2.app.views.InfoPagerHeader;

import unnamed.MainInfoPageListener;
import unnamed.MainInfoTranslateRunnable;

public class MainInfoFragment extends Fragment implements BaseInfoFragment.OnFragmentInteractionListener {

  private OnFragmentInteractionListener interactionListener;
  private FragmentPager pager;
  private ViewPager viewPager;

  private List<String> tabNames;

  private DataService dataService;
  private UsedInService usedInService;
  private String blockName;
  private String prevBlockName;
  private InfoPagerHeader header;
  /**
   * Last scroll Y reported for each tab, indexed by tab position; setupPages sizes it to the
   * number of tabs.
   */
  private int[] scrollOffsets;
  private int currentIndex;
  /**
   * While true, onScrollChanged still records offsets but leaves the header, overlay and toolbar
   * alone; it is set from outside through setScrollLocked.
   */
  private boolean scrollLocked = false;
  /**
   * Remembers which fade was last requested, so fadeInToolbar and fadeOutToolbar fire once per
   * crossing of the threshold rather than on every scroll event.
   */
  private boolean toolbarFaded = false;

  /**
   * Maps a tab key to its background image; the keys must match the names added in setupPages,
   * because updateBackground looks them up directly.
   */
  private static final Map<String, String> tabBackgrounds;

  static {
    Map<String, String> bgs = new HashMap<>();
    bgs.put("BREWING", "shaders_3.jpg");
    bgs.put("CRAFTING", "shaders_1.jpg");
    bgs.put("RESCALC", "shaders_2.jpg");
    bgs.put("SMELTING", "shaders_4.jpg");
    bgs.put("USEDIN", "shaders_6.jpg");
    bgs.put("ITEMINFO", "shaders_5.jpg");
    tabBackgrounds = Collections.unmodifiableMap(bgs);
  }

  private View overlayView;

  // Accessors used by the page listener and the delayed runnable
  public static int setCurrentIndex(MainInfoFragment fragment, int currentIndex) {
    fragment.currentIndex = currentIndex;
    return currentIndex;
  }

  public static boolean setScrollLocked(MainInfoFragment fragment, boolean scrollLocked) {
    fragment.scrollLocked = scrollLocked;
    return scrollLocked;
  }

  public static int[] getScrollOffsets(MainInfoFragment fragment) {
    return fragment.scrollOffsets;
  }

  public static InfoPagerHeader getHeader(MainInfoFragment fragment) {
    return fragment.header;
  }

  public static void applyBackground(MainInfoFragment fragment, int index) {
    fragment.updateBackground(index);
  }

  public static View getOverlayView(MainInfoFragment fragment) {
    return fragment.overlayView;
  }

  public static int getCurrentIndex(MainInfoFragment fragment) {
    return fragment.currentIndex;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    startAnimations();
  }

  public void startAnimations() {
    // The pager rises from its 200dp offset while the header and overlay fade in and grow from
    // half size, all over 500 ms; the cast below requires the host activity to be a MainActivity.
    ViewPropertyAnimator.animate(viewPager).setDuration(500l).alpha(1).translationY(0)
        .setInterpolator(Utils.getLinearOutSlowInInterpolator()).start();
    ViewPropertyAnimator.animate(overlayView).setDuration(500).alpha(1).scaleX(1).scaleY(1)
        .setInterpolator(Utils.getLinearOutSlowInInterpolator()).start();
    ViewPropertyAnimator.animate(header).setDuration(500).alpha(1).scaleX(1).scaleY(1)
        .setInterpolator(Utils.getLinearOutSlowInInterpolator()).start();
    ((MainActivity)getActivity()).animateOut();
  }

  //region LifeCycle


  public MainInfoFragment() { }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Keeps this instance and its fields across recreation of the host activity; the views are
    // still rebuilt by this method.
    setRetainInstance(true);
    usedInService = UsedInService.getInstance(container.getContext());
    View rootView = inflater.inflate(R.layout.fragment_maininfo, container, false);
    viewPager = (ViewPager) rootView.findViewById(R.id.mainPager);
    // Start state for startAnimations: invisible, 200dp lower, and the header and overlay at half
    // scale.
    ViewHelper.setAlpha(viewPager, 0f);
    ViewHelper.setTranslationY(viewPager, Utils.dpToPixels(inflater.getContext(), 200));
    overlayView = rootView.findViewById(R.id.header_overlay);
    ViewHelper.setAlpha(overlayView, 0f);
    ViewHelper.setScaleX(overlayView, 0.5f);
    ViewHelper.setScaleY(overlayView, 0.5f);

    header = (InfoPagerHeader) rootView.findViewById(R.id.itemHeader);
    ViewHelper.setAlpha(header, 0f);
    ViewHelper.setScaleX(header, 0.5f);
    ViewHelper.setScaleY(header, 0.5f);
    dataService = Utils.getJson(getContext());
    // The item key comes from the fragment arguments, so the creator must have supplied a
    // "blockname" entry.
    blockName = getArguments().getString("blockname");
    prevBlockName = getArguments().getString("prevblockname");

    BlockHolder holder = getBlockHolder();
    // For an unknown item no pages, header data or background are set, and the pager is given a
    // null adapter.
    if(holder != null) {
      setupPages(holder);
      header.setBlock(holder);
      header.setSections(tabNames);
      updateBackground(0);
    }

    viewPager.setAdapter(this.pager);
    // The listener gets this fragment so it can reach the private state through the static
    // accessors above.
    MainInfoPageListener listener = new MainInfoPageListener(this);
    viewPager.setOnPageChangeListener(listener);

    return rootView;
  }

  public String getBlockname() { return blockName; }

  @Override
  public void onActivityCreated(Bundle onSaved) {
    super.onActivityCreated(onSaved);
    // Keeps the soft keyboard hidden when this screen's window takes focus.
    getActivity().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  private void setupPages(BlockHolder holder) {
    // Tab order is fixed: ITEMINFO first, then CRAFTING, SMELTING, BREWING and USEDIN when the
    // item has that data, and RESCALC last, only when it has a recipe. Each page receives
    // tabNames.size() - 1 right after its name is added, which is its pager position. Example: an
    // item with a recipe and a smelting source gives ITEMINFO 0, CRAFTING 1, SMELTING 2, RESCALC
    // 3, and a scrollOffsets array of length 4.
    pager = new FragmentPager(getChildFragmentManager());
    tabNames = new ArrayList<>();

    tabNames.add("ITEMINFO");
    pager.addFrag(ItemStatsInfoFragment.newInstance(tabNames.size() - 1, holder.itemname), "ITEMINFO");

    boolean hasRecipe = (holder.getRecipeAmount() > 0);

    if(hasRecipe) {
      tabNames.add("CRAFTING");
      pager.addFrag(CraftingInfoFragment.newInstance(tabNames.size() - 1, holder.itemname), "CRAFTING");
    }

    if(holder.smeltingitem != null) {
      tabNames.add("SMELTING");
      pager.addFrag(SmeltingInfoFragment.newInstance(tabNames.size() - 1, holder.itemname), "SMELTING");
    }

    if(holder.getBrewingAmount() > 0) {
      tabNames.add("BREWING");
      pager.addFrag(BrewingInfoFragment.newInstance(tabNames.size() - 1, holder.itemname), "BREWING");
    }

    if(usedInService.hasUsedIn(holder.itemname)) {
      tabNames.add("USEDIN");
      pager.addFrag(UsedinInfoFragment.newInstance(tabNames.size() - 1, holder.itemname), "USEDIN");
    }

    if(hasRecipe) {
      tabNames.add("RESCALC");
      pager.addFrag(ResourceCountInfoFragment.newInstance(tabNames.size() - 1, holder.itemname), "RESCALC");
    }
    // Created after every tab is added, giving one slot per tab.
    scrollOffsets = new int[tabNames.size()];
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // The menu and title are only set up while MainActivity.mFragmentVisible is true; otherwise
    // only the superclass runs.
    if (MainActivity.mFragmentVisible)
    {

      // Mod items get the full menu, all others the smaller one.
      if (dataService.isModItem(blockName))
        inflater.inflate(R.menu.mainmenu, menu);
      else
        inflater.inflate(R.menu.mainmenu_small, menu);

      configureActionBar();
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  //endregion

  //region UI Data Binding

  public static void updateBackgroundOf(MainInfoFragment fragment, int index) { fragment.updateBackground(index); }

  private void updateBackground(int index) {
    String prefix = "assets://img/";
    String url = prefix + tabBackgrounds.get(tabNames.get(index));
    interactionListener.onBackgroundChanged(url);
  }

  private BlockHolder getBlockHolder() { return dataService.getItem(blockName); }

  private void configureActionBar() {
    ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

    // The title is the raw item key, not a translated name.
    actionBar.setTitle(blockName);
  }
////endregion

  //region UI Interaction
  public void refresh(String name, String prevName) {
    // Only the stored names change here; pages, header and title stay as built until onCreateView
    // or onCreateOptionsMenu run again.
    blockName = name;
    prevBlockName = prevName;
  }

  public void craftingItemClick(View clickedView) {
    // Views without a tag are ignored; the tag's text is used as the key of the item to open.
    if(clickedView.getTag() != null) {
      String clickedName = clickedView.getTag().toString();
      startIntent(clickedName);
    }
  }

  public void submitCraftingQuerry(View clickedView) {
    View view = getView();
    EditText queryTextBox = (EditText) view.findViewById(R.id.amounttextbox);
    String queryText = queryTextBox.getText().toString();
    if(queryText.length() > 0) {
    }
  }

  public static void updateResourceBreakdown(int newAmount) {
  }

  //endregion

  //region Interactions

  public void startIntent(String clickedName) {
    // The host opens the clicked item with its own pages, header, background and title.
    showBlock(clickedName);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The parent is found by interface type, and a missing implementation is reported as a
    // ClassCastException.
    this.interactionListener = FragmentUtils.getParent(this, OnFragmentInteractionListener.class);
    if(interactionListener == null) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so the detached fragment no longer holds the parent.
    interactionListener = null;
  }

  @Override
  public void onScrollChanged(int itemIndex, int scrollY) {
    // Reports for positions beyond the tab count are ignored.
    if(itemIndex >= scrollOffsets.length) return;
    scrollOffsets[itemIndex] = scrollY;
    if(!scrollLocked) {
      // The header follows the visible tab's stored offset, not necessarily that of the tab that
      // reported. Example: tab 1 scrolled 300 px while currentIndex is 1 gives a header Y of -300.
      int newHeaderY = -scrollOffsets[currentIndex];
      ViewHelper.setTranslationY(header, newHeaderY);
      ViewHelper.setTranslationY(overlayView, newHeaderY);
      // The fade threshold is the header height minus the action bar height. With a 256 px header
      // and a 56 px bar, the toolbar fades in once the scroll passes 200 px and out once it drops
      // below 200; exactly 200 leaves the state unchanged.
      int fadeTransStartY = getResources().getDimensionPixelSize(R.dimen.block_header_height) - MainActivity.ACTION_BAR_HEIGHT;
      if (!toolbarFaded && -newHeaderY > fadeTransStartY) {
        toolbarFaded = true;
        interactionListener.fadeInToolbar();
      } else if (toolbarFaded && -newHeaderY < fadeTransStartY){
        toolbarFaded = false;
        interactionListener.fadeOutToolbar();
      }
      // Every unlocked scroll event posts a new MainInfoTranslateRunnable, 10 ms later, on a
      // Handler bound to the calling thread's looper.
      Handler handler = new Handler();
      handler.postDelayed(new MainInfoTranslateRunnable(this), 10);
    }
  }

  // endregion

  @Override
  public void showBlock(String name) {
    // Navigation is passed straight to the parent, which also serves startIntent and crafting
    // clicks.
    interactionListener.showBlock(name);
  }

  @Override
  public void onPagerChanged(int index) {
    // Switches to the given pager position with a smooth scroll.
    viewPager.setCurrentItem(index, true);
  }

  /**
   * Must be implemented by the parent that FragmentUtils.getParent finds. It receives background
   * URLs, toolbar fade requests and requests to open another item.
   */
  public interface OnFragmentInteractionListener {
    void onBackgroundChanged(String url);
    void fadeOutToolbar();
    void fadeInToolbar();
    void showBlock(String name);
  }
}
