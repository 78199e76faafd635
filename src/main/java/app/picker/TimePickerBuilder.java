/*
 * Fluent builder for a date and time picker. It fills the same PickerOptions class as the options
 * picker but hands it to a TimePickerView. Several settings go to time-specific fields, namely
 * timeBold, timeDialog and layoutResTime, so the options picker's bold, dialog and layoutRes
 * fields keep whatever PickerOptions defaults them to. Other settings, such as offset, padding and
 * most colors, use the same field names that PickerBuilder writes. Setters only record values and
 * return the builder for chaining, and build passes the one config instance to the view.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.config.PickerOptions;

import app.picker.listener.DatePickerOptions;
import app.picker.listener.ItemSelectListener;
import app.picker.listener.TimeFormatter;

import app.picker.view.TimePickerView;

public class TimePickerBuilder {
    public PickerOptions config;

    /**
     * The listener is kept in datePickerOptions, not in the callback field that PickerBuilder
     * fills.
     */
    public TimePickerBuilder(Context context, DatePickerOptions timeSelectListener) {
        // Type 2: time picker
        config = new PickerOptions(2);
        config.context = context;
        config.datePickerOptions = timeSelectListener;
    }

    /**
     * Like the other shared settings, this writes the same field that PickerBuilder.setOffset
     * writes.
     */
    public TimePickerBuilder setOffset(int offset) {
        this.config.offset = offset;
        return this;
    }

    public TimePickerBuilder setOnClickListener(View.OnClickListener onClickListener) {
        this.config.onClickListener = onClickListener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this.config);
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        this.config.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setDrawOutside(boolean drawOutside) {
        this.config.drawOutside = drawOutside;
        return this;
    }

    public TimePickerBuilder setBold(boolean bold) {
        // Writes timeBold, so the options picker's bold field is left unchanged.
        this.config.timeBold = bold;
        return this;
    }

    @Deprecated
    public TimePickerBuilder setTextSize(int textSize) {
        this.config.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setItemSpacing(int itemSpacing) {
        this.config.itemSpacing = itemSpacing;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.config.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.config.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        // Stores the Calendar reference itself, so any later change the caller makes to that
        // Calendar shows through config.
        this.config.date = date;
        return this;
    }

    public TimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        this.config.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.config.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.config.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes) {
        // Goes to layoutResTime, separate from the layoutRes used by PickerBuilder.
        this.config.layoutResTime = layoutRes;
        return this;
    }

    /**
     * Time labels use yearLabel to secondLabel, so they never overwrite the options picker's
     * label1 to label3.
     */
    public TimePickerBuilder setLabels(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel) {
        this.config.yearLabel = yearLabel;
        this.config.monthLabel = monthLabel;
        this.config.dayLabel = dayLabel;
        this.config.hourLabel = hourLabel;
        this.config.minuteLabel = minuteLabel;
        this.config.secondLabel = secondLabel;
        return this;
    }

    public TimePickerBuilder setPadding(int padding) {
        this.config.padding = padding;
        return this;
    }

    public TimePickerBuilder setItemSelectListener(int selectedItem, ItemSelectListener itemSelectListener) {
        // Records the initial selected index and the listener together; each call replaces both.
        this.config.selectedItem = selectedItem;
        this.config.itemSelectListener = itemSelectListener;
        return this;
    }

    public TimePickerBuilder setRangeDates(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as given; nothing here checks that either is non-null or that
        // start comes before end.
        this.config.rangeStart = startDate;
        this.config.rangeEnd = endDate;
        return this;
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        // Writes timeDialog rather than the dialog field used by the options picker.
        this.config.timeDialog = dialog;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.config.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setOutsideCancelable(boolean outsideCancelable) {
        // Only this builder sets outsideCancelable; PickerBuilder has no setter for it.
        this.config.outsideCancelable = outsideCancelable;
        return this;
    }

    public TimePickerBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        this.config.backgroundColor = backgroundColor;
        return this;
    }

    public TimePickerBuilder setVisibleItems(int visibleItems) {
        this.config.visibleItems = visibleItems;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.config.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.config.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setSubmitColor(@ColorInt int submitColor) {
        this.config.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setLabelColor(@ColorInt int labelColor) {
        // Sets one label color for all columns, separate from the six per-field text colors.
        this.config.labelColor = labelColor;
        return this;
    }

    /**
     * Six colors, one per field from yearTextColor to secondTextColor. This is independent of
     * textColorCenter and textColorOut.
     */
    public TimePickerBuilder setTextColors(int yearTextColor, int monthTextColor, int dayTextColor
            , int hourTextColor, int minuteTextColor, int secondTextColor) {
        this.config.yearTextColor = yearTextColor;
        this.config.monthTextColor = monthTextColor;
        this.config.dayTextColor = dayTextColor;
        this.config.hourTextColor = hourTextColor;
        this.config.minuteTextColor = minuteTextColor;
        this.config.secondTextColor = secondTextColor;
        return this;
    }

    public TimePickerBuilder setTimeFormatter(TimeFormatter timeFormatter) {
        // Only stored here; the formatter is not called by the builder.
        this.config.timeFormatter = timeFormatter;
        return this;
    }

    public TimePickerBuilder setLabelText(String labelText) {
        // labelText is a single string, separate from the six per-field labels set by setLabels.
        this.config.labelText = labelText;
        return this;
    }

    public TimePickerBuilder setTitleSize(int titleSize) {
        this.config.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        this.config.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder setSubmitBgColor(int color) {
        // submitBgColor has no counterpart setter in PickerBuilder.
        this.config.submitBgColor = color;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // Stores the array reference itself, so any later edits the caller makes to it show
        // through config; its length is not checked here.
        this.config.types = type;
        return this;
    }
}
