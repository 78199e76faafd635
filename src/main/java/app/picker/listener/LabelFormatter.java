package app.picker.listener;

/**
 * The text an option shows on its wheel.
 */
public interface LabelFormatter {
    String format(Object item);
}
