package net.steamcrafted.craftable2.app.views;

import android.graphics.Canvas;
import android.view.View;

/**
 * Base grid cell. draw and onLongPress do nothing here. draw gets a canvas whose origin is the
 * cell's top-left corner.
 */
public class BaseResourceGridView$BaseResourceGridViewItem {
    View.OnClickListener clickListener;

    public void draw(Canvas canvas, int width, int height) {

    }

    public void onLongPress() {
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseResourceGridView$BaseResourceGridViewItem setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
