/*
 * Presents the consecutive integers from start to end, both included, as wheel items.
 */
package app.adapter;

import app.wheel.WheelAdapter;

public class RangeAdapter implements WheelAdapter {
    public int end;
    public int start;

    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        // Index 0 maps to start, so with start 1 and end 12, index 11 gives 12; an out-of-range
        // index gives 0.
        if (index >= 0 && index < getItemCount()) {
            return start + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        // The offset from start is returned without a range check; a null or non-Integer argument
        // makes the unboxing cast throw, which gives -1.
        int size = 0;
        try {
            size = (Integer) o - start;
        } catch (Exception e) {
            size = -1;
        }
        return size;
    }
}
