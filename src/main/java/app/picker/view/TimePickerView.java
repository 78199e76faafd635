package app.picker.view;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.adapter.RangeAdapter;
import app.picker.config.PickerOptions;

/**
 * The time picker: a wheel for each of year, month, day, hour, minute and second that the types
 * ask for, kept within the range (1900 to 2100 without one) and to the days of the month.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheelViews = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    /**
     * The chosen time, field by field (month 1-12); fields without a wheel keep the start date's.
     */
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options, options.timeDialog);
        start = options.rangeStart != null ? options.rangeStart : calendar(1900, 1, 1, 0, 0, 0);
        end = options.rangeEnd != null ? options.rangeEnd : calendar(2100, 12, 31, 23, 59, 59);
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            values[i] = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        String[] labels = {options.yearLabel, options.monthLabel, options.dayLabel, options.hourLabel, options.minuteLabel, options.secondLabel};
        int[] colors = {options.yearTextColor, options.monthTextColor, options.dayTextColor, options.hourTextColor, options.minuteTextColor, options.secondTextColor};
        for (int i = 0; i < 6; i++) {
            if (!options.types[i]) {
                continue;
            }
            WheelView wheel = addWheel(labels[i], colors[i], options.timeBold);
            final int field = i;
            if (options.timeFormatter != null) {
                wheel.setItemFormatter(item -> options.timeFormatter.format(field, (Integer) item));
            }
            wheel.setOnItemSelectedListener(index -> {
                values[field] = (Integer) wheel.getAdapter().getItem(index);
                refresh();
                if (options.itemSelectListener != null) {
                    options.itemSelectListener.onItemSelected(field, index);
                }
            });
            wheelViews[i] = wheel;
        }
        refresh();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar;
    }

    private static int value(Calendar calendar, int field) {
        return calendar.get(FIELDS[field]) + (field == 1 ? 1 : 0);
    }

    /**
     * Each field's bounds given the fields before it: at the range's first year only its months
     * from the start are offered, and so on down; days stop at the month's end.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? value(start, i) : (i == 1 || i == 2 ? 1 : 0);
            int max;
            if (atEnd) {
                max = value(end, i);
            } else if (i == 1) {
                max = 12;
            } else {
                max = i == 3 ? 23 : 59;
            }
            if (i == 2) {
                // a month's days, whichever bound applies
                max = Math.min(max, calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            if (wheelViews[i] != null) {
                wheelViews[i].setAdapter(new RangeAdapter(min, max));
                wheelViews[i].setCurrentItem(values[i] - min);
            }
            atStart &= values[i] == value(start, i);
            atEnd &= values[i] == value(end, i);
        }
    }

    private Calendar getTime() {
        return calendar(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    @Override
    protected void returnData(View submit) {
        if (options.datePickerOptions != null) {
            options.datePickerOptions.onTimeSelect(getTime().getTime(), submit);
        }
    }
}
