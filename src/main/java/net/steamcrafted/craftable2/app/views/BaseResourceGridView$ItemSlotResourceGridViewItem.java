package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.TranslationService;

/**
 * Slot cell: an inset background, the block's image, and an optional "x" amount badge in the
 * top-right third.
 */
public class BaseResourceGridView$ItemSlotResourceGridViewItem extends BaseResourceGridView$BaseResourceGridViewItem {

    private Drawable background;
    private Drawable badge;
    private int inset;
    private BlockHolder block;
    private boolean amountVisible = false;
    private int padding;
    /**
     * The amount is shown only after showAmount(true) and only while a block is set.
     */
    private int amount = 1;
    private Context context;

    public BaseResourceGridView$ItemSlotResourceGridViewItem(Context context) {
        background = ResourcesCompat.getDrawable(context.getResources(), 2130837521, null);
        badge = ResourcesCompat.getDrawable(context.getResources(), 2130837735, null);
        inset = Utils.dpToPixels(context, 4);
        padding = Utils.dpToPixels(context, 16);
        this.context = context;
    }


    public BaseResourceGridView$ItemSlotResourceGridViewItem setItem(BlockHolder block) {
        this.block = block;
        return this;
    }

    public BaseResourceGridView$ItemSlotResourceGridViewItem showAmount(boolean visible) {
        this.amountVisible = visible;
        return this;
    }

    public BaseResourceGridView$ItemSlotResourceGridViewItem setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        super.draw(canvas, width, height);

        // The background is inset 4dp on each side.
        background.setBounds(inset, inset, width - inset, height - inset);
        background.draw(canvas);

        if (block != null) {
            Drawable img = block.getImageDrawable(context);
            Utils.setSquareBounds(img, width - padding * 2);
            canvas.save();
            canvas.translate(padding, padding);
            img.draw(canvas);
            canvas.restore();

            if (amountVisible) {
                //draw badge
                Utils.setSquareBounds(badge, width / 3);
                canvas.save();
                canvas.translate(width * 2 / 3, 0);
                badge.draw(canvas);

                //draw amount
                Paint textPaint = new Paint();
                textPaint.setColor(ResourcesCompat.getColor(context.getResources(), 2131558426, null));
                // Text size is a sixth of the cell, e.g. 15 px for a 90 px cell.
                textPaint.setTextSize(width / 6);
                String amountstring = "x" + amount;
                Rect textbounds = new Rect();
                textPaint.getTextBounds(amountstring, 0, amountstring.length(), textbounds);
                // Centers the text in the badge. y is the baseline, placed so the text bounds sit
                // mid-badge: a badge of 30 and text height 10 give y 20.
                int x = (width / 3 - textbounds.width()) / 2;
                int y = (width / 3) - ((width / 3) - textbounds.height()) / 2;
                canvas.drawText(amountstring, x, y, textPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public void onLongPress() {
        if (block != null) {
            // Shows the block's alias. An empty slot does nothing.
            Utils.showToast(context, TranslationService.getInstance(context).getAlias(block.itemname));
        }
    }


}
