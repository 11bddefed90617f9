/*
 * Sets up the tutorial pager and its skip and next buttons. The pager is kept in a field because
 * nextSlide checks its position against the adapter's page count each time it is called.
 */
package net.steamcrafted.craftable2.app.help;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;

import unnamed.NextSlideClickListener;
import unnamed.SkipSlidesClickListener;
import unnamed.SlidePagerAdapter;

/**
 * The tutorial: a pager of slides with a skip and a next button. Next on the last slide, and
 * skip on any, close it.
 */
public class ScreenSlidePagerActivity extends AppCompatActivity {

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inflated layout uses the dark theme.
        if (Utils.isNightMode(this)) {
            setTheme(R.style.Theme_Craftable_Base_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);

        pager = (ViewPager) findViewById(R.id.slide_pager);
        pager.setAdapter(new SlidePagerAdapter(this, getSupportFragmentManager()));
        findViewById(R.id.slide_next).setOnClickListener(new NextSlideClickListener(this));
        findViewById(R.id.slide_skip).setOnClickListener(new SkipSlidesClickListener(this));
    }

    public void nextSlide(View v) {
        // With one slide, the count is 1 and 0 < 0 fails, so next closes at once. With three
        // slides, next moves on from pages 0 and 1 and closes on page 2.
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            finish();
        }
    }

    /**
     * The view is not used; skipping closes from any slide.
     */
    public void skipSlides(View v) {
        finish();
    }
}
