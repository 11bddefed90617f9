/*
 * Shows a grid of square cells, by default a 3x3 slot area, an arrow and one result slot, and
 * routes taps and long presses to the item under the finger. Items are held column-major as
 * items[x][y]; onMeasure sizes the view height from the column width and a dimension resource, and
 * onDraw and getItemAtPosition both derive the same centered cell size and offsets from the
 * measured size. onTouchEvent stores the down position because the click and long-click callbacks
 * receive no coordinates. Item classes draw into one cell with the canvas already moved to the
 * cell origin and clipped to it.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class BaseResourceGridView extends View implements View.OnClickListener, View.OnLongClickListener {


    /**
     * Defaults for the layout built in init; setGridItems replaces both with the dimensions of the
     * supplied array.
     */
    int columns = 5;
    int rows = 3;
    /**
     * Upper bound on a cell's side in pixels, read from a dimension resource in init.
     */
    int cellSize;
    BaseResourceGridViewItem[][] items;

    /**
     * Position of the last ACTION_DOWN in view coordinates, used by onClick and onLongClick to
     * find the item under the finger.
     */
    private int touchX;
    private int touchY;


    public BaseResourceGridView(Context context) {
        super(context);
        init(null);
    }

    public BaseResourceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseResourceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is kept; the height becomes rows times the cell side, where the side
        // is the column width capped by cellSize. For example, width 500 with 5 columns gives 100
        // per column; if cellSize were 80, the height would become 240.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float widthpos = getMeasuredWidth() / (float) columns;
        float heightpos = getMeasuredHeight() / (float) rows;
        float min = Math.min(widthpos, heightpos);
        float newcell = Math.min(widthpos, cellSize);
        setMeasuredDimension(getMeasuredWidth(), (int) (newcell * rows));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int actWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int actHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // The cell side is the largest square that fits both axes, capped by cellSize; the
        // remaining space is split evenly on both sides to center the grid. With 500 by 240 inside
        // the padding, 5 by 3 cells and a cap of 80, cells are 80, blankWidth is 100 and the grid
        // starts 50 px from the left padding.
        int mincell = Math.min(actWidth / columns, actHeight / rows);
        int newCellSize = Math.min(cellSize, mincell);
        int blankWidth = actWidth - columns * newCellSize;
        int leftoffset = blankWidth / 2;
        int blankHeight = actHeight - rows * newCellSize;
        int topoffset = blankHeight / 2;
        canvas.save();
        canvas.translate(leftoffset + getPaddingLeft(), topoffset + getPaddingTop());

        Paint red = new Paint();
        red.setColor(0xffff0000);

        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                canvas.save();
                // Clipping to the cell keeps an item from painting over its neighbours; the
                // translation lets each item draw from (0, 0).
                canvas.clipRect(x * newCellSize, y * newCellSize, (x + 1) * newCellSize, (y + 1) * newCellSize);
                canvas.translate(x * newCellSize, y * newCellSize);
                BaseResourceGridViewItem item = items[x][y];
                // Empty cells stay null and draw nothing.
                if (item != null) {
                    item.draw(canvas, newCellSize, newCellSize);
                }
                canvas.restore();
            }
        }
        canvas.restore();

    }


    public void setGridItems(BaseResourceGridViewItem[][] items) {
        this.items = items;
        // columns comes from the outer array and rows from its first column, so every column must
        // have at least that many entries, and an empty outer array throws. requestLayout is
        // needed because the measured height depends on rows.
        this.columns = this.items.length;
        this.rows = this.items[0].length;
        this.requestLayout();
        this.postInvalidate();
    }

    private void init(AttributeSet attrs) {
        this.cellSize = getResources().getDimensionPixelSize(2131296347);
        // Default layout: a 3x3 block of slots in columns 0 to 2, an arrow at column 3, row 1, and
        // one slot at column 4, row 1; every other cell is left null.
        items = new BaseResourceGridViewItem[this.columns][this.rows];
        items[0][0] = new ItemSlotResourceGridViewItem(getContext());
        items[1][0] = new ItemSlotResourceGridViewItem(getContext());
        items[2][0] = new ItemSlotResourceGridViewItem(getContext());

        items[0][1] = new ItemSlotResourceGridViewItem(getContext());
        items[1][1] = new ItemSlotResourceGridViewItem(getContext());
        items[2][1] = new ItemSlotResourceGridViewItem(getContext());

        items[0][2] = new ItemSlotResourceGridViewItem(getContext());
        items[1][2] = new ItemSlotResourceGridViewItem(getContext());
        items[2][2] = new ItemSlotResourceGridViewItem(getContext());

        items[3][1] = new ImageResourceGridViewItem(getContext(), MaterialDrawableBuilder.with(getContext())
                .setIcon(MaterialDrawableBuilder.IconValue.ARROW_RIGHT)
                .setColor(Color.WHITE)
                .setSizeDp(1).build());


        items[4][1] = new ItemSlotResourceGridViewItem(getContext());

        // The view listens to its own clicks so that onClick and onLongClick can use the stored
        // touch position.
        this.setOnLongClickListener(this);
        this.setOnClickListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //save coords
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        // Returning the superclass result keeps the built-in click and long-click detection that
        // triggers the listeners below.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onLongClick(View v) {
        BaseResourceGridViewItem item = getItemAtPosition(touchX, touchY);
        if (item != null)
            item.onLongPress();
        // Returns true even when no item is hit, so the gesture is consumed and no click follows
        // the long press.
        return true;
    }

    public BaseResourceGridViewItem getItemAtPosition(int touchX, int touchY) {
        // Repeats the geometry of onDraw; both must stay in step, or touches would map to the
        // wrong cells.
        int actWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int actHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int mincell = Math.min(actWidth / columns, actHeight / rows);
        int newCellSize = Math.min(cellSize, mincell);
        int blankWidth = actWidth - columns * newCellSize;
        int leftoffset = blankWidth / 2;
        int blankHeight = actHeight - rows * newCellSize;
        int topoffset = blankHeight / 2;

        leftoffset += getPaddingLeft();
        topoffset += getPaddingTop();

        // floorDiv rounds toward negative infinity, so a touch left of or above the grid gives -1
        // and is rejected, where plain division would give 0. With leftoffset 50 and cells of 80,
        // touchX 40 gives floorDiv(-10, 80) = -1. A cell side of 0 makes this throw
        // ArithmeticException.
        int x = Math.floorDiv(touchX - leftoffset, newCellSize);
        int y = Math.floorDiv(touchY - topoffset, newCellSize);
        if (x >= 0 && y >= 0 && x < columns && y < rows) {
            return items[x][y];
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        BaseResourceGridViewItem item = getItemAtPosition(touchX, touchY);
        if (item != null && item.clickListener != null) {
            // The item's listener receives the grid view, not the item.
            item.clickListener.onClick(v);
        }
    }

    /**
     * Empty cell content: draws nothing and ignores long presses. Subclasses override draw, which
     * gets a canvas already at the cell origin and clipped to it.
     */
    public static class BaseResourceGridViewItem {
        View.OnClickListener clickListener;

        public void draw(Canvas canvas, int width, int height) {

        }

        public void onLongPress() {
        }

        public BaseResourceGridViewItem setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }
    }

    /**
     * Draws one drawable inset by the same padding on every side of the cell; the default padding
     * is 16 dp.
     */
    public static class ImageResourceGridViewItem extends BaseResourceGridViewItem {

        private Drawable drawable;
        private int padding;

        public ImageResourceGridViewItem(Context context, Drawable drawable) {
            this(context, drawable, 16);
        }

        public ImageResourceGridViewItem(Context context, Drawable drawable, int paddingdp) {
            super();
            padding = Utils.dpToPixels(context, paddingdp);
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            super.draw(canvas, width, height);
            canvas.save();
            canvas.translate(padding, padding);
            // Only width is used for the square side, which matches onDraw always passing equal
            // width and height.
            Utils.setSquareBounds(drawable, width - 2 * padding);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * A slot with an inset background, an optional block image padded by 16 dp, and, when enabled,
     * a badge in the top-right third showing the amount as text like x3. Setters return this so
     * calls can be chained.
     */
    public static class ItemSlotResourceGridViewItem extends BaseResourceGridViewItem {

        private Drawable background;
        private Drawable badge;
        private int inset;
        private BlockHolder block;
        private boolean amountVisible = false;
        private int padding;
        private int amount = 1;
        private Context context;

        public ItemSlotResourceGridViewItem(Context context) {
            background = ResourcesCompat.getDrawable(context.getResources(), 2130837521, null);
            badge = ResourcesCompat.getDrawable(context.getResources(), 2130837735, null);
            inset = Utils.dpToPixels(context, 4);
            padding = Utils.dpToPixels(context, 16);
            this.context = context;
        }


        public ItemSlotResourceGridViewItem setItem(BlockHolder block) {
            this.block = block;
            return this;
        }

        public ItemSlotResourceGridViewItem showAmount(boolean visible) {
            this.amountVisible = visible;
            return this;
        }

        public ItemSlotResourceGridViewItem setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            super.draw(canvas, width, height);

            // The background is inset by 4 dp on every side, while the image uses the larger 16 dp
            // padding.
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
                    textPaint.setTextSize(width / 6);
                    String amountstring = "x" + amount;
                    Rect textbounds = new Rect();
                    textPaint.getTextBounds(amountstring, 0, amountstring.length(), textbounds);
                    // Centers the text horizontally in the badge; y is the baseline, placed so the
                    // text's bounds height sits centered vertically. With a 30 px badge and text
                    // 12 high, the baseline is at 30 - 9 = 21.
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
                // Shows the translated alias of the block's item name; empty slots do nothing.
                Utils.showToast(context, TranslationService.getInstance(context).getAlias(block.itemname));
            }
        }


    }
}
