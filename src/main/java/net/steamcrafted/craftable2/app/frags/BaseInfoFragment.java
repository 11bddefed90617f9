/*
 * Base for the item info pages. It holds the item id and block name passed as arguments, the
 * parent controller, a lazily created DataService and the scroll wiring that subclasses share. A
 * subclass instance is built with createArgs, and onCreate reads those arguments back. onAttach
 * must find an OnFragmentInteractionListener in an enclosing fragment or in the activity, or it
 * throws. Subclasses call getJson and then setScrollView from onCreateView, so every page reaches
 * the data service and the single scroll callbacks object the same way.
 */
package net.steamcrafted.craftable2.app.frags;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;

import unnamed.BaseInfoScrollCallbacks;
import unnamed.ScrollTouchListener;

/**
 * The BaseInfoFragment
 * <p/>
 * Simply contains a bundle and a OnFragmentInteractionListener
 */
public class BaseInfoFragment extends Fragment
{
    /**
     * Type keys for the kinds of info page; nothing in this class reads them.
     */
    public static final String TYPE_CRAFTING = "CRAFTING";
    public static final String TYPE_SMELTING = "SMELTING";
    public static final String TYPE_BREWING = "BREWING";
    public static final String TYPE_USEDIN = "USEDIN";
    public static final String TYPE_ITEMINFO = "ITEMINFO";
    public static final String TYPE_RESCALC= "RESCALC";
    /**
     * Argument and saved-state keys; createArgs, onCreate, onSaveInstanceState and
     * onViewStateRestored must all use the same ones.
     */
    protected static final String ARG_BLOCKNAME = "blockname";
    protected static final String ARG_ID ="id";
    protected TranslationService mTranslationService;
    private DataService dataService;

    //ScrollingStuff
    private String blockName;
    private OnFragmentInteractionListener listener;
    private int itemId;
    public static int getInfoId(BaseInfoFragment fragment) { return fragment.itemId; }
    /**
     * One callbacks object per fragment, built with the fragment itself, and handed to every
     * Scrollable passed to setScrollable.
     */
    private ObservableScrollViewCallbacks scrollViewCallbacks = new BaseInfoScrollCallbacks(this) ;
    private Scrollable scrollable;
    private View scrollView;

    /**
     * @return the id of the selected stuff, as passed in the arguments
     */
    public static int getItemId(BaseInfoFragment fragment){
        return fragment.itemId;
    }
    public static OnFragmentInteractionListener getListener(BaseInfoFragment fragment){
        return fragment.listener;
    }

    /**
     * Creates a Arguments bundle with the blockname. This is always needed
     * @param itemId
     * @param blockName
     * @return
     */
    protected  static Bundle createArgs(int itemId,String blockName){
        Bundle args = new Bundle();
        args.putInt(ARG_ID,itemId);
        args.putString(ARG_BLOCKNAME, blockName);
        return args;
    }
    protected void setScrollable(Scrollable scrollable){
        this.scrollable = scrollable;
        this.scrollable.setScrollViewCallbacks(getScrollViewCallbacks());
    }
    /**
     * The bound asks for one object that is both a ViewGroup and a Scrollable, so it can be set up
     * as a view for focus and touch and then registered for scroll callbacks through
     * setScrollable.
     */
    protected <T extends ViewGroup & Scrollable> void setScrollView(T scrollable){
        scrollView = scrollable;
        // The container takes focus before its children, and being focusable in touch mode lets it
        // hold focus itself.
        scrollable.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollable.setFocusable(true);
        scrollable.setFocusableInTouchMode(true);
        scrollable.setOnTouchListener(new ScrollTouchListener(this));
        setScrollable(scrollable);
    }

    protected void setBlockName(String blockName){
        this.blockName = blockName;
    }

    /**
     * Called when the fragment is created. Automatically calls setBlockName with the blockname in the
     * arguments bundle
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // Without arguments the name stays null and the id stays 0.
        if (getArguments() != null)
        {
            setBlockName(getArguments().getString(ARG_BLOCKNAME));
            itemId = getArguments().getInt(ARG_ID);
        }
    }

    /**
     * @return the blockname of this block (can be null)
     */
    public  String getBlockname(){
        return blockName;

    }

    /**
     * Creates the DataService from the current context on first use and returns the cached one
     * after that.
     */
    public DataService getJson(){
        if (dataService == null)
            dataService = Utils.getJson(getContext());
        return dataService;
    }

    /**
     * OnSaveInstanceState is called before a fragment relaunches this is a store of the used params
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the block name is written here; the id is read again from the arguments bundle,
        // which the framework keeps with the fragment.
        outState.putString(ARG_BLOCKNAME,blockName);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreateView, so views built there used the name from the arguments; here it
        // is replaced by the saved one, and getJson makes sure the data service exists.
        if (savedInstanceState != null)
        {
            blockName = savedInstanceState.getString(ARG_BLOCKNAME);
        }
        getJson();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mTranslationService = TranslationService.getInstance(activity);
        // Looks through the enclosing fragments first and then the activity, so a nested page
        // reports to its nearest enclosing controller.
        listener = FragmentUtils.getParent(this,OnFragmentInteractionListener.class);
        if (listener == null)
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to its controller; getController and
        // getListener return null after this.
        listener = null;
    }
    public OnFragmentInteractionListener getController(){
        return listener;
    }

    public ObservableScrollViewCallbacks getScrollViewCallbacks() {
        return scrollViewCallbacks;
    }


    public interface OnFragmentInteractionListener {
        void showBlock(String blockstring);
        void onScrollChanged(int pageIndex, int scrollY);
        void onPagerChanged(int page);
    }
}
