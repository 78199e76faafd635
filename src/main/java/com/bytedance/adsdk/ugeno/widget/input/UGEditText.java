/*
 * Fires the widget's "onChange" event after each text change made while this field has focus.
 */
package com.bytedance.adsdk.ugeno.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 * An input widget's view: typing runs the widget's "onChange" event.
 */
public class UGEditText extends EditText {
    private UGenWidget widget;

    public UGEditText(Context context) {
        super(context);
    }

    public void setWidget(UGenWidget widget) {
        this.widget = widget;
        // Each call adds another watcher, so calling setWidget twice fires onChange twice per
        // edit; each watcher fires the widget passed to its own call.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while unfocused, such as text set by code before the user taps the
                // field, fire nothing.
                if (hasFocus()) {
                    widget.fire("onChange");
                }
            }
        });
    }
}
