/*
 * Fluent builder for an options picker. Each setter writes one or more fields of a single
 * PickerOptions object and returns the builder so calls can be chained, and build hands that
 * object to a new PickerView. Nothing is validated or rendered here; values are only recorded, so
 * a later setter that writes the same field replaces the earlier value. Because build passes the
 * same config instance each time, setters called after build change the object already given to
 * the view.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import app.picker.config.PickerOptions;

import app.picker.listener.ItemSelectListener;
import app.picker.listener.LabelFormatter;
import app.picker.listener.PickerCallback;

import app.picker.view.PickerView;

public class PickerBuilder {
    /**
     * Created once in the constructor and then shared by every setter and by build.
     */
    public PickerOptions config;

    public PickerBuilder(Context context, PickerCallback callback) {
        // Type 1: options picker
        config = new PickerOptions(1);
        config.context = context;
        config.callback = callback;
    }

    public PickerBuilder setOffset(int offset) {
        this.config.offset = offset;
        return this;
    }

    public PickerBuilder setOnClickListener(View.OnClickListener onClickListener) {
        this.config.onClickListener = onClickListener;
        return this;
    }

    /**
     * The element type T comes from the caller's assignment target; config itself carries no type
     * information.
     */
    public <T> PickerView<T> build() {
        return new PickerView<>(this.config);
    }

    public PickerBuilder setCyclic(boolean cyclic) {
        this.config.cyclic = cyclic;
        return this;
    }

    public PickerBuilder setCenterLabel(boolean centerLabel) {
        this.config.centerLabel = centerLabel;
        return this;
    }

    public PickerBuilder setDrawOutside(boolean drawOutside) {
        this.config.drawOutside = drawOutside;
        return this;
    }

    public PickerBuilder setBold(boolean bold) {
        this.config.bold = bold;
        return this;
    }

    @Deprecated
    public PickerBuilder setTextSize(int textSize) {
        this.config.textSize = textSize;
        return this;
    }

    public PickerBuilder setItemSpacing(int itemSpacing) {
        this.config.itemSpacing = itemSpacing;
        return this;
    }

    public PickerBuilder setCancelText(String cancelText) {
        this.config.cancelText = cancelText;
        return this;
    }

    public PickerBuilder setCancelColor(int cancelColor) {
        this.config.cancelColor = cancelColor;
        return this;
    }

    /**
     * Writes all three linkage flags at once, so a call cannot change one flag while keeping the
     * others.
     */
    public PickerBuilder setLinkage(boolean linkage1, boolean linkage2, boolean linkage3) {
        this.config.linkage1 = linkage1;
        this.config.linkage2 = linkage2;
        this.config.linkage3 = linkage3;
        return this;
    }

    public PickerBuilder setDividerColor(@ColorInt int dividerColor) {
        this.config.dividerColor = dividerColor;
        return this;
    }

    public PickerBuilder setDecorView(ViewGroup decorView) {
        this.config.decorView = decorView;
        return this;
    }

    public PickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.config.dividerType = dividerType;
        return this;
    }

    public PickerBuilder setPadding(int padding) {
        this.config.padding = padding;
        return this;
    }

    /**
     * Stores the initial selected index together with the listener; each call replaces both as a
     * pair.
     */
    public PickerBuilder setItemSelectListener(int selectedItem, ItemSelectListener itemSelectListener) {
        this.config.selectedItem = selectedItem;
        this.config.itemSelectListener = itemSelectListener;
        return this;
    }

    /**
     * Each call replaces all three labels, and a null argument is written as null rather than
     * keeping the previous label.
     */
    public PickerBuilder setLabels(String label1, String label2, String label3) {
        this.config.label1 = label1;
        this.config.label2 = label2;
        this.config.label3 = label3;
        return this;
    }

    /**
     * Stored as lineSpacing and passed through unchanged, with no range check.
     */
    public PickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.config.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /**
     * Writes the same two fields as setDividerColors, and the center color is also written by
     * setTextColorCenter, so whichever of these runs last decides the text colors.
     */
    public PickerBuilder setTextColors(int textColorCenter, int textColorOut) {
        this.config.textColorCenter = textColorCenter;
        this.config.textColorOut = textColorOut;
        return this;
    }

    public PickerBuilder setDialog(boolean dialog) {
        this.config.dialog = dialog;
        return this;
    }

    public PickerBuilder setLabelFormatter(LabelFormatter labelFormatter) {
        this.config.labelFormatter = labelFormatter;
        return this;
    }

    public PickerBuilder setBackgroundColor(int backgroundColor) {
        this.config.backgroundColor = backgroundColor;
        return this;
    }

    public PickerBuilder setTextColorCenter(int textColorCenter) {
        this.config.textColorCenter = textColorCenter;
        return this;
    }

    public PickerBuilder setLayoutRes(int layoutRes) {
        this.config.layoutRes = layoutRes;
        return this;
    }

    /**
     * Only the third argument is stored as a divider color, in dividerColor3, apart from
     * dividerColor; the first two overwrite the text colors set by setTextColors.
     */
    public PickerBuilder setDividerColors(int textColorCenter, int textColorOut, int color) {
        this.config.textColorCenter = textColorCenter;
        this.config.textColorOut = textColorOut;
        this.config.dividerColor3 = color;
        return this;
    }


    /**
     * Stored as given; no bound on the number of visible items is applied here.
     */
    public PickerBuilder setVisibleItems(int visibleItems) {
        this.config.visibleItems = visibleItems;
        return this;
    }

    public PickerBuilder setLabelColor(int labelColor) {
        this.config.labelColor = labelColor;
        return this;
    }

    public PickerBuilder setSubmitText(String submitText) {
        this.config.submitText = submitText;
        return this;
    }

    public PickerBuilder setSubmitColor(@ColorInt int submitColor) {
        this.config.submitColor = submitColor;
        return this;
    }

    /**
     * Writes three separate background fields; the single backgroundColor set by
     * setBackgroundColor is not affected.
     */
    public PickerBuilder setBackgroundColors(int backgroundColor1, int backgroundColor2, int backgroundColor3) {
        this.config.backgroundColor1 = backgroundColor1;
        this.config.backgroundColor2 = backgroundColor2;
        this.config.backgroundColor3 = backgroundColor3;
        return this;
    }

    public PickerBuilder setTitleText(String titleText) {
        this.config.titleText = titleText;
        return this;
    }

    public PickerBuilder setTitleSize(int titleSize) {
        this.config.titleSize = titleSize;
        return this;
    }

    public PickerBuilder setTitleColor(int titleColor) {
        this.config.titleColor = titleColor;
        return this;
    }

    public PickerBuilder setTitleBgColor(int titleBgColor) {
        this.config.titleBgColor = titleBgColor;
        return this;
    }

    public PickerBuilder setTypeface(Typeface typeface) {
        this.config.typeface = typeface;
        return this;
    }
}
