/*
 * Draws a banner as a stack of pattern drawables, each tinted by a color filter and scaled into a
 * 20-by-40 unit area centered in the view. Callers replace, append or clear the layer list, and
 * each change posts an invalidate so that onDraw repaints. Pattern drawables come from a static
 * cache of weak references shared by all instances, while each view builds its tint filters once
 * in initView. The static helpers expose the color and pattern tables to other classes.
 */
package net.steamcrafted.craftable2.app.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerView extends View {

    private DrawFilter drawFilter;
    private List<BannerLayer> layers = new ArrayList<>();

    /**
     * Keyed by resource id and shared across instances; an entry whose drawable has been collected
     * is reloaded on next use.
     */
    private static final Map<Integer, WeakReference<Drawable>> drawableCache = new HashMap<>();
    /**
     * Keyed by the resolved color value, not the resource id, so BannerLayer.color must hold such
     * a value for a tint to be found.
     */
    private Map<Integer, PorterDuffColorFilter> colorFilters;

    // Color resources used to tint the pattern layers
    private static final int[] colorIds = new int[]{
            2131558400,
            2131558404,
            2131558407,
            2131558414,
            2131558411,
            2131558409,
            2131558412,
            2131558401,

            2131558403,
            2131558406,
            2131558405,
            2131558408,
            2131558415,
            2131558410,
            2131558402,
            2131558413
    };

    // Pattern drawables indexed by BannerLayer.pos
    private static final int[] patternIds = new int[]{
            2130837717,
            2130837673,
            2130838263,
            2130838105,

            2130837706,
            2130838387,
            2130838386,
            2130837705,

            2130838255,
            2130838385,
            2130838062,
            2130838111,
            2130837806,
            2130837842,
            2130837848,
            2130837704,

            2130838380,
            2130837685,
            2130838376,
            2130837655,
            2130838331,
            2130838110,

            2130838274,
            2130838388,
            2130837954,
            2130837898,
            2130837793,
            2130838231,
            2130838010,
            2130837803,
            2130838087,
            2130837693,
            2130837928,

            2130837949,
            2130837955,
            2130838256,
            2130838063,
            2130838389
    };

    /** Number of colours; colour resource i is getColorId(i). */
    static int colorCount() {
        return colorIds.length;
    }

    /**
     * pos must lie between 0 and colorCount() - 1.
     */
    static int getColorId(int pos) {
        return colorIds[pos];
    }

    /** Number of patterns; BannerLayer.pos indexes them. */
    static int patternCount() {
        return patternIds.length;
    }

    static int getPatternId(int pos) {
        return patternIds[pos];
    }

    public BannerView(Context context) {
        super(context);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Builds one SRC_IN filter per palette color, which keeps each drawable's alpha and replaces
     * its color. The draw filter turns on anti-aliasing, bitmap filtering and dithering. On
     * Honeycomb and later, the view is put on a software layer.
     */
    private void initView() {
        colorFilters = new HashMap<>();
        int count = 0;
        for (int colorId : colorIds) {
            int color = getResources().getColor(colorId);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            colorFilters.put(color, filter);
            count++;
        }

        drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Copies the caller's elements into the view's own list, so later changes to the caller's list
     * show only after another call.
     */
    public void displayBanner(List<BannerLayer> bannerLayers) {
        layers.clear();

        for (BannerLayer layer : bannerLayers) {
            layers.add(layer);
        }

        postInvalidate();
    }

    public void addLayer(BannerLayer layer) {
        layers.add(layer);
        postInvalidate();
    }

    public void clearLayers() {
        layers.clear();
        postInvalidate();
    }

    /**
     * A cleared weak reference counts as a miss, so the drawable is loaded again and the entry
     * replaced. Every caller gets the same Drawable, so bounds and filters set on it are shared.
     */
    private static Drawable loadDrawable(Context context, int resId) {
        if (drawableCache.containsKey(resId) && drawableCache.get(resId).get() != null)
            return drawableCache.get(resId).get();
        else {
            Drawable drawable = context.getResources().getDrawable(resId);
            drawableCache.put(resId, new WeakReference<>(drawable));
            return drawable;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore undo the scale applied below.
        canvas.save();

        if (layers != null) {
            canvas.setDrawFilter(drawFilter);

            // The banner is twice as tall as it is wide. For a 300x500 view: boundary = min(300,
            // 250) = 250 and scale = 12.5; in scaled units left = 50/25 = 2 and top = 0.
            int boundary = Math.min(getWidth(), getHeight() / 2);

            float scale = (float) boundary / 20f;
            canvas.scale(scale, scale);

            // Layers draw in list order, so later ones cover earlier ones.
            for (BannerLayer layer : layers) {

                // layer.pos must be a valid index into patternIds.
                Drawable shape = loadDrawable(getContext(), patternIds[layer.pos]);

                // left and top are in scaled units, so the 20 by 40 bounds fill the boundary's
                // width and twice its height, centered in the view.
                float left = (getWidth() - boundary) / (2 * scale);
                float top = (getHeight() - (2 * boundary)) / (2 * scale);

                shape.setBounds((int) left, (int) top, (int) left + 20, (int) top + 40);
                // A color without a matching filter yields null, and the pattern is then drawn
                // untinted.
                shape.setColorFilter(colorFilters.get(layer.color));
                shape.draw(canvas);
            }
        }

        canvas.restore();
    }
}
