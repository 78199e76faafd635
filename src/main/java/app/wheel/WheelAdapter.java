package app.wheel;

/**
 * Items shown by a wheel: ListAdapter and RangeAdapter implement it.
 */
public interface WheelAdapter {

    int getItemCount();

    Object getItem(int index);

    int indexOf(Object o);
}
