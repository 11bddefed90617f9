package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import net.steamcrafted.craftable2.app.Utils;

public class BaseResourceGridView$ImageResourceGridViewItem extends BaseResourceGridView$BaseResourceGridViewItem {

    private Drawable drawable;
    private int padding;

    public BaseResourceGridView$ImageResourceGridViewItem(Context context, Drawable drawable) {
        // Defaults to 16dp of padding on every side.
        this(context, drawable, 16);
    }

    public BaseResourceGridView$ImageResourceGridViewItem(Context context, Drawable drawable, int paddingdp) {
        super();
        padding = Utils.dpToPixels(context, paddingdp);
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        super.draw(canvas, width, height);
        canvas.save();
        // The drawable is a square inset by the padding, sized from width only. An 80 px cell with
        // 16 px padding gives 48 px.
        canvas.translate(padding, padding);
        Utils.setSquareBounds(drawable, width - 2 * padding);
        drawable.draw(canvas);
        canvas.restore();
    }
}
