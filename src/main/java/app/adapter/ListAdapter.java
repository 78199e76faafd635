/*
 * Adapts a List to WheelAdapter so a wheel can show its elements by position.
 */
package app.adapter;

import java.util.List;

import app.wheel.WheelAdapter;

public class ListAdapter<T> implements WheelAdapter {
    public List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index yields an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // List.indexOf matches with equals and gives -1 when the item is absent.
        return items.indexOf(o);
    }
}
