/*
 * Shows a banner's recipe entries through a RecipeAdapter built from the given layers and
 * background color. The layout is inflated in onCreateView, and showRecipe looks up the list view
 * on each call, so it may run only once the fragment's view exists.
 */
package net.steamcrafted.craftable2.app.banner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class BannerFragRecipe extends Fragment {

    ListView recipeList;
    RecipeAdapter recipeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                2130903081, container, false);
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds a new adapter on every call instead of updating the previous one.
     */
    public void showRecipe(ArrayList<BannerLayer> layers, int backcolor) {

        recipeAdapter = new RecipeAdapter(getContext(), layers, backcolor);
        recipeList = (ListView) getView().findViewById(2131625580);
        recipeList.setAdapter(recipeAdapter);

    }
}
