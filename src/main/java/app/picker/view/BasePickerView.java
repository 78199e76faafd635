/*
 * Builds the shared picker frame once in the constructor. That frame is the content view, holding
 * a bar of cancel, title and submit and then an empty wheel row that subclasses fill through
 * addWheel. show puts the content either in a Dialog anchored to the bottom or in a dimmed
 * full-size FrameLayout added to a decor view. Submit hands the selection to the subclass's
 * returnData, then dismisses. Cancel calls the optional click listener, then dismisses. dismiss
 * detaches content from whatever holds it, so the same instance can be shown again.
 */
package app.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import app.picker.config.PickerOptions;

/**
 * A picker's frame: a bar with cancel, title and submit above a row of wheels, shown as a dialog
 * or at the bottom of a decor view (the given one, else the activity's). With a layout of the
 * picker's own (layoutRes, layoutResTime for the time picker), bar and wheels go below its views.
 */
public abstract class BasePickerView {
    /**
     * A shared reference, read again at show and when events fire, so later changes to those
     * fields take effect.
     */
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    protected final TextView cancelView;
    protected final TextView submitView;
    protected final TextView titleView;
    /**
     * The one view moved between a dialog and an overlay; it must have no parent when show adds
     * it.
     */
    private final ViewGroup content;
    /**
     * Fixed at construction: subclasses pass options.dialog or options.timeDialog.
     */
    private final boolean asDialog;
    private Dialog dialog;
    private FrameLayout overlay;

    protected BasePickerView(PickerOptions options, boolean asDialog) {
        this.options = options;
        this.asDialog = asDialog;
        int layout = options.type == PickerOptions.TYPE_TIME ? options.layoutResTime : options.layoutRes;
        // Inflating with a null parent drops the layout root's own layout_ attributes. Only a
        // LinearLayout root is set vertical; any other ViewGroup places the bar and wheels by its
        // own rules.
        content = layout != 0 ? (ViewGroup) LayoutInflater.from(options.context).inflate(layout, null) : new LinearLayout(options.context);
        if (content instanceof LinearLayout) {
            ((LinearLayout) content).setOrientation(LinearLayout.VERTICAL);
        }
        content.setBackgroundColor(options.backgroundColor);
        // A clickable content view consumes taps, so a tap on the picker itself never reaches the
        // overlay's listener and dismisses it.
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = barText(options.cancelText, options.cancelColor, 16);
        titleView = barText(options.titleText, options.titleColor, options.titleSize);
        submitView = barText(options.submitText, options.submitColor, 16);
        submitView.setBackgroundColor(options.submitBgColor);
        bar.addView(cancelView);
        // Zero width with weight 1 lets the title take all the room between cancel and submit.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        content.addView(bar);

        wheels = new LinearLayout(options.context);
        wheels.setPadding(options.padding, options.padding, options.padding, options.padding);
        content.addView(wheels);

        cancelView.setOnClickListener(v -> {
            if (options.onClickListener != null) {
                options.onClickListener.onClick(v);
            }
            dismiss();
        });
        submitView.setOnClickListener(v -> {
            // The callback gets the selection before the picker closes.
            returnData(v);
            dismiss();
        });
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        // Padding is in px, not dp.
        view.setPadding(36, 28, 36, 28);
        return view;
    }

    /**
     * A wheel styled from the options, added to the row.
     */
    protected WheelView addWheel(String label, int textColor, boolean bold) {
        WheelView wheel = new WheelView(options.context);
        wheel.setLabel(options.centerLabel ? label : null);
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.textSize);
        wheel.setTextColorCenter(textColor);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setDividerType(options.dividerType);
        wheel.setLabelColor(options.labelColor);
        wheel.setLabelOutside(options.drawOutside);
        wheel.setTextXOffset(options.offset);
        wheel.setItemSpacing(options.itemSpacing);
        wheel.setLineSpacingMultiplier(options.lineSpacing);
        wheel.setItemsVisibleCount(options.visibleItems);
        // With bold set, a bold variant of options.typeface is derived; otherwise the typeface is
        // used as is.
        wheel.setTypeface(bold ? android.graphics.Typeface.create(options.typeface, android.graphics.Typeface.BOLD) : options.typeface);
        // Each wheel gets an equal share of the row's width.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Hands the selection to the picker's callback.
     */
    protected abstract void returnData(View submit);

    public void show() {
        // Calling show again while shown does nothing, so content is never added twice.
        if (isShowing()) {
            return;
        }
        if (asDialog) {
            // A fresh Dialog on each show; dismiss drops the previous one.
            dialog = new Dialog(options.context);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(options.outsideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return;
        }
        ViewGroup decor = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        overlay = new FrameLayout(options.context);
        // Black at alpha 0x60 (96 of 255), about a 38% dim over the screen beneath.
        overlay.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        // Setting a listener makes the overlay clickable. Taps on it never reach the views below,
        // even when outsideCancelable is false and the tap does nothing.
        overlay.setOnClickListener(v -> {
            if (options.outsideCancelable) {
                dismiss();
            }
        });
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        // Showing means an open dialog, or an overlay still attached to a parent.
        return (dialog != null && dialog.isShowing()) || (overlay != null && overlay.getParent() != null);
    }

    public void dismiss() {
        // Each step checks its own state, so dismiss on a picker that is not shown changes
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        // Cleared so that isShowing reports false until the next show builds a new overlay.
        overlay = null;
        // free to be shown again
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }
}
