/*
 * Describes one circle badge for CircleBadgeAdapter: the big circle as an icon or as text with its
 * colour, an optional icon badge, an optional text badge, a popup text and click handlers. Each
 * setter returns this, so an entry can be built in one chained expression.
 */
package net.steamcrafted.craftable2.app.frags;

import android.graphics.drawable.Drawable;
import android.view.View;

import unnamed.LongClickPerformer;

public class CircleBadgePojo {
    /**
     * Kinds of big circle; iconType stays TYPE_NONE until a setBigCircle overload is called, and
     * the last overload called decides the kind.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ICON = 1;
    public static final int TYPE_TEXT = 2;
    public boolean showBadge = false;
    public boolean showTextBadge = false;
    public int iconType = TYPE_NONE;
    /**
     * One LongClickPerformer instance is shared by every entry as its default click listener.
     */
    private static final View.OnClickListener defaultClickListener = new LongClickPerformer();
    public View.OnClickListener clicklistener;
    public View.OnLongClickListener longclicklistener; // If this is set, it replaces the adapter's default long click listener.

    public int textbadgeColorId;
    public String badgeText;
    public int secondaryColorId;
    public Drawable secondaryIcon;
    public Drawable mainIcon;
    public String iconText;
    public int mainColorId;
    public String popupText;

    public CircleBadgePojo(String popupText){
        this.popupText = popupText;
        this.clicklistener = defaultClickListener;
    }

    public CircleBadgePojo setBigCircle(Drawable icon, int mainColor){
        this.iconType = TYPE_ICON;
        this.mainColorId = mainColor;
        this.mainIcon = icon;
        return this;
    }
    public CircleBadgePojo setBigCircle(String text, int mainColor){
        this.iconType = TYPE_TEXT;
        this.mainColorId = mainColor;
        this.iconText = text;
        return this;
    }

    /**
     * Setting a badge also turns it on; no setter turns it off again.
     */
    public CircleBadgePojo setIconBadge(Drawable icon, int colorId){
        this.secondaryColorId = colorId;
        this.secondaryIcon = icon;
        showBadge = true;
        return this;
    }

    public CircleBadgePojo setTextBadge(String text, int colorId){
        this.badgeText = text;
        this.textbadgeColorId = colorId;
        showTextBadge = true;
        return this;
    }

    public CircleBadgePojo setOnClickListener(View.OnClickListener listener){
        this.clicklistener = listener;
        return this;
    }
    public CircleBadgePojo setOnLongClickListener(View.OnLongClickListener listener){
        this.longclicklistener = listener;
        return this;
    }
}
