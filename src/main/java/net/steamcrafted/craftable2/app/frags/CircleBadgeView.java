/*
 * A compound view that inflates the circle badge layout into itself and exposes setters for its
 * big icon, big text, icon badge and text badge; CircleBadgeAdapter drives it on each bind. The
 * colour setters take a colour resource id, resolve it through the resources and tint the existing
 * background drawable of the matching child.
 */
package net.steamcrafted.craftable2.app.frags;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.R;

public class CircleBadgeView extends RelativeLayout {
    private TextView textBadge;
    private ImageView bigIcon;
    private ImageView badgeIcon;
    private TextView bigText;

    public CircleBadgeView(Context context) {
        super(context);
        // Every constructor calls initViews, so the child references are set before any setter can
        // run.
        initViews();
    }

    public CircleBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CircleBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_circlebadge, this);
        this.textBadge = (TextView) findViewById(R.id.textBadge);
        this.bigIcon = (ImageView) findViewById(R.id.bigIcon);
        this.badgeIcon = (ImageView) findViewById(R.id.badgeIcon);
        this.bigText = (TextView) findViewById(R.id.bigText);
    }
    public void setBigIcon(Drawable d){
        bigIcon.setImageDrawable(d);
    }
    public void setBadgeIcon(Drawable d){
        badgeIcon.setImageDrawable(d);
    }
    public void setBigBackgroundColorId(int id){
        // MULTIPLY multiplies each colour channel of the background by the given colour, so a
        // white background takes the colour exactly and darker parts stay darker; bigBackground is
        // looked up on each call rather than kept in a field.
        this.findViewById(R.id.bigBackground).getBackground().setColorFilter(getResources().getColor(id), PorterDuff.Mode.MULTIPLY);
    }
    public void setIconBadgeBackgroundColorId(int id){
        badgeIcon.getBackground().setColorFilter(getResources().getColor(id), PorterDuff.Mode.MULTIPLY);

    }
    public void setTextbadgeColorId(int id){
       textBadge.getBackground().setColorFilter(getResources().getColor(id), PorterDuff.Mode.MULTIPLY);
    }
    public void setTextBadge(String text){
        this.textBadge.setText(text);
    }
    public void setTextInside(String text){
        this.bigText.setText(text);
    }
    public void setIconBadgeVisibility(int visibility){
        badgeIcon.setVisibility(visibility);
    }
    public void setTextbadgeVisibility(int visibility){
        textBadge.setVisibility(visibility);
    }
    public void setBigtextVisibility(int visibility){
        bigText.setVisibility(visibility);
    }
}
