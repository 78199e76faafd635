package app.picker.listener;

import android.view.View;

/**
 * The options chosen on submit: the index on each wheel (0 where a wheel is not used).
 */
public interface PickerCallback {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
