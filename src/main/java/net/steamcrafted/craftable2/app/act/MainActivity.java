/*
 * Runs the main item-browser screen: a sorted, filterable item list, a navigation drawer, a main
 * and a search toolbar, a category popup and a badge overlay, and a detail fragment swapped in for
 * the chosen item. onCreate builds the views, registers with the DataService singleton and fills
 * the list once its data is loaded; onResume refreshes that service, applies a pending used-in
 * refresh, reopens the last item from the static blockStack, binds the billing service and sets up
 * ads. The static fields mTitle, blockStack, fragmentStack and currentItemList outlive a single
 * instance, so a restarted activity picks up where the last left off. mTitle selects the toolbar
 * menu and list filter, and viewState switches the layout between home, list mode and fragment
 * mode. Static accessors that take a MainActivity expose private members and methods to the
 * separate listener and runnable classes, which get this activity as an argument.
 */
package net.steamcrafted.craftable2.app.act;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.anim.HeightAnimation;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.dialog.FilterDialog;
import net.steamcrafted.craftable2.app.dialog.ItemDialog;
import net.steamcrafted.craftable2.app.dialog.ReportDialog;
import net.steamcrafted.craftable2.app.frags.BaseInfoFragment;
import net.steamcrafted.craftable2.app.frags.CircleBadgeAdapter;
import net.steamcrafted.craftable2.app.frags.CircleBadgePojo;
import net.steamcrafted.craftable2.app.frags.MainInfoFragment;
import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;
import net.steamcrafted.craftable2.app.help.ScreenSlidePagerActivity;
import net.steamcrafted.craftable2.app.listeners.impl.ItemListAdapterChoiceModeListener;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.craftable2.app.service.UsedInService;
import net.steamcrafted.craftable2.app.simpleinappbillingv3.util.LogB;
import net.steamcrafted.craftable2.app.svg.SvgBannerIcon;
import net.steamcrafted.craftable2.app.svg.SvgCraftgridIcon;
import net.steamcrafted.craftable2.app.svg.SvgEnchantingIcon;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import unnamed.BillingServiceConnection;
import unnamed.ExpandCircleBadgesTask;
import unnamed.CategoryClickListener;
import unnamed.CategoryOpenListener;
import unnamed.CategoryLongClickListener;
import unnamed.CreateCategoryListener;
import unnamed.RemoveViewAnimationListener;
import unnamed.BackgroundAlphaListener;
import unnamed.HideOnDismissListener;
import unnamed.CategoryItemClickListener;
import unnamed.ItemLongClickHandler;
import unnamed.DrawerItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.ItemClickListener;
import unnamed.TabletWarningCallback;
import unnamed.ActivityViewClickListener;
import unnamed.DrawableFadeListener;
import unnamed.HideOnAnimEndListener;
import unnamed.FragmentModeClickListener;
import unnamed.RotateDrawableUpdateListener;
import unnamed.ListModeClickListener;
import unnamed.RotatingLayerDrawable;
import unnamed.SetTitleRunnable;
import unnamed.HideGroupOnAnimEndListener;
import unnamed.BringToFrontOnAnimEndListener;
import unnamed.ColorFadeUpdateListener;
import unnamed.DonationCheckListener;
import unnamed.StartIntentRunnable;
import unnamed.RestoreListScrollRunnable;
import unnamed.ResetToHomeClickListener;
import unnamed.SearchActionExpandListener;
import unnamed.SearchQueryTextListener;
import unnamed.FilterSelectionListener;
import unnamed.DismissPopupClickListener;
import unnamed.ListSelectionCallback;
import unnamed.LanguageDialogContextProvider;
import unnamed.ItemDialogActionListener;
import unnamed.PaletteImageLoadingListener;
import unnamed.PopupItemClickListener;
import unnamed.CreateCategoryClickListener;
import unnamed.ToggleCircleBadgesClickListener;
import unnamed.HighlightTouchListener;
import unnamed.CollapseCircleBadgesClickListener;

/**
 * Receives clicks from both toolbars and the overflow popup, callbacks from the info fragments and
 * the list's choice mode, and the data-service "loaded" event, all routed into the private helpers
 * below.
 */
