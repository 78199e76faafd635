package app.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * The time chosen on submit.
 */
public interface DatePickerOptions {
    void onTimeSelect(Date date, View view);
}
