package app.picker.listener;

/**
 * The text a time value shows: field is 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second.
 */
public interface TimeFormatter {
    String format(int field, int value);
}
