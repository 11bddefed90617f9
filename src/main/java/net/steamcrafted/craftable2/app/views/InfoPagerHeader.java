/*
 * Draws a row of section icons that slide and resize as a pager scrolls between pages. setSections
 * builds the icon list, and setBlock must be called first for an ITEMINFO section to get an icon.
 * updatePos then supplies the scroll offset and page index, and onDraw turns the scrolled fraction
 * of the view width into sizes and positions for the current icon, the next icon and the rest. All
 * positions depend on the width and height stored by onMeasure.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.svg.SvgBrewingIcon;
import net.steamcrafted.craftable2.app.svg.SvgCalculateIcon;
import net.steamcrafted.craftable2.app.svg.SvgCraftgridIcon;
import net.steamcrafted.craftable2.app.svg.SvgFlameIcon;
import net.steamcrafted.craftable2.app.svg.SvgListIcon;

/**
 * Displays a row of icons representing the current information pages.
 */
public class InfoPagerHeader extends View {

    private ArrayList<Drawable> drawables;
    private ArrayList<Integer> iconColors;

    private int measuredWidth;
    private int measuredHeight;

    /**
     * Pixels scrolled past the current page, kept between 0 and measuredWidth by updatePos.
     */
    private int scrollOffset = 0;
    /**
     * Index into drawables of the icon shown large in the middle.
     */
    private int currentPage = 0;
    private final float positiveOffset = 0.25f;
    private final float negativeOffset = -0.25f;

    private BlockHolder blockHolder;

    private boolean pending = false;
    private final int iconSize;

