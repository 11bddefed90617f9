/*
 * Toggles a text view between collapsed and expanded with a 300 ms height animation, judging the
 * state by whether the view is GONE. Expanding fills the adapter's headerView with the text, shows
 * and measures it, then posts ExpandAnimationRunnable so the header height is read later.
 * Collapsing animates to 0 height, and CollapseAnimationListener hides the view at the end.
 */
package unnamed;

import android.text.Spannable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.anim.HeightAnimation;
import net.steamcrafted.craftable2.app.enchanting.EnchantingCardAdapter;

public class ExpandCollapseClickListener implements View.OnClickListener {
    final EnchantingCardAdapter adapter;
    final TextView view;
    final Spannable text;

    public ExpandCollapseClickListener(EnchantingCardAdapter adapter, TextView view, Spannable text){
        this.adapter = adapter;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if(view.getVisibility() == View.GONE) { //currently collapsed: expand
            adapter.headerView.setText(text);
            adapter.headerView.setVisibility(View.VISIBLE);

            adapter.headerView.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);

            adapter.headerView.postDelayed(new ExpandAnimationRunnable(this), 1);
        }else{ //currently expanded: collapse
            int yBefore = view.getHeight();
            Animation a = new HeightAnimation(view, yBefore, 0);
            a.setDuration(300);
            a.setAnimationListener(new CollapseAnimationListener(this));
            view.startAnimation(a);
        }
    }
}
