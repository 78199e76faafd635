/*
 * Fills the base frame with one to three option wheels. setPicker keeps linked lists: wheel 2
 * shows options2[first] and wheel 3 shows options3[first][second]. setNPicker wraps independent
 * lists in singleton lists, so the same lookup with both indices at 0 returns them unchanged. Each
 * set call rebuilds the wheels. In linked mode a wheel change reloads the wheels after it, and
 * submit reports each wheel's index.
 */
package app.picker.view;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ListAdapter;
import app.picker.config.PickerOptions;

/**
 * The options picker: up to three wheels of options; linked, each wheel's options depend on the
 * item chosen on the wheels before it. Each wheel has a background colour of its own, and the third
 * its own divider colour.
 */
public class PickerView<T> extends BasePickerView {
    /**
     * Wheels in order, one entry per built wheel; setSelectOptions and returnData walk only these.
     */
    private final List<WheelView> wheelViews = new ArrayList<>();
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    /**
     * When true, itemsOf follows the current indices of earlier wheels; when false, it reads index
     * 0 of the wrappers.
     */
    private boolean linked;

    public PickerView(PickerOptions options) {
        super(options, options.dialog);
    }

    /**
     * Linked options: options2.get(i) follows option i of the first wheel, options3.get(i).get(j)
     * follows options i and j. Null lists leave out their wheels.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.linked = true;
        set(options1, options2, options3);
    }

    /**
     * Three independent wheels.
     */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        this.linked = false;
        set(options1, options2 == null ? null : Collections.singletonList(options2),
                options3 == null ? null : Collections.singletonList(Collections.singletonList(options3)));
    }

    private void set(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        // Clears the old wheels so a second set call does not add to them.
        wheels.removeAllViews();
        wheelViews.clear();
        String[] labels = {options.label1, options.label2, options.label3};
        int[] backgrounds = {options.backgroundColor1, options.backgroundColor2, options.backgroundColor3};
        // The count comes from the deepest non-null list, so giving options3 means three wheels.
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            WheelView wheel = addWheel(labels[i], options.textColorCenter, options.bold);
            wheel.setBackgroundColor(backgrounds[i]);
            if (i == 2) {
                wheel.setDividerColor(options.dividerColor3);
            }
            if (options.labelFormatter != null) {
                wheel.setItemFormatter(options.labelFormatter::format);
            }
            final int index = i;
            // Each listener keeps its own wheel index through the final copy.
            wheel.setOnItemSelectedListener(item -> onWheelChanged(index, item));
            wheelViews.add(wheel);
        }
        // options1 must be non-null; the first wheel shows it directly.
        wheelViews.get(0).setAdapter(new ListAdapter<>(options1));
        // Clamps into the list: 9 with 4 options gives 3. An empty list gives max(0, -1) = 0.
        wheelViews.get(0).setCurrentItem(Math.max(0, Math.min(options.selectedItem, options1.size() - 1)));
        // Loads wheels 2 and 3 for the first wheel's index and keeps their indices, clamped.
        refresh(1, false);
    }

    /**
     * Loads the wheels from first on for the items chosen before them; reset moves them to their
     * first item.
     */
    private void refresh(int first, boolean reset) {
        // Goes in order, because itemsOf for wheel 3 reads wheel 2's current item, which must
        // already be reloaded.
        for (int i = first; i < wheelViews.size(); i++) {
            WheelView wheel = wheelViews.get(i);
            List<T> items = itemsOf(i);
            wheel.setAdapter(new ListAdapter<>(items));
            // Without reset, a wheel at 5 given a 3-item list moves to 2; an empty list leaves it
            // at 0.
            wheel.setCurrentItem(reset ? 0 : Math.max(0, Math.min(wheel.getCurrentItem(), items.size() - 1)));
        }
    }

    private List<T> itemsOf(int wheel) {
        int first = linked ? wheelViews.get(0).getCurrentItem() : 0;
        if (wheel == 1) {
            // An index with no sub-list yields an empty list instead of throwing, for example a
            // first option without second-level entries.
            return first < options2.size() ? options2.get(first) : Collections.emptyList();
        }
        int second = linked ? wheelViews.get(1).getCurrentItem() : 0;
        List<List<T>> byFirst = first < options3.size() ? options3.get(first) : Collections.emptyList();
        return second < byFirst.size() ? byFirst.get(second) : Collections.emptyList();
    }

    private void onWheelChanged(int wheel, int item) {
        if (linked) {
            boolean[] resets = {options.linkage1, options.linkage2, options.linkage3};
            // Changing wheel 0 uses linkage1 and reloads wheels 1 and 2. Changing the last wheel
            // reloads nothing. Unlinked wheels are never reloaded.
            refresh(wheel + 1, resets[wheel]);
        }
        if (options.itemSelectListener != null) {
            options.itemSelectListener.onItemSelected(wheel, item);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] selected = {option1, option2, option3};
        for (int i = 0; i < wheelViews.size(); i++) {
            // Each wheel is set and the later wheels reloaded before they are set in turn, so
            // option2 applies to the list that matches option1.
            wheelViews.get(i).setCurrentItem(selected[i]);
            refresh(i + 1, false);
        }
    }

    @Override
    protected void returnData(View submit) {
        // Starts at zeros, so wheels that were not built report 0.
        int[] selected = new int[3];
        for (int i = 0; i < wheelViews.size(); i++) {
            selected[i] = wheelViews.get(i).getCurrentItem();
        }
        if (options.callback != null) {
            options.callback.onOptionsSelect(selected[0], selected[1], selected[2], submit);
        }
    }
}
