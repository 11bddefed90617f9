/*
 * Paints a test strip on black: five 100-pixel steps across the view, each sizing a resource
 * drawable by its intrinsic aspect ratio in a different way, four of them over a coloured
 * background square.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class SvgTestView extends View{

    public SvgTestView(Context context) {
        super(context);
    }

    public SvgTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SvgTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        Drawable drawable = getResources().getDrawable(2130838159);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 100, paint);
        // Fits to width: an intrinsic 200x100 drawable has ratio 2 and gets bounds 100x50, while a
        // taller one extends below the square.
        drawable.setBounds(0, 0, 100, (int) (100 / ((float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight())));
        drawable.draw(canvas);

        drawable = getResources().getDrawable(2130837632);
        // Translations are never restored, so each step lands 100 pixels right of the previous
        // one.
        canvas.translate(100, 0); // move over
        paint.setColor(Color.GREEN);
        canvas.drawRect(0, 0, 100, 100, paint);
        drawable.setBounds(0, 0, 100, (int) (100 / ((float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight())));
        drawable.draw(canvas);

        drawable = getResources().getDrawable(2130837633);
        canvas.translate(100, 0); // move over
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 0, 100, 100, paint);
        // fit the drawable centered into the square, keeping its aspect ratio
        float ratio = (float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
        // Centres along the short side: ratio 2 gives sizeDiff 50 and bounds (0, 25, 100, 75), and
        // ratio 0.5 gives (25, 0, 75, 100).
        if(ratio > 1) {
            int sizeDiff = 100 - (int) (100 / ratio);
            drawable.setBounds(0, sizeDiff / 2, 100, (int) (100 / ratio) + sizeDiff / 2);
        }
        else {
            int sizeDiff = 100 - (int) (100 * ratio);
            drawable.setBounds(sizeDiff / 2, 0, (int) (100 * ratio) + sizeDiff / 2, 100);
        }
        drawable.draw(canvas);

        drawable = getResources().getDrawable(2130837664);
        canvas.translate(100, 0); // move over
        paint.setColor(Color.YELLOW);
        canvas.drawRect(0, 0, 100, 100, paint);
        ratio = (float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
        // This drawable is drawn twice, first fitted to width and then in the next step fitted to
        // height with no background square; ratio 2 gives 100x50, then 200x100.
        drawable.setBounds(0, 0, 100, (int) (100 / ratio));
        drawable.draw(canvas);

        canvas.translate(100, 0); // move over
        drawable.setBounds(0, 0, (int) (100 * ratio), 100);
        drawable.draw(canvas);
    }
}
