/*
 * Configures a UGEditText from string attributes. b() parses each supported key into a field, and
 * g() creates the edit text bound to this widget. im() runs the base setup, then applies input
 * type, text, size, color, line counts, alignment and hint. im() casts view to EditText, so it
 * relies on view holding what g() returned.
 */
package input;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.input.UGEditText;

import app.ugeno.util.ColorParser;

public class EditTextWidget extends UGenWidget {
    public String ellipsize, text, textStyle, hint;
    public int lines, maxLines;
    public float textSize;
    /**
     * Stays 0 (fully transparent) until textColor is set.
     */
    public int textColor;
    public int textAlign;
    /**
     * 1 is InputType.TYPE_CLASS_TEXT, the same type used for unrecognized inputType values.
     */
    public int inputType = 1;

    public EditTextWidget(Context context) {
        super(context);
        // Integer.MAX_VALUE leaves the line count uncapped unless maxLines is given. The default
        // alignment of 2 matches parseTextAlign's fallback.
        maxLines = Integer.MAX_VALUE;
        textAlign = 2;
    }

    @Override
    public View g() {
        return createEditText();
    }


    public EditText createEditText() {
        UGEditText editText = new UGEditText(context);
        editText.setWidget(this);
        return editText;
    }

    @Override
    public void b(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.b(key, value);
        switch (key) {
            case "textAlign":
                textAlign = parseTextAlign(value);
                break;
            case "textColor":
                textColor = ColorParser.parseColor(value);
                break;
            case "textStyle":
                textStyle = value;
                break;
            case "textSize":
                // Read as dip in im(); a non-numeric value throws NumberFormatException.
                textSize = Float.parseFloat(value);
                break;
            case "hint":
                hint = value;
                break;
            case "text":
                text = value;
                break;
            case "lines":
                // lines stays 0 when not given, and im() passes it to setLines as is.
                lines = Integer.parseInt(value);
                break;
            case "maxLines":
                maxLines = Integer.parseInt(value);
                break;
            case "ellipsize":
                ellipsize = value;
                break;
            case "inputType":
                inputType = parseInputType(value);
                break;
        }
    }


    /**
     * Matching is exact and case-sensitive; any other name falls back to 2.
     */
    private int parseTextAlign(String align) {
        switch (align) {
            case "left":
                return Gravity.LEFT;
            case "center":
                return Gravity.CENTER;
            case "right":
                return Gravity.RIGHT;
        }
        return 2;
    }

    private int parseInputType(String type) {
        switch (type) {
            case "password":
                // Password entry is the text class combined with the password variation.
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            case "text":
                return InputType.TYPE_CLASS_TEXT;
        }
        // Unknown type names fall back to plain text.
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public void im() {
        // The base setup runs before the EditText-specific properties are applied.
        super.im();
        ((EditText) view).setInputType(inputType);
        ((EditText) view).setText(text);
        ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((EditText) view).setTextColor(textColor);
        ((EditText) view).setLines(lines);
        ((EditText) view).setMaxLines(maxLines);
        ((EditText) view).setGravity(textAlign);
        ((EditText) view).setHint(hint);
    }
}
