package app.picker.listener;

/**
 * A wheel stopped on an item: which wheel (0 first) and its index.
 */
public interface ItemSelectListener {
    void onItemSelected(int wheel, int index);
}
