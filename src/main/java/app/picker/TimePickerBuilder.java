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

/**
 * Fluent builder for the time picker. Setters write into one shared PickerOptions and return this,
 * so calls chain and the last call wins for any field.
 */
public class TimePickerBuilder {
    public PickerOptions config;

    /**
     * Type 2 selects the time picker. The listener is stored in datePickerOptions, not in
     * callback, which the options picker uses.
     */
    public TimePickerBuilder(Context context, DatePickerOptions timeSelectListener) {
        // Type 2: time picker
        config = new PickerOptions(2);
        config.context = context;
        config.datePickerOptions = timeSelectListener;
    }

    public TimePickerBuilder setOffset(int offset) {
        this.config.offset = offset;
        return this;
    }

    public TimePickerBuilder setOnClickListener(View.OnClickListener onClickListener) {
        this.config.onClickListener = onClickListener;
        return this;
    }

    /**
     * The config object is handed to the view as is; this builder copies nothing.
     */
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

    /**
     * Writes timeBold, separate from the options picker's bold flag.
     */
    public TimePickerBuilder setBold(boolean bold) {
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

    /**
     * The Calendar is stored by reference. Changing it after this call also changes the config.
     */
    public TimePickerBuilder setDate(Calendar date) {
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

    /**
     * Writes layoutResTime, so the options picker's layoutRes field is left as it was.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes) {
        this.config.layoutResTime = layoutRes;
        return this;
    }

    /**
     * Time labels use label4 to label9, so they never overwrite the options picker's label1 to
     * label3.
     */
    public TimePickerBuilder setLabels(String label4, String label5, String label6, String label7, String label8, String label9) {
        this.config.label4 = label4;
        this.config.label5 = label5;
        this.config.label6 = label6;
        this.config.label7 = label7;
        this.config.label8 = label8;
        this.config.label9 = label9;
        return this;
    }

    public TimePickerBuilder setPadding(int padding) {
        this.config.padding = padding;
        return this;
    }

    /**
     * The index and the listener are always replaced together, even when the listener is null.
     */
    public TimePickerBuilder setItemSelectListener(int selectedItem, ItemSelectListener itemSelectListener) {
        this.config.selectedItem = selectedItem;
        this.config.itemSelectListener = itemSelectListener;
        return this;
    }

    /**
     * Both Calendars are kept by reference. Their order is not checked here.
     */
    public TimePickerBuilder setRangeDates(Calendar startDate, Calendar endDate) {
        this.config.rangeStart = startDate;
        this.config.rangeEnd = endDate;
        return this;
    }

    /**
     * Writes timeDialog, separate from the options picker's dialog flag.
     */
    public TimePickerBuilder setDialog(boolean dialog) {
        this.config.timeDialog = dialog;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.config.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setOutsideCancelable(boolean outsideCancelable) {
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
        this.config.labelColor = labelColor;
        return this;
    }

    /**
     * Six colors, one per field from textColor1 to textColor6. This is independent of
     * textColorCenter and textColorOut.
     */
    public TimePickerBuilder setTextColors(int textColor1, int textColor2, int textColor3
            , int textColor4, int textColor5, int textColor6) {
        this.config.textColor1 = textColor1;
        this.config.textColor2 = textColor2;
        this.config.textColor3 = textColor3;
        this.config.textColor4 = textColor4;
        this.config.textColor5 = textColor5;
        this.config.textColor6 = textColor6;
        return this;
    }

    public TimePickerBuilder setTimeFormatter(TimeFormatter timeFormatter) {
        this.config.timeFormatter = timeFormatter;
        return this;
    }

    public TimePickerBuilder setLabelText(String labelText) {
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
        this.config.submitBgColor = color;
        return this;
    }

    /**
     * The array is kept by reference. Its length is not checked here.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.config.types = type;
        return this;
    }
}
