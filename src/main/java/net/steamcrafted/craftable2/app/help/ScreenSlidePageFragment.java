package net.steamcrafted.craftable2.app.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.steamcrafted.craftable2.app.R;

/**
 * One slide of the tutorial. There is one slide, telling what the main screen offers: the menu
 * and the search.
 */
public class ScreenSlidePageFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    public static ScreenSlidePageFragment newInstance(int position) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SlidePagerAdapter has a single slide, position 0, whose texts stand in its layout.
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
    }
}