    public InfoPagerHeader(Context context) {
        super(context);
        iconSize = Utils.dpToPixels(context, 50);
    }
    public InfoPagerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = Utils.dpToPixels(context, 50);
    }

    public void setBlock(BlockHolder blockHolder) {
        this.blockHolder = blockHolder;
    }

    /**
     * Rebuilds the icon list from scratch, matching names case-insensitively in the given order;
     * unknown names add nothing, and ITEMINFO adds nothing while no block is set.
     */
    public void setSections(List<String> sections) {
        drawables = new ArrayList<>();
        iconColors = new ArrayList<>();

        for (String s : sections) {
            if(s.equalsIgnoreCase("ITEMINFO")) {
                if(blockHolder != null) {
                    Drawable infoDrawable = blockHolder.getImageDrawable(getContext());
                    infoDrawable.setBounds(0, 0, iconSize, iconSize);
                    drawables.add(infoDrawable);
                }
            } else if(s.equalsIgnoreCase("BREWING")) {
                // Svg icons are rendered white at iconSize, and each one also adds a colour from
                // resources to iconColors.
                drawables.add(SvgBrewingIcon.getTintedDrawable(iconSize, Color.WHITE));
                iconColors.add(getResources().getColor(2131558422));
            } else if(s.equalsIgnoreCase("RESCALC")) {
                drawables.add(SvgCalculateIcon.getTintedDrawable(iconSize, Color.WHITE));
                iconColors.add(getResources().getColor(2131558420));
            } else if(s.equalsIgnoreCase("CRAFTING")) {
                drawables.add(SvgCraftgridIcon.getTintedDrawable(iconSize, Color.WHITE));
                iconColors.add(getResources().getColor(2131558426));
            } else if(s.equalsIgnoreCase("SMELTING")) {
                drawables.add(SvgFlameIcon.getTintedDrawable(iconSize, Color.WHITE));
                iconColors.add(getResources().getColor(2131558424));
            } else if(s.equalsIgnoreCase("USEDIN")) {
                drawables.add(SvgListIcon.getTintedDrawable(iconSize, Color.WHITE));
                iconColors.add(getResources().getColor(2131558417));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes as they are, whatever the measure mode, so the header uses all
        // the space its parent gives.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is nothing to draw before setSections is called or when no section name matched.
        if (drawables == null || drawables.size() == 0)
            return;

        // The scrolled fraction sets the scales: with width 1000 and scrollOffset 250 the fraction
        // is 0.25, so the incoming icon scales by 0.625 and the outgoing one by 0.875 of half the
        // height; both stay between 0.5 and 1.0.
        double incomingScale = ((float) scrollOffset / (float) measuredWidth / 2.0) + 0.5;
        double outgoingScale = ((1 - ((float) scrollOffset / (float) measuredWidth)) / 2.0) + 0.5;
        double offset = (float) scrollOffset / (float) measuredWidth;
        double nextOffset = 1 - offset;

        for (int i = 0; i < drawables.size(); i++) {
            Drawable drawable = drawables.get(i);

            // horizontal correction for the half-size side icons
            int padding = (measuredHeight / 4 - (measuredHeight / 2) / 2) / 2;

            // left
            int wayLeftPos = measuredWidth / 2 - measuredHeight / 2 - measuredHeight / 2 - (int) (measuredHeight * offset / 2) - measuredHeight / 4 + padding;

            // middle left
            int startX = measuredWidth / 2 - measuredHeight / 4 - measuredHeight / 2 + padding;
            int endX = (measuredHeight / 2 - measuredHeight / 2) / 2 + (measuredWidth / 2 - measuredHeight / 4);
            // Moves linearly from endX at fraction 0 to startX at fraction 1; with width 1000 and
            // height 200, endX is 450, which centres the 100-pixel current icon.
            int midLeftPos = endX + (int) ((float) (startX - endX) * offset);

            // middle right
            startX = measuredWidth / 2 + measuredHeight / 2 + padding;
            // The next icon starts at W/2 + H/2 (600 in that example) and reaches endX, the centre
            // slot, as the fraction nears 1.
            int midRightPos = startX + (int) ((float) (endX - startX) * offset);

            //right
            int wayRightPos = measuredWidth / 2 + (int) (measuredHeight * nextOffset / 2) + padding;

            // middle
            double startY = measuredHeight - measuredHeight / 2 / 2 + measuredHeight * negativeOffset;
            double endY = (measuredHeight - measuredHeight / 2) / 2 + measuredHeight * positiveOffset;
            double midY = (endY - startY) * offset + startY;

            // right
            double rightY = (startY - endY) * offset + endY;

            //side
            double sideY = measuredHeight - measuredHeight / 2 / 2 + measuredHeight * negativeOffset;

            // Each icon is translated from the origin, and restore undoes the translation so it
            // does not carry over to the following icons.
            canvas.save();
            int outgoingSize = (int) Math.max(outgoingScale * (double) (measuredHeight / 2), outgoingScale * (double) (measuredHeight / 2));
            int incomingSize = (int) Math.max(incomingScale * (double) (measuredHeight / 2), incomingScale * (double) (measuredHeight / 2));
            int flatIncomingSize = Math.max(measuredHeight / 2 / 2, measuredHeight / 2 / 2);
            int flatBackSize = Math.max(measuredHeight / 2 / 2, measuredHeight / 2 / 2);

            // The current and next icons are tested first; the final else takes every icon before
            // the current one.
            if (i == currentPage) {
                Utils.setSquareBounds(drawable, outgoingSize);
                canvas.translate(midLeftPos, (float) midY);
            } else if (i == currentPage + 1) {
                Utils.setSquareBounds(drawable, incomingSize);
                canvas.translate(midRightPos, (float) rightY);
            } else if (i > currentPage + 1) {
                Utils.setSquareBounds(drawable, flatIncomingSize);
                // Icons after the next one step H/2 further right per index: with page 0, i = 2,
                // width 1000, height 200 and fraction 0, xCoord is -450 and x is 250 + 450 = 700,
                // just right of the next icon at 600.
                int xCoord = -(measuredHeight / 2 / 2) + (currentPage - i - 2) * (measuredHeight / 2);
                canvas.translate(wayLeftPos - xCoord, (float) sideY);
            } else {
                Utils.setSquareBounds(drawable, flatBackSize);
                // Earlier icons sit left of wayRightPos: with the same numbers, i = currentPage -
                // 1 gives xCoord -250 and x = 600 - 250 = 350.
                float xCoord = (measuredHeight / 2) * ((i - currentPage) - 1.5f);
                canvas.translate(wayRightPos + xCoord, (float) sideY);
            }

            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Clamps the offset so the scrolled fraction stays between 0 and 1, then redraws; for example,
     * 1200 on a 1000-wide view becomes 1000 and -5 becomes 0.
     */
    public void updatePos(int scrollOff, int curPage) {
        if(scrollOff > measuredWidth)
            scrollOff = measuredWidth;
        scrollOffset = scrollOff < 0 ? 0 : scrollOff;
        currentPage = curPage;
        invalidate();
    }
}