public class MainActivity extends AppCompatActivity implements
        PopupMenu.OnMenuItemClickListener, Toolbar.OnMenuItemClickListener,
        BaseInfoFragment.OnFragmentInteractionListener,
        MainInfoFragment.OnFragmentInteractionListener,
        ItemListAdapterChoiceModeListener.OnChoiceModeListener,
        DataService.DataServiceApi {

    // constants
    public static final String DEFAULT_LANG_SETTING = "en_us";
    /**
     * Key in this activity's own preferences, not the default ones; it is read with a default of
     * true, so the portrait tablet warning appears until something stores false under it.
     */
    public static final String PREFS_TABLETLAYOUT = "tabletLayoutWarning";

    /**
     * Built in onCreate as a white-tinted icon sized to ACTION_BAR_HEIGHT; it is also drawn into
     * the recent-apps task bitmap on Lollipop and later.
     */
    public static Drawable LAUNCHER_ICON_FLAT;
    /**
     * Request code for the settings screen; onActivityResult answers it by checking night mode,
     * re-initialising translations and re-running setupAds.
     */
    public static final int RESULT_SETTINGS = 1;

    /**
     * Request code whose result only re-runs setupAds.
     */
    public static final int RESULT_DONATE = 2;

    /**
     * Static, so the current list title survives activity restarts. It decides between the
     * category menu and the main menu, is compared with app_name in onBackPressed and with
     * menu_search in resetToHome, and is the key for removing or renaming the shown category.
     */
    public static CharSequence mTitle;

    /**
     * Set to true by setFragmentActionbar when an item opens and back to false by resetToHome.
     */
    public static boolean mFragmentVisible = false;

    /**
     * Pixel height of the action bar, read at the start of onCreate; it stays 0 until then, and
     * the launcher icon size depends on it.
     */
    public static int ACTION_BAR_HEIGHT = 0;
    /**
     * Seconds since midnight of the back press that showed the "press again" toast; 0 means no
     * press is pending.
     */
    private static int lastBackPressTime = 0;

    // google IAP
    public final static String SKU = "disableadvertisements";

    //store current itemlist if set
    private static String[] currentItemList;

    /**
     * The MainInfoFragment most recently created by startIntent.
     */
    private static MainInfoFragment currentFragment;

    /**
     * Once true, setupAds skips the billing and order-code checks and showAds does nothing.
     */
    public static boolean isPremium = false;
    private static boolean warningDismissed = false;

    /**
     * List scroll position captured in onPause, read back through getSavedScrollY.
     */
    private static int savedScrollY = 0;
    public static int getSavedScrollY() { return savedScrollY; }

    /**
     * Name of the open item, set through setCurrentItem by startIntent; it feeds the refresh and
     * add-wiki menu actions and stays empty until an item is opened.
     */
    private String currentItemName = "";

    /**
     * Created once by setupCategoryPopup; the null check there keeps later calls from building a
     * second popup.
     */
    private PopupWindow categoryPopup; //navigationcategorylist
    /**
     * Static accessors like this one give the listener classes, which receive this activity,
     * access to its private fields.
     */
    public static PopupWindow getPopupWindow(MainActivity a) { return a.categoryPopup; }
    private View categoryPopupView;

    /**
     * Names of opened items, oldest first; the last entry is the item on screen. onResume removes
     * that last entry and reopens it, and startIntent adds it back.
     */
    private static final ArrayList<String> blockStack = new ArrayList<>();
    /**
     * Runs parallel to blockStack: startIntent appends only while it is shorter, and a non-empty
     * stack tells onScrollChanged and onPagerChanged that a "frag_main" fragment exists.
     */
    private static final ArrayList<MainInfoFragment> fragmentStack = new ArrayList<>();
    public static ArrayList<String> getBlockStack() { return blockStack; }
    public static ArrayList<MainInfoFragment> getFragmentStack() { return fragmentStack; }

    /**
     * Replaced by the instance returned in onResume and by Utils.getAndRefrJson in startIntent, so
     * it tracks the most recent copy of the data.
     */
    private DataService dataService;
    public static DataService getDataService(MainActivity a) { return a.dataService; }
    private TranslationService translationService;
    public static TranslationService getTranslationService(MainActivity a) { return a.translationService; }

    /**
     * categoryListView holds the user's own categories inside the popup and stays null until
     * setupCategoryPopup has run.
     */
    private ListView itemListView, categoryListView;
    public static ListView getListView(MainActivity a) { return a.itemListView; }
    private ItemListAdapter itemAdapter;
    public static ItemListAdapter getItemAdapter(MainActivity a) { return a.itemAdapter; }
    /**
     * One Toast reused by showToast, so a new message replaces the text of the current one instead
     * of queueing another toast.
     */
    private Toast toast; //reuse
    private ItemListAdapterChoiceModeListener choiceModeListener;

    /**
     * Search text remembered so resetToHome can re-apply the search when the title is still the
     * search title.
     */
    private String lastSearchQuery = "";
    public static String getLastSearchQuery(MainActivity a) { return a.lastSearchQuery; }
    public static void setLastSearchQuery(MainActivity a, String query) { a.lastSearchQuery = query; }

    /**
     * The full item array last passed to setListAllItems; setItemsAnimated sorts that same array
     * in place.
     */
    public String[] itemArray;

    private Drawer navigationDrawer;
    private View circleBadgeView;
    public static View getCircleBadgeView(MainActivity a) { return a.circleBadgeView; }

    /**
     * Kept so showAds can add it back after hideAds has removed drawer identifier 5.
     */
    private PrimaryDrawerItem adsDrawerItem;

    private Toolbar mainToolbar, searchToolbar;
    public static Toolbar getMainToolbar(MainActivity a) { return a.mainToolbar; }
    public static Toolbar getSearchToolbar(MainActivity a) { return a.searchToolbar; }

    /**
     * Starts true; fadeInToolbar acts only when it is true and fadeOutToolbar only when it is
     * false, so each fade runs once per change of state.
     */
    private boolean toolbarFaded = true;
    /**
     * Records which style onApplyThemeResource applied; onActivityResult compares it with the
     * current preference to decide whether to restart.
     */
    private boolean nightModeApplied = false;

    /**
     * Purchase data handed over through setBillingBundle; null means the billing service has not
     * answered yet, and checkPurchasedSku then reports nothing found.
     */
    private Bundle billingBundle;
    public static void setBillingBundle(MainActivity a, Bundle bundle) { a.billingBundle = bundle; }
    /**
     * Bound in every onResume with BIND_AUTO_CREATE.
     */
    public ServiceConnection billingServiceConnection = new BillingServiceConnection(this);

    /**
     * Search item of whichever menu setupSearchMenu handled last; startIntent clears focus from
     * its action view.
     */
    private MenuItem searchMenuItem;

    /**
     * Cached lazily by getTitleView.
     */
    private TextView titleView;

    /**
     * Holds -1 until the first applyViewState call, then one of the VIEWSTATE_ constants.
     */
    private int viewState = -1;
    public static int getViewState(MainActivity a) { return a.viewState; }

    /**
     * True from onSaveInstanceState until the next onResume; startIntent does nothing while it is
     * set, so no fragment transaction is committed after the state was saved.
     */
    private boolean stateSaved = false;

    /**
     * Holds 0 until a caller sets it through setPaletteColor.
     */
    private int paletteColor = 0;
    public static int getPaletteColor(MainActivity a) { return a.paletteColor; }
    public static void setPaletteColor(MainActivity a, int colour) { a.paletteColor = colour; }

    /**
     * onBackgroundChanged loads an image only when the URL differs from this one; otherwise it
     * re-shows the existing background.
     */
    private String lastBackgroundUrl = "";

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        // Chooses the night or day style from the prefNight preference while the theme is being
        // applied, and records the choice for the restart check after settings.
        if (isNightMode()) {
            nightModeApplied = true;
            theme.applyStyle(R.style.carbonNight, true);
        } else {
            nightModeApplied = false;
            theme.applyStyle(R.style.carbonDay, true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The content view and the three views below must exist before anything else runs, since
        // later steps use the toolbars and the list.
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        itemListView = (ListView) findViewById(R.id.itemlist);
        mainToolbar = (Toolbar) findViewById(R.id.toolbar);
        searchToolbar = (Toolbar) findViewById(R.id.toolbar_search);

        // Translations are initialised before the adapter, because the adapter is handed
        // translationService.
        initTranslations(true);

        dataService = DataService.getInstance(this);

        // The adapter starts with no items; the boolean read from "prefListview" (default false)
        // is passed to its constructor.
        itemAdapter = new ItemListAdapter(getApplicationContext(), new String[0], dataService, translationService, //default itemlist empty, set in onresume dataSrv initialized
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefListview", false), false);

        // Registering as an API makes onDataServiceLoaded reload the list once loading ends; if
        // data is already loaded the list is filled right away.
        dataService.addApi(this);

        if (dataService.isLoaded()) {
            reloadItemList();
        }

        UsedInService.getInstance(this);

        // Must run before the launcher icon is built, since the icon size comes from this value.
        ACTION_BAR_HEIGHT = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);

        LAUNCHER_ICON_FLAT = SvgCraftgridIcon.getTintedDrawable(ACTION_BAR_HEIGHT, Color.WHITE);

        // Base-context toast with empty text; showToast later changes only its text.
        toast = Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT);

        // 24 dp in pixels, the size of the drawer icons.
        int maxIconSize = Utils.dpToPixels(this, 24);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the flat icon is drawn into a square bitmap as large as the
            // action bar, and that bitmap, the app name and the primary colour become the
            // recent-apps task description.
            Bitmap mBitmap = Bitmap.createBitmap(ACTION_BAR_HEIGHT, ACTION_BAR_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(mBitmap);
            Drawable d = LAUNCHER_ICON_FLAT;
            d.draw(c);

            setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name), mBitmap,
                    getResources().getColor(R.color.main_primary)));

        }

        // The header carries the background image and the version text; see buildHeaderView.
        final View headerView = buildHeaderView();

        //navigationdrawer icons
        Drawable timeMachineICon = SvgEnchantingIcon.getDrawable(maxIconSize);
        Drawable bannerIcon = SvgBannerIcon.getDrawable(maxIconSize);
        Drawable modIcon = SvgCraftgridIcon.getDrawable(maxIconSize);

        // Drawer identifiers 0 to 6 are what DrawerItemClickListener receives; identifier 5, the
        // ads item, is what hideAds removes and showAds checks for.
        PrimaryDrawerItem timeMachineDrawerItem = new PrimaryDrawerItem().withIcon(timeMachineICon).withName(R.string.action_timemachine).withIconTintingEnabled(true).withIdentifier(0).withSelectable(false);
        PrimaryDrawerItem bannerDrawerItem = new PrimaryDrawerItem().withIcon(bannerIcon).withName(R.string.action_banners).withIconTintingEnabled(true).withIdentifier(1).withSelectable(false);
        // The items entry is the only selectable drawer item and starts selected.
        PrimaryDrawerItem itemsDrawerItem = new PrimaryDrawerItem().withIcon(modIcon).withName(R.string.title_activity_mod).withIconTintingEnabled(true).withIdentifier(4).withSelectable(true).withSetSelected(true);
        adsDrawerItem = new PrimaryDrawerItem().withIcon(Utils.dbDrawer(this, MaterialDrawableBuilder.IconValue.EYE_OFF)).withName(R.string.action_disableads).withIconTintingEnabled(true).withIdentifier(5).withSelectable(false);
        PrimaryDrawerItem reportDrawerItem = new PrimaryDrawerItem().withIcon(Utils.dbDrawer(this, MaterialDrawableBuilder.IconValue.BUG)).withName(R.string.action_report).withIconTintingEnabled(true).withIdentifier(6).withSelectable(false);

        // Settings (identifier 3) and report (identifier 6) go in the sticky bottom area; the
        // others form the main list in the order given.
        navigationDrawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mainToolbar)
                .addDrawerItems(
                        itemsDrawerItem, //mods
                        timeMachineDrawerItem,
                        bannerDrawerItem,
                        new PrimaryDrawerItem().withIcon(Utils.dbDrawer(this, MaterialDrawableBuilder.IconValue.NEWSPAPER)).withName(R.string.action_showtutorial).withIconTintingEnabled(true).withIdentifier(2).withSelectable(false),
                        adsDrawerItem
                )
                .addStickyDrawerItems(new PrimaryDrawerItem().withIcon(Utils.dbDrawer(this, MaterialDrawableBuilder.IconValue.SETTINGS)).withName(R.string.action_settings).withIconTintingEnabled(true).withIdentifier(3).withSelectable(false), reportDrawerItem)
                .withHeader(headerView)
                .withOnDrawerItemClickListener(new DrawerItemClickListener(this))
                .withFullscreen(true)
                .build();

        //only fit drawerlayout from kitkat on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the drawer layout does not fit system windows.
            navigationDrawer.getDrawerLayout().setFitsSystemWindows(false);
        }

        // The toolbar's own title is cleared; the visible title is the custom TextView that
        // setTitleHtml updates.
        mainToolbar.setTitle(null); //title part of actionbar, hide for opening/closing drawer

        // mTitle is static, so after a restart the previous title is kept; the app name is used
        // only when no title was set yet.
        if (mTitle == null) {
            mTitle = getDefaultTitle();
        }

        // The same flow then fills the toolbar menus, shows the home view state and wires list
        // selection.
        setTitleHtml(mTitle.toString());

        //sets navigationitems
        onCreateOptionsMenu(mainToolbar.getMenu());

        //show default view
        applyViewState(VIEWSTATE_HOME);

        // Setup the list selection/choice mode implementation listener
        setupListChoiceMode(this);

        // When Utils.isUpDated reports true, the tutorial pager opens on top of this activity.
        if (Utils.isUpDated(this)) {
            startActivity(new Intent(this, ScreenSlidePagerActivity.class));
        }

        // The tablet warning is shown only once the rest of onCreate has run.
        showTabletWarning();

        // The popup comes last because it takes its context from mainToolbar and wires the
        // toolbar's bottom button.
        setupCategoryPopup(this);
    }

    /**
     * set up toolbar menu
     */
    private void populateToolbarMenu(final Toolbar toolbar) {
        // The menu is cleared before inflating, so repeated calls from restoreActionBar do not
        // pile up duplicate items.
        toolbar.setOnMenuItemClickListener(this);

        toolbar.getMenu().clear();

        // A title naming a user category gets the category menu, which carries the remove and
        // rename actions; any other title gets the main menu.
        if (Categories.isCategory(mTitle.toString(), this)) {
            toolbar.inflateMenu(R.menu.menu_main_category);
        } else {
            toolbar.inflateMenu(R.menu.menu_main);
        }

        // Inflating creates new MenuItems, so the search icon and listeners are attached again
        // after each inflate.
        setupSearchMenu(toolbar.getMenu());
    }

    private View buildHeaderView() {

        // Inflated without a parent because the drawer builder places the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.navigation_header, null, false);

        //set background header img
        ImageLoader.getInstance().displayImage("assets://img/shaders_1.jpg", (ImageView) headerView.findViewById(R.id.header_background));

        // build header view
        try {
            // The version name comes from the installed package; if the lookup fails, the stack
            // trace is printed and the text keeps its layout value.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) headerView.findViewById(R.id.drawer_textview)).setText('v' + pinfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }



        return headerView;
    }

    /**
     * Toast can be shown from basefragment but needs activity toast
     */
    @Override
    public void showToast(String message) {
        // Fragments call this through their listener interface, so their messages reuse this
        // activity's single toast.
        toast.setText(message);
        toast.show();
    }

    /**
     * The app name, which also serves as the title of the unfiltered all-items list.
     */
    public CharSequence getDefaultTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public CharSequence getDropdownTitle() {
        // Returns the current list title to the fragments asking for it.
        return mTitle;
    }

    //-------------------
    //TITLE VIA ACTIONBAR
    //-------------------

    public static void setTitleHtml(MainActivity a, String title) { a.setTitleHtml(title); }

    private void setTitleHtml(String title) {
        // The title view may not be found yet, so the update is retried through
        // SetTitleRunnable after 1 ms.
        if (getTitleView() == null) {
            new Handler().postDelayed(new SetTitleRunnable(this, title), 1);
        } else {
            // Html.fromHtml lets the title carry markup, and invalidate makes the view redraw with
            // the new text.
            getTitleView().setText(Html.fromHtml(title));
            getTitleView().invalidate();
        }
    }

    //------------------------------
    // NavigationDrawer lists
    //------------------------------

    private void setupCategoryPopup(final MainActivity act) {
        // The popup is built only on the first call; later calls just refresh the category list
        // and re-attach the toolbar button listeners.
        if (categoryPopup == null) {
            final View popupView = getLayoutInflater().inflate(R.layout.category_popup_listview, null);
            // Fills the whole screen and is focusable, with an empty bitmap background and the
            // black-tooltip animation style.
            final PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.animationTooltipBlackBackground);


            //dismiss popupwindow when background is tapped
            popupView.getRootView().setOnClickListener(new DismissPopupClickListener(act, popupWindow));

            ListView listView = (ListView) popupView.findViewById(R.id.popuplist);

            // The fixed category names; buildCircleBadges loads the same array and passes each
            // badge its index in it.
            String[] categorys = getResources().getStringArray(R.array.category_items);

            ArrayAdapter<String> navigationListviewAdapter = new ArrayAdapter<>(
                    mainToolbar.getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    categorys);

            listView.setAdapter(navigationListviewAdapter);

            // Picks on the fixed list go to PopupItemClickListener along with the names and this
            // popup.
            listView.setOnItemClickListener(new PopupItemClickListener(act, categorys, popupWindow));

            //save reference to view
            categoryPopup = popupWindow;
            categoryPopupView = popupView;

            // Stored only here, which is why refreshCategoryMenu cannot fill the list before the
            // popup exists.
            categoryListView = (ListView) popupView.findViewById(R.id.categorylist);

            // The add button in the popup starts creating a new category through
            // CreateCategoryClickListener.
            ImageButton addCategoryButton = (ImageButton) popupView.findViewById(R.id.drawer_add_view);
            addCategoryButton.setOnClickListener(new CreateCategoryClickListener(act));
        }

        // Runs on every call, so new or renamed categories appear in the popup list.
        refreshCategoryMenu();

        // The button at the bottom of the toolbar toggles the badge overlay; its touch listener is
        // HighlightTouchListener.
        View bottomButtonContainerView = mainToolbar.findViewById(R.id.toolbar_bottom_btn);
        bottomButtonContainerView.setOnClickListener(new ToggleCircleBadgesClickListener(act));
        bottomButtonContainerView.setOnTouchListener(new HighlightTouchListener(this));

    }

    /**
     * Positions 0 and 1 of the fixed category list; positions 2 to 9 appear as plain numbers in
     * onCategorySelected.
     */
    private static final int SELECTED_ALL = 0;
    private static final int SELECTED_MODS = 1;

    public static void onCategorySelected(MainActivity a, int position, String categoryName) { a.onCategorySelected(position, categoryName); }

    /**
     * Maps a position in the fixed list to a filter: 0 clears the filter and sets the app name as
     * title, ignoring categoryName; 1 filters to the data service's mod items; 2 to 9 filter to
     * fixed resource arrays. For example position 3 with "Magnetic" sets that name as title and
     * filters to items_magnetic. Any other position changes neither title nor filter but still
     * refreshes both.
     */
    private void onCategorySelected(int position, String categoryName) {
        Log.d("MAIN", "spinner selected: " + String.valueOf(position));
        switch (position) {
            case SELECTED_ALL:
                mTitle = getString(R.string.app_name);
                itemAdapter.categoryFilter(null);
                break;
            case SELECTED_MODS:
                String[] modItemArray = dataService.getModItemArray();
                mTitle = categoryName;
                itemAdapter.categoryFilter(modItemArray);
                break;
            case 2:
                mTitle = categoryName;
                String[] gatesItemArray = getResources().getStringArray(R.array.items_gates);
                itemAdapter.categoryFilter(gatesItemArray);
                break;
            case 3:
                mTitle = categoryName;
                String[] magneticItemArray = getResources().getStringArray(R.array.items_magnetic);
                itemAdapter.categoryFilter(magneticItemArray);
                break;
            case 4:
                mTitle = categoryName;
                String[] decorationItemArray = getResources().getStringArray(R.array.items_blocks);
                itemAdapter.categoryFilter(decorationItemArray);
                break;
            case 5:
                mTitle = categoryName;
                String[] productionItemArray = getResources().getStringArray(R.array.items_production);
                itemAdapter.categoryFilter(productionItemArray);
                break;
            case 6:
                mTitle = categoryName;
                String[] infoItemArray = getResources().getStringArray(R.array.items_info);
                itemAdapter.categoryFilter(infoItemArray);
                break;
            case 7:
                mTitle = categoryName;
                String[] Items = getResources().getStringArray(R.array.items_items);
                itemAdapter.categoryFilter(Items);
                break;
            case 8:
                mTitle = categoryName;
                String[] Mobs = getResources().getStringArray(R.array.items_mobs);
                itemAdapter.categoryFilter(Mobs);
                break;
            case 9:
                mTitle = categoryName;
                String[] machines = getResources().getStringArray(R.array.items_machines);
                itemAdapter.categoryFilter(machines);
                break;
        }

        // Refreshes the title view with the title chosen above.
        setTitleHtml(mTitle.toString());

        // The action bar is restored because the new title may need the category menu instead of
        // the main menu, and the view state goes back to home.
        restoreActionBar(true);
    }

    public static void toggleCircleBadges(MainActivity a) { a.toggleCircleBadges(); }

    /**
     * The overlay is built on first use; after that a view without a parent is added and expanded,
     * and one that is attached is collapsed.
     */
    private void toggleCircleBadges() {
        //, init badges toggle
        if (circleBadgeView == null) {
            buildCircleBadges();
        }

        // No parent means the overlay is not shown, so it is added; otherwise this call collapses
        // it.
        if (circleBadgeView.getParent() == null) { // add view

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, // width, height
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );

            // The overlay begins one baseline-grid step below the toolbar's bottom edge.
            layoutParams.topMargin = mainToolbar.getBottom() + getResources().getDimensionPixelSize(R.dimen.baseline_grid);

            circleBadgeView.setLayoutParams(layoutParams);
            // Kept invisible until the delayed ExpandCircleBadgesTask runs.
            circleBadgeView.setVisibility(View.INVISIBLE);

            //wrap height of the bottom badges
            View bView = circleBadgeView.findViewById(R.id.bottom_cirle_badges);
            // collapseCircleBadges runs a height animation toward 0 on this row, so its height is
            // reset to wrap content each time the overlay is added back.
            bView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            ((RelativeLayout) findViewById(R.id.relativelayout_top)).addView(circleBadgeView);

            //clickevent to hide circlebadges

            circleBadgeView.setOnClickListener(new CollapseCircleBadgesClickListener(this));

            // Delayed by 1 ms so the view has been added and measured before ExpandCircleBadgesTask
            // runs.
            circleBadgeView.postDelayed(new ExpandCircleBadgesTask(this, bView), 1);

        } else {
            collapseCircleBadges();
        }
    }

    private void buildCircleBadges() {
        // The overlay has two horizontal rows: this method fills the fixed categories, and
        // refreshCategoryBadges fills the user's own.
        circleBadgeView = getLayoutInflater().inflate(R.layout.circlebadges_view, null);

        RecyclerView recyclerView = (RecyclerView) circleBadgeView.findViewById(R.id.circle_badges_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        List<CircleBadgePojo> allCircles = new ArrayList<>();

        // CONSTANTS
        String[] categoryItems = getResources().getStringArray(R.array.category_items);
        // Icons are matched to the category_items names by index.
        int[] categoryIcon = {
                R.drawable.ic_change_history_white,
                R.drawable.ic_new_releases_white,
                R.drawable.ic_explore_white,
                R.drawable.ic_grid_on_white,
                R.drawable.ic_local_grocery_store_white_24dp,
                R.drawable.ic_replay_white_24dp,
                R.drawable.ic_repeat_white_24dp,
                R.drawable.ic_format_list_numbered_white_24dp,
                R.drawable.eraser_icon,
                R.drawable.ic_all_white
        };

        // The loop stops at the shorter of the two arrays; if the string array had 12 names, only
        // the first 10 would get badges, and any surplus icons are skipped the same way.
        for (int lv = 0; lv < Math.min(categoryItems.length, categoryIcon.length); lv++) {
            String str = categoryItems[lv];
            allCircles.add(
                    new CircleBadgePojo(str)
                            .setBigCircle(ContextCompat.getDrawable(this, categoryIcon[lv]), 2131558428)
                            .setTextBadge(str, R.color.viewtwo)
                            .setOnClickListener(new CategoryClickListener(this, lv, str)));
        }

        // The adapter gets one badge per fixed category, each carrying its index and name for
        // CategoryClickListener.
        CircleBadgeAdapter categoryBadgeAdapter = new CircleBadgeAdapter(allCircles);
        recyclerView.setAdapter(categoryBadgeAdapter);

        // Fills the second row right away, so a newly built overlay already lists the user's
        // categories.
        refreshCategoryBadges();
    }

    private void refreshCategoryBadges() {
        // Does nothing until the overlay has been built; setUpNavigationCategories calls it again
        // whenever categories change.
        if (circleBadgeView != null) {
            RecyclerView recyclerView = (RecyclerView) circleBadgeView.findViewById(R.id.circle_badges_custom);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            List<CircleBadgePojo> allCircles = new ArrayList<>();

            // Each category's badge shows the image of its first item when the data service knows
            // that item; an empty category, or an unknown first item, gets a text circle with the
            // name instead.
            for (CharSequence cat : Categories.getCategorys(this)) {
                Drawable drawable = null;
                String[] items = Categories.getItemsInCategory(cat.toString(), this);
                if (items.length > 0) {
                    // For a category whose stored items start with "torch", the badge uses the
                    // drawable of dataService.getItem("torch"), if that returns an item.
                    BlockHolder jdo = dataService.getItem(items[0]);
                    if (jdo != null) {
                        drawable = jdo.getImageDrawable(this);
                    }
                }

                CircleBadgePojo pojo = new CircleBadgePojo(cat.toString());
                if (drawable == null) {
                    pojo.setBigCircle(cat.toString(), R.color.badgetwo);
                } else {
                    pojo.setBigCircle(drawable, R.color.badgetwo);
                }
                pojo.setTextBadge(cat.toString(), R.color.viewone);
                pojo.setOnClickListener(new CategoryOpenListener(this, cat));
                pojo.setOnLongClickListener(new CategoryLongClickListener(this, cat));
                allCircles.add(pojo);
            }

            // A final badge with a white plus icon starts creating a new category.
            allCircles.add(new CircleBadgePojo(getString(R.string.action_add_category))
                    .setBigCircle(MaterialDrawableBuilder.with(this)
                            .setSizeDp(64)
                            .setIcon(MaterialDrawableBuilder.IconValue.PLUS)
                            .setColor(Color.WHITE)
                            .build(), 2131558429)
                    .setOnClickListener(new CreateCategoryListener(this)));


            // A new adapter is set on each call, replacing the whole row.
            recyclerView.setAdapter(new CircleBadgeAdapter(allCircles));
        }
    }

    public static void collapseCircleBadges(MainActivity a) { a.collapseCircleBadges(); }

    private void collapseCircleBadges() {

        // Only acts while the overlay is attached; otherwise the call does nothing.
        if (circleBadgeView != null && circleBadgeView.getParent() != null) {
            View bView = circleBadgeView.findViewById(R.id.bottom_cirle_badges);

            // The bottom row shrinks from its current height to 0 over 300 ms with a decelerating
            // curve.
            HeightAnimation anim = new HeightAnimation(bView, bView.getHeight(), 0);

            anim.setDuration(300);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setFillEnabled(true);

            bView.startAnimation(anim);

            // RemoveViewAnimationListener is attached to the height animation.
            anim.setAnimationListener(new RemoveViewAnimationListener(this));

            // At the same time a value runs from 127 down to 0 over 300 ms and is fed to
            // BackgroundAlphaListener.
            ValueAnimator va = ValueAnimator.ofInt(127, 0).setDuration(300);
            va.addUpdateListener(new BackgroundAlphaListener(this));
            va.start();
        }
    }

    private void refreshCategoryMenu() {
        // The user categories from Categories; a null result empties the popup list.
        CharSequence[] j = Categories.getCategorys(this);

        if (j == null && categoryListView != null) { //set empty adapter
            categoryListView.setAdapter(null);
        }

        // Filling the list needs the popup, its view and its list view to exist, so before
        // setupCategoryPopup has run this does nothing.
        if (j != null && categoryPopupView != null && categoryPopup != null && categoryListView != null) {

            ArrayAdapter<CharSequence> navigationListviewAdapter = new ArrayAdapter<>(
                    mainToolbar.getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    j);

            View bottomContainer = categoryPopupView.findViewById(R.id.bottom_container);
            // If the bottom container is showing, it slides up by its own height over 500 ms.
            if (bottomContainer.getVisibility() == View.VISIBLE) {

                ViewPropertyAnimator bottomContainerAnimator = ViewPropertyAnimator.animate(bottomContainer)
                        .translationY(-bottomContainer.getHeight())
                        .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                        .setDuration(500);

                bottomContainerAnimator.start();
            }

            // The dismiss listener is replaced on each refresh so it refers to the current bottom
            // container.
            categoryPopup.setOnDismissListener(new HideOnDismissListener(this, bottomContainer));

            //set adapter
            categoryListView.setAdapter(navigationListviewAdapter);

            //show onclick
            categoryListView.setOnItemClickListener(new CategoryItemClickListener(this, j));
            // Taps and long presses receive the same category array the adapter shows, so their
            // positions line up with it.
            categoryListView.setOnItemLongClickListener(new ItemLongClickHandler(this, j, bottomContainer));
        }
    }

    private TextView getTitleView() {
        // Looked up once in the toolbar and cached; it can still be null, which setTitleHtml
        // handles by retrying later.
        if (titleView == null) {
            titleView = (TextView) mainToolbar.findViewById(R.id.main_actionbar_title);
        }
        return titleView;
    }

    private void setupListChoiceMode(MainActivity act) {
        // From Honeycomb on, the list uses modal multi-choice with choiceModeListener; older
        // versions get a plain long-click listener and choiceModeListener stays null, which
        // onBackPressed checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Set the listview to use the 'Multi-choice multi-modal' functionality
            itemListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
            choiceModeListener = new ItemListAdapterChoiceModeListener(this, itemAdapter, this);
            itemListView.setMultiChoiceModeListener(choiceModeListener);
        } else {
            itemListView.setOnItemLongClickListener(new ItemLongClickListener(act));
        }

        // Single taps use the same ItemClickListener on every version.
        itemListView.setOnItemClickListener(new ItemClickListener(act));
    }

    private void showTabletWarning() {

        // Uses this activity's own preferences, not the default shared ones.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);

        // The warning needs a tablet, portrait orientation and the flag still true; missing any of
        // the three skips it.
        if (isTablet(this)
                && getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && sharedPreferences.getBoolean(PREFS_TABLETLAYOUT, true)) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("We've noticed you're using a tablet but holding it in portrait, " +
                    "we suggest you turn it for the best user experience ;)");
            builder.positiveText("Ok");
            builder.negativeText("Don't remind me again");
            // The dialog callback gets the preferences editor, with the dialog's positive and
            // negative buttons.
            builder.callback(new TabletWarningCallback(this, editor));
            builder.show();

        }
    }

    //----------------------------
    //  // FRAGMENT STACK MANAGEMENT
    //----------------------------

    public static void clearBlockArray() {
        // Empties both navigation stacks without touching fragments or views.
        blockStack.clear();
        fragmentStack.clear();
    }

    public static void openBlock(MainActivity a, String name) { a.openBlock(name); }

    private void openBlock(String name) {
        // Opening a block is handled entirely by startIntent.
        startIntent(name);
    }

    public static boolean isTablet(Context context) {
        // Read from a boolean resource, so the answer follows the configuration qualifiers that
        // choose the resource.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public boolean isNightMode() {
        // prefNight in the default preferences; false when it was never set.
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        return mySharedPreferences.getBoolean("prefNight", false);
    }

    public boolean exitImmediately() {
        // Defaults to true; when this returns true, onBackPressed needs a second press within 5
        // seconds to exit, and when false the first press exits.
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        return mySharedPreferences.getBoolean("prefExitapp", true);
    }

    /**
     * The values stored in viewState: home shows a plus icon, list mode shows an eye icon,
     * fragment mode shows that icon rotated.
     */
    private static final int VIEWSTATE_HOME = 0;
    public static final int VIEWSTATE_LISTMODE = 1;
    public static final int VIEWSTATE_FRAGMENT = 2;

    public static void applyViewState(MainActivity a, int state) { a.applyViewState(state); }

    private void applyViewState(int state) {
        // Recorded first so getViewState reports the new state even while the animations below are
        // still running.
        viewState = state;

        final ImageView iview = (ImageView) findViewById(R.id.rightmost_arrow);
        final View rightmost = findViewById(R.id.rightmost_content);
        final View leftmost = findViewById(R.id.main_content_frame_background);

        // Home and fragment states run this block on every phone call, but on tablets only while
        // the arrow is still shifted from list mode.
        if ((state == VIEWSTATE_HOME || state == VIEWSTATE_FRAGMENT)
                && (ViewHelper.getTranslationX(iview) != 0 || !isTablet(this))) {
            //no divider, no rightmoist content, just logo & arrow
            if (isTablet(this)) {
                // On tablets the arrow and right pane slide back to x 0 and the left content moves
                // right by half the right pane's width; a 400 px pane moves it 200 px.
                ViewPropertyAnimator logoAnim = ViewPropertyAnimator.animate(iview)
                        .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                        .setDuration(500)
                        .translationX(0);

                ViewPropertyAnimator arrowAnim = ViewPropertyAnimator.animate(rightmost)
                        .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                        .setDuration(500)
                        .translationX(0);

                ViewPropertyAnimator fragAnim = ViewPropertyAnimator.animate(leftmost)
                        .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                        .setDuration(500)
                        .translationX(rightmost.getWidth() / 2);

                logoAnim.start();
                arrowAnim.start();
                fragAnim.start();

            } else {
                //show iview
                iview.setVisibility(View.VISIBLE);
                rightmost.setVisibility(View.VISIBLE);

                //fade in arrow & logo
                ViewPropertyAnimator rightmostAnimator = ViewPropertyAnimator.animate(iview)
                        .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                        .setDuration(500)
                        .alpha(1);
                ViewPropertyAnimator fragmentAnimator = ViewPropertyAnimator.animate(rightmost)
                        .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                        .setDuration(500)
                        .alpha(1);

                rightmostAnimator.start();
                fragmentAnimator.start();
            }
        }

        switch (state) {
            case VIEWSTATE_HOME:
                // Home shows a white plus icon, and a null tag marks the icon as not rotated.
                iview.setImageDrawable(MaterialDrawableBuilder.with(this).setToActionbarSize().setIcon(MaterialDrawableBuilder.IconValue.PLUS).setColor(Color.WHITE).build());
                iview.setOnClickListener(new ActivityViewClickListener(this));
                iview.setTag(null);
                break;
            case VIEWSTATE_LISTMODE:
                //animate eye rotation if fragment is visible needs rotatedrawable
                if (iview.getTag() != null) {
                    iview.setTag(null);

                    Drawable d = wrapDrawable(iview.getDrawable().getCurrent(), 0);

                    ValueAnimator rotateDrawableAnimator = ValueAnimator.ofInt(180, 0)
                            .setDuration(500);

                    rotateDrawableAnimator.setInterpolator(Utils.getFastInSlowOutInterpolator());
                    rotateDrawableAnimator.addUpdateListener(new DrawableFadeListener(this, iview, d));

                    rotateDrawableAnimator.start();
                } else {
                    iview.setImageResource(R.drawable.eye);
                }

                if (isTablet(this)) {
                    // On tablets the arrow and right pane slide left by the pane's width while the
                    // left content returns to x 0.
                    ViewPropertyAnimator second = ViewPropertyAnimator.animate(iview)
                            .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                            .setDuration(500)
                            .translationX(-rightmost.getWidth());

                    ViewPropertyAnimator third = ViewPropertyAnimator.animate(rightmost)
                            .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                            .setDuration(500)
                            .translationX(-rightmost.getWidth());


                    ViewPropertyAnimator fragAnim = ViewPropertyAnimator.animate(leftmost)
                            .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                            .setDuration(500)
                            .translationX(0);

                    second.start();
                    third.start();
                    fragAnim.start();

                } else {

                    //fade out second & third content when switching to list
                    ViewPropertyAnimator arrowAnimator = ViewPropertyAnimator.animate(iview)
                            .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                            .setDuration(500)
                            .alpha(0);


                    ViewPropertyAnimator divhalfanim = ViewPropertyAnimator.animate(rightmost)
                            .setInterpolator(Utils.getLinearOutSlowInInterpolator())
                            .setDuration(500)
                            .alpha(0);

                    arrowAnimator.start();
                    divhalfanim.start();

                    //set to gone after animation
                    arrowAnimator.setListener(new HideOnAnimEndListener(this, iview, rightmost));
                }
                // In list mode a tap on the arrow goes to FragmentModeClickListener.
                iview.setOnClickListener(new FragmentModeClickListener(this));
                break;
            case VIEWSTATE_FRAGMENT:

                // The icon is rotated only if the tag shows it is not already rotated; the tag 180
                // then records the turn so repeated calls do not spin it again.
                if (iview.getTag() == null) {
                    Drawable d = wrapDrawable(iview.getDrawable().getCurrent(), 0);

                    ValueAnimator rotateDrawableAnimator = ValueAnimator.ofInt(0, 180)
                            .setDuration(500);

                    rotateDrawableAnimator.setInterpolator(Utils.getFastInSlowOutInterpolator());
                    rotateDrawableAnimator.addUpdateListener(new RotateDrawableUpdateListener(this, iview, d));

                    rotateDrawableAnimator.start();
                    iview.setTag(180);
                }
                // In fragment mode a tap on the arrow goes to ListModeClickListener.
                iview.setOnClickListener(new ListModeClickListener(this));
                break;
        }
    }

    public static Drawable wrapDrawable(MainActivity a, Drawable drawable, float degrees) { return a.wrapDrawable(drawable, degrees); }

    private Drawable wrapDrawable(Drawable drawable, float degrees) {
        // Wraps the drawable as the single layer of a RotatingLayerDrawable at the given angle;
        // callers pass 0 and let a ValueAnimator's update listener turn it.
        Drawable[] dlist = {drawable};
        drawable = new RotatingLayerDrawable(this, dlist, degrees, drawable);
        return drawable;
    }


    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        if (blockStack.size() >= 1) {

            int pos = blockStack.size() - 1;
            final String currentItem = blockStack.get(pos);
        }

        // On tablets the activity is finished and started again, so the new instance reads
        // resources for the new configuration; the static stacks and title carry over.
        if (isTablet(getBaseContext())) {
            restartActivity();
        }
    }

    public static void resetToHome(MainActivity a) { a.resetToHome(); }

    /**
     * Fades main_content view, fades out toolbar
     */
    private void resetToHome() {
        // The toolbar is faded out before the background starts fading.
        fadeOutToolbar();

        // The diagonal background view itself is set fully visible while its parent fades from its
        // current alpha to 0 over 500 ms; HideGroupOnAnimEndListener receives that parent.
        final View mainContent = findViewById(R.id.diagonal_background);

        if (mainContent != null) {
            ViewGroup mainContentParent = (ViewGroup) mainContent.getParent();
            ViewHelper.setAlpha(mainContent, 1);
            mainContent.setVisibility(View.VISIBLE);

            ViewPropertyAnimator va = ViewPropertyAnimator.animate(mainContentParent)
                    .alpha(0)
                    .setDuration(500)
                    .setInterpolator(Utils.getLinearOutSlowInInterpolator());

            va.setListener(new HideGroupOnAnimEndListener(this, mainContentParent));

            va.start();
        }

        // Both navigation stacks are emptied, so the next back press no longer reaches an item.
        blockStack.clear();
        fragmentStack.clear();

        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry;
        // any exception, such as the one thrown after state has been saved, is ignored.
        try {
            getSupportFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
        }

        // Re-applies the current title, then restoreActionBar rebuilds the menu and returns to the
        // home view state.
        setTitleHtml(mTitle.toString());

        mFragmentVisible = false;

        restoreActionBar();

        // If the list was showing search results, the remembered query is applied again.
        if (mTitle.toString().equalsIgnoreCase(getString(R.string.menu_search))) {
            Log.d("MAIN", "Filtering results after clearfragment " + lastSearchQuery);
            filterBySearch(lastSearchQuery);
        }
    }

    /**
     * Keeps navigation stack, show previous intent
     *
     * @return boolean if stack was poped
     */
    private boolean popNavigationStack() {
        // With two or more items the second-to-last is reopened: for stack [A, B], startIntent(A)
        // finds A as second-to-last and drops B, leaving [A]. A single item returns to home; an
        // empty stack returns false so onBackPressed goes on to its other cases.
        boolean handled = true;
        if (blockStack.size() > 1) {
            fadeOutToolbar();
            int prev = blockStack.size() - 2;
            String prevItemString = blockStack.get(prev);
            startIntent(prevItemString);
        } else if (blockStack.size() == 1) {
            resetToHome();
        } else {
            handled = false;
        }
        return handled;
    }

    public void setFragmentActionbar(String itemName) {
        // Only marks a fragment as visible; the toolbar is changed elsewhere.
        mFragmentVisible = true;
    }

    /**
     * Animates navigation items out of visibility & brings second container to front
     */
    public void animateOut() {

        // Fades the toolbar, slides the main toolbar up by its own height over 300 ms and switches
        // to list mode.
        fadeOutToolbar();

        ViewPropertyAnimator toolbarOut = ViewPropertyAnimator.animate(mainToolbar)
                .translationY(-mainToolbar.getHeight())
                .setDuration(300)
                .setInterpolator(Utils.getFastOutLinearInInterpolator());

        toolbarOut.start();

        // On Gingerbread MR1 and older, BringToFrontOnAnimEndListener is attached to the toolbar
        // animation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            //bring second layer to front
            toolbarOut.setListener(new BringToFrontOnAnimEndListener(this));
        }

        applyViewState(VIEWSTATE_LISTMODE);
    }

    public void startIntent(String itemName) {
        // Ignored once instance state has been saved, which keeps a fragment commit from running
        // after onSaveInstanceState.
        if (!stateSaved) {

            //remove input from searchview
            View searchView = MenuItemCompat.getActionView(searchMenuItem);
            if (searchView != null) {
                searchView.clearFocus();
            }

            // The search toolbar title is the translated alias of the item.
            searchToolbar.setTitle(translationService.getAlias(itemName));

            // The data service is refreshed before the existence check, so the check uses current
            // data.
            dataService = Utils.getAndRefrJson(getApplicationContext());

            //check if item exists, else goto overview
            if (!dataService.exists(itemName)) {
                setListAllItems();
            } else {
                setFragmentActionbar(itemName);
                setCurrentItem(itemName);

                //remove item from array if top item in stack is the same
                if (blockStack.size() > 1) {
                    int pos = blockStack.size() - 2;
                    String currentItem = blockStack.get(pos);
                    Log.d("MAIN", itemName + " " + currentItem);

                    if (currentItem.equalsIgnoreCase(itemName)) {
                        blockStack.remove(blockStack.size() - 1);
                        fragmentStack.remove(fragmentStack.size() - 1);

                    } else {
                        //add item to string array for buttonstack
                        blockStack.add(itemName);
                    }

                } else {
                    //add item to string array for buttonstack
                    blockStack.add(itemName);
                }

                //init fragment
                FragmentManager fm = getSupportFragmentManager();

                //create bundle, pass current&previous blockname
                Bundle fragmentArguments = new Bundle();
                // The fragment always receives an empty "prevblockname" and "back" set to false.
                fragmentArguments.putString("blockname", itemName);
                fragmentArguments.putString("prevblockname", "");
                fragmentArguments.putBoolean("back", false);

                currentFragment = new MainInfoFragment();
                currentFragment.setArguments(fragmentArguments);

                // A fragment is pushed only while fragmentStack is shorter, so the two stacks stay
                // the same length. After the pop case above, or when onResume reopens the top
                // item, the lengths already match and nothing is added.
                if (fragmentStack.size() < blockStack.size()) {
                    fragmentStack.add(currentFragment);
                }

                // The "frag_main" tag is what onScrollChanged and onPagerChanged look up, and the
                // back-stack entry is what resetToHome pops.
                fm.beginTransaction().replace(R.id.main_content_frame_background, currentFragment, "frag_main").addToBackStack(null).commit();
            }
        }
    }

    //----------------    manipulate second content container
    @Override
    public void fadeInToolbar() {
        // Animates toward 0 only when the toolbar is currently faded.
        if (toolbarFaded) {
            toolbarFaded = false;
            animateToolbarAlpha(0);
        }
    }

    private void animateToolbarAlpha(int to) {
        final View mainContentChild = findViewById(R.id.main_content_outer);

        // Runs a 0 to 1 fraction over 500 ms and passes the target value, 0 or 255, and the
        // main_content_outer view to ColorFadeUpdateListener.
        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0, 1).setDuration(500);
        fadeAnimator.setInterpolator(Utils.getFastInSlowOutInterpolator());
        fadeAnimator.addUpdateListener(new ColorFadeUpdateListener(this, to, mainContentChild));

        fadeAnimator.start();
    }

    @Override
    public void fadeOutToolbar() {
        // Animates toward 255 only when the toolbar is not already faded.
        if (!toolbarFaded) {
            toolbarFaded = true;
            animateToolbarAlpha(255);
        }
    }

    public void hideAds() {
        // The arrow is aligned to the parent's bottom so it takes the space the ad occupied.
        View tabletArrow = findViewById(R.id.rightmost_arrow);
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) tabletArrow.getLayoutParams();
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabletArrow.setLayoutParams(arrowParams);

        AdView adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        // Drawer identifier 5 is the "disable ads" item added in onCreate.
        navigationDrawer.removeItem(5);
    }

    public void setupAds() {

        // Billing is queried only when the service has delivered its bundle and the user is not
        // yet known as premium; a user still not premium then gets an order-code check through
        // DonationCheckListener.
        if (billingBundle != null && !isPremium) {
            MainActivity.isPremium = checkPurchasedSku(SKU);

            if (!MainActivity.isPremium) {
                Utils.checkOrderCode(getApplicationContext(), new DonationCheckListener(this));
            }
        }

        // hideAds runs on every call, whatever the billing result.
        hideAds();
    }

    public void showAds() {

        // Ads need a network connection and a non-premium user; otherwise nothing changes.
        if (Utils.checkConnection(getApplicationContext()) && !isPremium) {
            if (!isTablet(getApplicationContext())) {
                View tabletArrow = findViewById(R.id.rightmost_arrow);
                RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) tabletArrow.getLayoutParams();
                // Passing 0 as the rule value removes the bottom alignment, which lets the ad take
                // the bottom on phones.
                arrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                tabletArrow.setLayoutParams(arrowParams);
            }

            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());

            // The ads item goes back into the drawer only if identifier 5 is missing, so it never
            // appears twice.
            if (navigationDrawer.getDrawerItem(5) == null) {
                navigationDrawer.addItem(adsDrawerItem);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An open multi-choice action mode is closed first, and that press does nothing else.
        if (choiceModeListener != null && choiceModeListener.isVisible()) {
            choiceModeListener.finish();
        } else {
            if (!popNavigationStack()) {
                // Outside an item, a filtered list goes back to all items before exit is
                // considered.
                if (!mTitle.toString().equalsIgnoreCase(getString(R.string.app_name))) {
                    onCategorySelected(SELECTED_ALL, getDefaultTitle().toString());
                } else {
                    //exit only when back is pressed twice within 5 seconds
                    if (exitImmediately()) {
                        Time now = new Time();
                        now.setToNow();
                        // The time becomes seconds since midnight: 10:00:03 gives 36003. A second
                        // press at 36007 satisfies 36003 + 5 >= 36007 and exits; a press at 36010
                        // instead stores a new time and shows the toast again.
                        int totalSeconds = now.minute * 60 + now.second;
                        totalSeconds += now.hour * 3600;

                        if (lastBackPressTime != 0 && (lastBackPressTime + 5 >= totalSeconds)) {
                            lastBackPressTime = 0;
                            super.onBackPressed();
                        } else {
                            lastBackPressTime = totalSeconds;
                            Log.d("log", "time is " + String.valueOf(lastBackPressTime));
                            showToast("Press back again to exit app");
                        }
                    } else {
                        super.onBackPressed();
                    }
                }
            }
        }
    }

    //---------------------------
    //  Navigation categorys
    //---------------------------

    public void setUpNavigationCategories() {
        // Called after categories change: refreshes the popup list, the user badge row and the
        // toolbar menu.
        refreshCategoryMenu();
        refreshCategoryBadges();
        restoreActionBar(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The list's view scroll offset is saved so the runnable posted in onResume can restore
        // it.
        savedScrollY = this.itemListView.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fragment transactions are allowed again from here on.
        stateSaved = false;

        // Taken from the application context this time, replacing the reference set in onCreate or
        // startIntent.
        dataService = DataService.getInstance(getApplicationContext());

        // An empty adapter is refilled from the saved list or from all items.
        if (itemAdapter.getCount() == 0) {
            reloadItemList();
        }

        //refresh used-in data if requested
        if (Utils.getRefreshUsedIn(this)) {

            final String[] modIds = Utils.getUpdateModItem(this);
            if (modIds != null) {
                Categories.renameItemInCategorys(modIds[0], modIds[1], this);
            }

            setListAllItems();
            itemAdapter.categoryFilter(null);
            mTitle = getDefaultTitle();
            setTitleHtml(mTitle.toString());

            // Acted on once: the used-in indexes are built again and both flags are cleared.
            UsedInService.getInstance(this).refresh();
            UsedinInfoFragment.setUsedInMap(null);
            UsedinInfoFragment.setItemNames(null);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refreshUsedin", false).remove("updateItem").apply();
        }


        Log.d("BLOCKNAMEARRAY", "checking size: " + blockStack.size());
        // The top item is removed and reopened 50 ms later; startIntent then adds it back, so [A,
        // B] briefly becomes [A] and then [A, B] again.
        if (blockStack != null && blockStack.size() > 0) {

            //restore previous fragment
            int pos = blockStack.size() - 1;
            String currentItem = blockStack.get(pos);

            blockStack.remove(blockStack.size() - 1);

            new Handler().postDelayed(new StartIntentRunnable(this, currentItem), 50);
        }

        // Posted so the scroll restore runs after the list has been laid out.
        itemListView.post(new RestoreListScrollRunnable(this));

        //init google iab service, check if inapp purchase has been made
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        startService(serviceIntent);
        bindService(serviceIntent, billingServiceConnection, BIND_AUTO_CREATE);

        setupAds();
    }

    public void setListAllItems() {
        // The adapter gets the full item array, which also becomes itemArray.
        String[] allItemArray = dataService.getItemArray();
        Log.d("MAIN", "setting itemlist of size: " + String.valueOf(allItemArray.length));
        setItemsList(allItemArray);
        itemArray = allItemArray;
    }

    public static boolean filterBySearch(MainActivity a, String search) { return a.filterBySearch(search); }

    private boolean filterBySearch(String search) {
        // Switches the title to the search title and returns the adapter's result; returns false
        // without a change when there is no adapter.
        if (itemAdapter != null) {
            mTitle = getString(R.string.menu_search);
            setTitleHtml(mTitle.toString());

            return itemAdapter.searchFilter(search);
        }
        return false;
    }

    private void reloadItemList() {
        // currentItemList is static, so a restarted activity shows the same list again; a null or
        // empty list falls back to all items.
        if (currentItemList != null && currentItemList.length > 0) {
            Log.d("MAIN", "currentlistv is not 0");
            setItemsList(currentItemList);
        } else {
            Log.d("MAIN", "currentlistv not set");
            setListAllItems();
        }
    }

    /**
     * Selected itemlist also sorted
     */
    private void setItemsList(String[] list) {
        // Every list change through this path is animated.
        setItemsAnimated(list, true);
    }

    private void setItemsAnimated(String[] list, boolean animate) {
        Log.d("MAIN", "setlist called: " + String.valueOf(list.length));
        // Stores the caller's array and then sorts it in place, so the caller's array comes back
        // sorted too.
        currentItemList = list;
        Arrays.sort(list); //sort

        itemAdapter.setItems(list); //loads all available items
        // The adapter is set on the list again after its items change.
        itemListView.setAdapter(itemAdapter);

        if (animate) {
            // The standard_in animation plays on the list only when animate is true.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.standard_in);
            itemListView.startAnimation(anim);
        }
    }

    private void restartActivity() {
        // Finishes this instance and starts a fresh one with CLEAR_TOP and NEW_TASK; the static
        // title, stacks and item list are carried into it.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //------------------------------------------------------
    // AppCompat Options Menu actionbar
    //------------------------------------------------------

    /**
     * handle navigation item back addclick
     */
    public void drawAddClick(View v) {
        // Same action as the add-category menu item.
        Categories.createCategory(this);
    }

    public void restoreActionBar() {
        // Same as the full version with changeTitle false.
        restoreActionBar(false);
    }

    public void restoreActionBar(boolean changeTitle) {

        // Rebuilds the menu for the current title, sets the title text, slides the toolbar back to
        // y 0 over 500 ms, which undoes animateOut, and returns to the home view state.
        populateToolbarMenu(mainToolbar);

        //change title to selected spinner item name

        setTitleHtml(mTitle.toString());

        //bounce toolbar down
        ViewPropertyAnimator toolbarDown = ViewPropertyAnimator.animate(mainToolbar)
                .translationY(0)
                .setDuration(500)
                .setInterpolator(Utils.getLinearOutSlowInInterpolator());

        toolbarDown.start();

        // On Gingerbread MR1 and older the toolbar is also brought to the front of its parent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            //invalidate
            ((ViewGroup) mainToolbar.getParent()).bringChildToFront(mainToolbar);
        }

        applyViewState(VIEWSTATE_HOME);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Both menus are filled from the toolbars directly; the menu argument is not used, so
        // onCreate can call this itself.
        populateToolbarMenu(mainToolbar);

        //searchview init
        searchToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The search toolbar's back arrow returns to home through ResetToHomeClickListener.
        searchToolbar.setNavigationOnClickListener(new ResetToHomeClickListener(this));
        searchToolbar.inflateMenu(R.menu.menu_main_search);
        searchToolbar.setOnMenuItemClickListener(this);

        setupSearchMenu(searchToolbar.getMenu());

        return true;
    }

    private MenuItem setupSearchMenu(Menu menu) {
        // The search item gets a white magnifier icon sized for the action bar.
        MenuItem searchItem = menu.findItem(R.id.action_search).setIcon(
                MaterialDrawableBuilder.with(this)
                        .setIcon(MaterialDrawableBuilder.IconValue.MAGNIFY)
                        .setColor(Color.WHITE)
                        .setToActionbarSize()
                        .build());

        try {
            // The item looked up by this numeric id may be missing from a menu; a null result
            // makes setIcon throw, and the empty catch absorbs it.
            menu.findItem(2131625779).setIcon(
                    MaterialDrawableBuilder.with(this)
                            .setIcon(MaterialDrawableBuilder.IconValue.PLUS)
                            .setColor(Color.WHITE)
                            .setToActionbarSize()
                            .build());
        } catch (Exception e) {
        }

        View menuItemView = MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // The most recently handled search item is kept for startIntent.
        searchMenuItem = menu.findItem(R.id.action_search);

        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search),
                new SearchActionExpandListener(this));

        // The query listener is attached only when the item has an action view, which is then a
        // SearchView.
        if (menuItemView != null) {
            final SearchView searchView = (SearchView) menuItemView;

            searchView.setOnQueryTextListener(new SearchQueryTextListener(this, searchItem));
        }
        return searchItem;
    }

    public void setCurrentItem(String currentItem) {
        this.currentItemName = currentItem;
    }

    //----------------------------
    //     Page selected actions
    //----------------------------


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Serves both toolbars and the overflow popup menu.
        return handleMenuItem(item.getItemId());
    }

    public static boolean handleMenuItem(MainActivity a, int id) { return a.handleMenuItem(id); }

    private boolean handleMenuItem(int id) {
        // Returns false for ids it does not know, so the caller can process them.
        boolean handled = true;

        switch (id) {
            case R.id.action_settings:
                startActivityForResult(new Intent(this, UserSettingActivity.class), RESULT_SETTINGS);
                break;
            case R.id.action_addcategory:
                Categories.createCategory(this);
                break;
            case R.id.action_showtutorial:
                startActivity(new Intent(this, ScreenSlidePagerActivity.class));
                break;
            case R.id.action_openmods:
                openModActivity("");
                break;
            case R.id.action_refresh:
                openModActivity(currentItemName);
                break;
            case R.id.action_addwiki:
                showItemDialog(currentItemName);
                break;
            case R.id.action_report:
                showReportDialog();
                break;
            case R.id.action_removecat:
                // reload items
                if (Categories.isCategory(mTitle.toString(), this)) {
                    Categories.removeCategory(mTitle.toString(), this);
                    onCategorySelected(SELECTED_ALL, getDefaultTitle().toString());
                }
                break;
            case R.id.action_categoryrename:
                if (Categories.isCategory(mTitle.toString(), this)) {
                    Categories.renameCategory(mTitle.toString(), this);
                }
                break;
            case R.id.action_filter:
                showFilterDialog();
                break;
            // The home button returns to the home state.
            case android.R.id.home:
                resetToHome();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    private void showFilterDialog() {
        // The filter dialog gets the data and translation services and reports picks to
        // FilterSelectionListener.
        FilterDialog.getInstance(this,
                dataService,
                translationService,
                new FilterSelectionListener(this)).show();
    }

    public static void showReportDialog(MainActivity a) { a.showReportDialog(); }

    private void showReportDialog() {
        // ReportDialog builds the dialog from this activity.
        ReportDialog.getInstance(this).show();
    }

    public static void showOverflowMenu(MainActivity a, View v) { a.showOverflowMenu(v); }

    //menu action used within more overview
    private void showOverflowMenu(View v) {
        // Without an anchor view a dialog offers three text actions handled by
        // ListSelectionCallback; with one, a popup menu anchored to it is routed to
        // onMenuItemClick.
        if (v == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(MainActivity.this);
            builder.title(getString(R.string.choose_action));
            builder.items(
                            getString(R.string.action_add_category),
                            getString(R.string.action_refresh),
                            getString(R.string.menu_opennews)
            );
            builder.itemsCallback(new ListSelectionCallback(this));
            builder.show();
        } else {
            PopupMenu popup = new PopupMenu(mainToolbar.getContext(), v);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.overview);
            popup.show();
        }
    }

    public static void openModActivity(MainActivity a, String fragmentName) { a.openModActivity(fragmentName); }

    /**
     * Opens the modder_overview
     */
    private void openModActivity(String fragmentName) {
        // The item name travels as the "itemname" extra; an empty string opens the mod screen with
        // no item chosen.
        Intent i = new Intent(getBaseContext(), ModActivity.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putString("itemname", fragmentName);
        i.putExtras(intentBundle);

        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on the request codes named RESULT_SETTINGS and RESULT_DONATE.
        switch (requestCode) {
            case RESULT_SETTINGS:
                //fragments might have changed day-night night-day

                if (nightModeApplied != isNightMode()) {
                    restartActivity();
                }
                //re-initialize translation service
                if (translationService == null) {
                    initTranslations(true);
                } else {
                    translationService.initialize();
                }

                //re-initialize ads if premium is not available
                setupAds();

                break;
            case RESULT_DONATE:
                //re-initialize ads if premium is not available
                setupAds();

                break;
        }

    }

    private void initTranslations(boolean callInitialize) {
        // callInitialize lets a caller skip initialize; the language-dialog listener is attached
        // in both cases.
        translationService = TranslationService.getInstance(this);
        if (callInitialize) {
            translationService.initialize();
        }
        translationService.setOnShowLanguageDialogListener(new LanguageDialogContextProvider(this));
    }

    public boolean checkPurchasedSku(String sku) {
        boolean skuFound = false;
        // Without a bundle the billing service has not answered, and the method returns false.
        if (billingBundle != null) {
            int response = billingBundle.getInt("RESPONSE_CODE");
            if (response == 0) { //BILLING_RESPONSE_RESULT_OK

                // The first name matching sku, ignoring case, ends the search with true; a list
                // holding "disableadvertisements" matches SKU.
                ArrayList skuList = billingBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");

                if (skuList.size() > 0) {
                    for (int i = 0; i < skuList.size(); i++) {
                        String skuname = (String) skuList.get(i);
                        if (skuname.equalsIgnoreCase(sku)) {
                            skuFound = true;
                            return skuFound;
                        }
                    }
                } else {
                    LogB.d("no items found for user");
                }
            } else {
                LogB.d("response code not 0");
            }
        } else {
            LogB.d("services not connected");
        }
        return skuFound;
    }

    //----------------------------
    //  item add wiki dialog
    //----------------------------

    @Override
    public void showItemDialog(String itemName) {
        // The dialog reports its actions to ItemDialogActionListener.
        ItemDialog.getInstance(this, itemName, dataService, translationService, new ItemDialogActionListener(this)).show();
    }

    //-----------------------------
    // Navigationitem category
    //-----------------------------

    @Override
    public boolean showCustomCategory(String cat) {

        // Names that are not categories return false with no change.
        if (Categories.isCategory(cat, this)) {

            mTitle = cat;

            restoreActionBar(true);

            setTitleHtml(mTitle.toString());

            SharedPreferences sharedPreferences = getSharedPreferences("categorys", Context.MODE_PRIVATE);
            // Items are stored under "cat_" plus the lower-cased name and joined by "#":
            // "Redstone" stored as "a#b" reads cat_redstone and filters to ["a", "b"].
            String state = sharedPreferences.getString("cat_" + cat.toLowerCase(), "");

            if (!state.equalsIgnoreCase("")) {

                // Split drops trailing empty strings, so a stored "##" gives an empty array and
                // the method returns false without changing the filter.
                String[] itemArray = state.split("#");

                if (itemArray.length > 0) {
                    itemAdapter.categoryFilter(itemArray);
                    return true;
                }
            } else {
                // A category with no stored items gets an empty filter and a toast, and the method
                // still returns false.
                itemAdapter.categoryFilter(new String[0]); //empty array
                showToast(cat + " is empty!");
            }
        }

        return false;
    }

    //-----------------------
    //  fragment events
    //------------------------

    @Override
    public void onBackgroundChanged(String imgUrl) {

        // The clip view's height is matched to the diagonal background on every call, before any
        // image work.
        View diagonalBackground = findViewById(R.id.diagonal_background);

        if (diagonalBackground != null) {

            View diagonalClipView = findViewById(R.id.clip_diagonal_background);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) diagonalClipView.getLayoutParams();
            params.height = diagonalBackground.getHeight();
            diagonalClipView.setLayoutParams(params);
            diagonalClipView.requestLayout();
        }

        // A new URL is remembered and loaded through PaletteImageLoadingListener; the same URL
        // only re-shows the background.
        if (diagonalBackground != null && !imgUrl.equals(lastBackgroundUrl)) {
            lastBackgroundUrl = imgUrl;
            ImageLoader.getInstance().loadImage(imgUrl, new PaletteImageLoadingListener(this, diagonalBackground));

        } else if (diagonalBackground != null) { //same url, show the background again if hidden
            ViewGroup inverseBackground = (ViewGroup) diagonalBackground.getParent();

            // resetToHome fades this parent to alpha 0; here it is made visible at alpha 0 and
            // faded back to 1 over 500 ms.
            if (inverseBackground.getVisibility() != View.VISIBLE) {
                //show background
                diagonalBackground.setVisibility(View.VISIBLE);

                ViewHelper.setAlpha(inverseBackground, 0);
                inverseBackground.setVisibility(View.VISIBLE);
                ViewHelper.setAlpha(diagonalBackground, 1);

                ViewPropertyAnimator fadeIn = ViewPropertyAnimator.animate(inverseBackground).alpha(1).setDuration(500);
                fadeIn.start();
            }
        }
    }

    @Override
    public void onScrollChanged(int pageIndex, int scrollY) {
        // Forwarded only when fragmentStack shows an item was opened; the receiver is the fragment
        // tagged "frag_main".
        if (fragmentStack.size() > 0) {
            BaseInfoFragment.OnFragmentInteractionListener fragment = (BaseInfoFragment.OnFragmentInteractionListener) getSupportFragmentManager().findFragmentByTag("frag_main");
            fragment.onScrollChanged(pageIndex, scrollY);
        }
    }

    @Override
    public void showBlock(String itemName) {
        // A block chosen inside a fragment opens through the same path as one from the list.
        startIntent(itemName);
    }

    @Override
    public void onPagerChanged(int position) {
        // Page changes reach the "frag_main" fragment under the same guard as scroll changes.
        if (fragmentStack.size() > 0) {
            BaseInfoFragment.OnFragmentInteractionListener fragment = (BaseInfoFragment.OnFragmentInteractionListener) getSupportFragmentManager().findFragmentByTag("frag_main");
            fragment.onPagerChanged(position);
        }
    }

    /**
     * Make sure no fragments are added after activity transaction has been saved
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after the superclass saves state and cleared again in onResume.
        stateSaved = true;
    }

    @Override
    public void onDataServiceLoaded() {
        // Called once the data service has loaded, so an empty list is filled as soon as the data
        // exists.
        reloadItemList();
    }
}
