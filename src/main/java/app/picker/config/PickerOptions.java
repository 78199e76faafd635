/*
 * A mutable bag of settings that the picker views read. Most fields are read when a view is built
 * or its wheels are made. decorView and outsideCancelable are read when it is shown, and the
 * listeners and linkage flags only when events fire. BasePickerView reads the frame and wheel
 * styling, PickerView the labels, backgrounds and linkage, and TimePickerView the range, date,
 * types and per-field colours.
 */
package app.picker.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.listener.DatePickerOptions;
import app.picker.listener.ItemSelectListener;
import app.picker.listener.LabelFormatter;
import app.picker.listener.PickerCallback;
import app.picker.listener.TimeFormatter;

/**
 * Everything a picker is built from. Type 1 is the options picker, type 2 the time picker; some
 * settings have a field of each picker's own.
 */
public class PickerOptions {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    /**
     * Fixed at construction. BasePickerView picks layoutResTime for TYPE_TIME and layoutRes for
     * any other value.
     */
    public final int type;
    /**
     * Used for every view. When not shown as a dialog and with no decorView set, show casts it to
     * Activity.
     */
    public Context context;
    public PickerCallback callback;
    public DatePickerOptions datePickerOptions;
    public ItemSelectListener itemSelectListener;
    public LabelFormatter labelFormatter;
    public TimeFormatter timeFormatter;
    public View.OnClickListener onClickListener;
    public ViewGroup decorView;

    /**
     * Px the wheels' text moves right.
     */
    public int offset;
    /**
     * The first wheel's starting index. PickerView.set clamps it into the list, so 9 with 4
     * options gives 3.
     */
    public int selectedItem;
    public boolean cyclic;
    /**
     * When false, addWheel passes a null label, so the wheels show none.
     */
    public boolean centerLabel = true;
    /**
     * Labels at the wheels' right edge, outside the items.
     */
    public boolean drawOutside;
    /**
     * Bold text for the options picker's wheels; timeBold does the same for the time picker.
     */
    public boolean bold = true;
    public boolean timeBold = true;
    /**
     * Dialog mode for the options picker; timeDialog does the same for the time picker. When
     * false, the picker is laid over a decor view.
     */
    public boolean dialog;
    public boolean timeDialog;
    /**
     * Governs both a touch outside the dialog and a tap on the dimmed overlay.
     */
    public boolean outsideCancelable = true;
    /**
     * In linked mode these say whether changing wheel 1, 2 or 3 sends the later wheels back to
     * their first item. When false, the later wheels keep their index, clamped to the new list's
     * size.
     */
    public boolean linkage1 = true;
    public boolean linkage2 = true;
    public boolean linkage3 = true;

    public int textSize = 18;
    /**
     * Extra px between a wheel's items.
     */
    public int itemSpacing;
    public int padding;
    public float lineSpacing = 1.6f;
    public int visibleItems = 7;
    /**
     * 0 means a plain vertical LinearLayout. Otherwise the layout is inflated and the bar and
     * wheels are appended to it, so its root must be a ViewGroup.
     */
    public int layoutRes;
    public int layoutResTime;

    public String label1;
    public String label2;
    public String label3;
    public String yearLabel = "年";
    public String monthLabel = "月";
    public String dayLabel = "日";
    public String hourLabel = "时";
    public String minuteLabel = "分";
    public String secondLabel = "秒";

    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    public String labelText;
    public int titleSize = 18;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleColor = Color.BLACK;
    public int titleBgColor = 0xFFF5F5F5;
    public int submitBgColor = Color.TRANSPARENT;
    /**
     * Background of the whole frame; backgroundColor1 to 3 colour each options wheel separately.
     */
    public int backgroundColor = Color.WHITE;
    public int backgroundColor1 = Color.WHITE;
    public int backgroundColor2 = Color.WHITE;
    public int backgroundColor3 = Color.WHITE;
    /**
     * Selected text colour for the options picker; the time picker uses the per-field colours
     * below instead.
     */
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int yearTextColor = 0xFF2A2A2A;
    public int monthTextColor = 0xFF2A2A2A;
    public int dayTextColor = 0xFF2A2A2A;
    public int hourTextColor = 0xFF2A2A2A;
    public int minuteTextColor = 0xFF2A2A2A;
    public int secondTextColor = 0xFF2A2A2A;
    public int labelColor = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /**
     * Replaces dividerColor on the third options wheel only.
     */
    public int dividerColor3 = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public Typeface typeface = Typeface.MONOSPACE;

    /**
     * The time picker's starting time, clamped into the range, with null meaning now. A null
     * rangeStart or rangeEnd becomes 1900-01-01 00:00:00 or 2100-12-31 23:59:59.
     */
    public Calendar date;
    public Calendar rangeStart;
    public Calendar rangeEnd;
    /**
     * Which of year, month, day, hour, minute and second have a wheel.
     */
    public boolean[] types = {true, true, true, false, false, false};

    public PickerOptions(int type) {
        this.type = type;
    }
}
