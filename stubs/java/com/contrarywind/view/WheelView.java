// Stand-in for the wheel view library (com.contrarywind, not served here): a vertical wheel of
// items from a WheelAdapter, the current one in the middle; dragging moves the current item,
// and each stop is reported.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.WheelAdapter;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * The text an item shows.
     */
    public interface ItemFormatter {
        String format(Object item);
    }

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private int visibleItems = 7;
    private float lineSpacing = 1.6f;
    private String label;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private int labelColor = 0xFF2A2A2A;
    private DividerType dividerType = DividerType.FILL;
    private int textXOffset;
    private int itemSpacing;
    private boolean labelOutside;
    private OnItemSelectedListener listener;
    private ItemFormatter formatter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.min(currentItem, Math.max(0, adapter.getItemCount() - 1)));
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setItemFormatter(ItemFormatter formatter) {
        this.formatter = formatter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setLabelColor(int color) {
        labelColor = color;
    }

    /**
     * FILL: dividers across the wheel; WRAP: as wide as the current item; CIRCLE: a circle round it.
     */
    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    /**
     * Moves the items' text right by px (negative: left).
     */
    public void setTextXOffset(int px) {
        textXOffset = px;
    }

    /**
     * Extra px between items.
     */
    public void setItemSpacing(int px) {
        itemSpacing = px;
    }

    /**
     * The label at the wheel's right edge, outside the item, rather than right after its text.
     */
    public void setLabelOutside(boolean outside) {
        labelOutside = outside;
    }

    public void setLineSpacingMultiplier(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setItemsVisibleCount(int count) {
        visibleItems = count;
    }

    private float itemHeight() {
        return (paint.descent() - paint.ascent()) * lineSpacing + itemSpacing;
    }

    /**
     * Moves by steps items (negative: up), wrapping when cyclic, else stopping at the ends, and
     * reports the new item.
     */
    public void scrollBy(int steps) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        int target = currentItem + steps;
        target = cyclic ? Math.floorMod(target, count) : Math.max(0, Math.min(count - 1, target));
        setCurrentItem(target);
        if (listener != null) {
            listener.onItemSelected(target);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (itemHeight() * visibleItems));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return true;
        }
        // In this stub the wheel moves only when the finger lifts, by the drag rounded to whole
        // items, with no fling or animated scrolling. The library's wheel scrolls with the finger
        // and flings.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollBy(Math.round((downY - event.getY()) / itemHeight()));
            return true;
        }
        return super.onTouchEvent(event);
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return formatter != null ? formatter.format(item) : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        float height = itemHeight();
        float middle = getHeight() / 2f;
        float centre = getWidth() / 2f + textXOffset;
        int count = adapter.getItemCount();
        for (int offset = -visibleItems / 2; offset <= visibleItems / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = text(index);
            float y = middle + offset * height - (paint.ascent() + paint.descent()) / 2;
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text, centre, y, paint);
            if (label != null && offset == 0) {
                paint.setColor(labelColor);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, labelOutside ? getWidth() - paint.measureText(label) : centre + paint.measureText(text) / 2, y, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
        paint.setColor(dividerColor);
        float half = paint.measureText(text(currentItem)) / 2;
        if (dividerType == DividerType.CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centre, middle, Math.max(half, height / 2), paint);
            paint.setStyle(Paint.Style.FILL);
            return;
        }
        float left = dividerType == DividerType.WRAP ? centre - half : 0;
        float right = dividerType == DividerType.WRAP ? centre + half : getWidth();
        canvas.drawLine(left, middle - height / 2, right, middle - height / 2, paint);
        canvas.drawLine(left, middle + height / 2, right, middle + height / 2, paint);
    }
}
