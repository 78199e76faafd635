/*
 * Exercises the options and time pickers inside a Robolectric activity. Each test finds WheelView
 * instances by walking the view tree, turns them with scrollBy, taps buttons by their text and
 * checks the callbacks. Linked options rebuild the second wheel from the first; independent
 * three-wheel pickers report selections and honour cyclic wheels and cancel. Look options are
 * checked by drawing a wheel onto a recording Canvas and comparing text positions, colours and
 * divider ends against a default picker. The time picker follows month and day clamping across a
 * date range and a leap February.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.tordatix.coin.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.picker.view.PickerView;
import app.picker.view.TimePickerView;

/**
 * The options and time pickers: built, shown, turned, submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * JUnit creates a new instance per test, so each test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The tests index wheels by position, relying on the order ScreenViews.all returns them in.
     */
    private static List<WheelView> wheels(View root) {
        return ScreenViews.all(root).stream().filter(v -> v instanceof WheelView).map(v -> (WheelView) v).collect(Collectors.toList());
    }

    /**
     * Clicks the first TextView whose text matches exactly; get() throws NoSuchElementException
     * when none match.
     */
    private static void tap(View root, String text) {
        ScreenViews.all(root).stream().filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))
                .findFirst().get().performClick();
    }

    @Test
    public void linkedOptionsFollowTheFirstWheelAndReachTheCallback() {
        // An array, so the callback lambda can write the chosen indices.
        int[] chosen = new int[3];
        PickerView<String> picker = new PickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).setLabels("省", "市", null).setTitleText("选择城市").build();
        // Two levels of data and a null third level are expected to give two wheels.
        picker.setPicker(Arrays.asList("广东", "浙江"),
                Arrays.asList(Arrays.asList("广州", "深圳", "珠海"), Arrays.asList("杭州", "宁波")), null);
        picker.show();
        View decor = activity.getWindow().getDecorView();
        assertTrue(picker.isShowing());
        List<WheelView> wheels = wheels(decor);
        assertEquals(2, wheels.size());
        // The first province, 广东, starts selected, with three cities.
        assertEquals(3, wheels.get(1).getAdapter().getItemCount());

        // The city wheel is moved off index 0 first, so the reset after the province change is
        // visible.
        wheels.get(1).scrollBy(2);
        wheels.get(0).scrollBy(1);
        // the second wheel now offers the second province's cities, from the first
        assertEquals(2, wheels.get(1).getAdapter().getItemCount());
        // 杭州 is index 0 of the new list, even though the city wheel had been at index 2.
        assertEquals("杭州", wheels.get(1).getAdapter().getItem(wheels.get(1).getCurrentItem()));
        wheels.get(1).scrollBy(5);
        // A non-cyclic two-item wheel scrolled by 5 is expected to stop at its last index.
        assertEquals(1, wheels.get(1).getCurrentItem());

        // 确定 is the confirm button; only the first two indices are checked, because there is no
        // third wheel.
        tap(decor, "确定");
        assertEquals(1, chosen[0]);
        assertEquals(1, chosen[1]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void independentWheelsInADialogAndCancel() {
        List<String> events = new ArrayList<>();
        // Dialog mode, cyclic wheels, a selection listener and a cancel listener; each call
        // appends to events so the order can be checked.
        PickerView<Integer> picker = new PickerBuilder(activity, (o1, o2, o3, v) -> events.add(o1 + "," + o2 + "," + o3))
                .setDialog(true).setCyclic(true).setItemSelectListener(1, (wheel, index) -> events.add("wheel " + wheel + ":" + index))
                .setOnClickListener(v -> events.add("cancel")).build();
        picker.setNPicker(Arrays.asList(1, 2, 3), Arrays.asList(4, 5), Arrays.asList(6, 7));
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<WheelView> wheels = wheels(root);
        assertEquals(3, wheels.size());
        // The first wheel is expected to start at index 1, not 0.
        assertEquals(1, wheels.get(0).getCurrentItem());
        wheels.get(0).scrollBy(2);
        // Cyclic wrap: (1 + 2) mod 3 items = 0.
        assertEquals(0, wheels.get(0).getCurrentItem());
        wheels.get(2).scrollBy(1);
        tap(root, "确定");
        // Selections are reported per wheel as they happen, then the submit reports all three
        // indices; the untouched middle wheel gives 0.
        assertEquals(Arrays.asList("wheel 0:0", "wheel 2:1", "0,0,1"), events);

        // Showing again opens a new dialog, so the latest one is fetched for the cancel tap.
        picker.show();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals("cancel", events.get(3));
        // 取消 is the cancel button: it adds one event and no submit entry.
        assertEquals(4, events.size());
    }

    /**
     * What a wheel draws: text with its x and colour, lines with their ends, circles.
     */
    private static List<String> drawn(WheelView wheel) {
        List<String> drawn = new ArrayList<>();
        // Width exactly 400; a height spec of 0 is UNSPECIFIED mode, so the wheel picks its own
        // height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
        wheel.layout(0, 0, 400, wheel.getMeasuredHeight());
        // Only drawText, drawLine and drawCircle are recorded; all other drawing is ignored.
        wheel.draw(new android.graphics.Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                // Integer.toHexString prints opaque colours as eight lowercase digits; for
                // example, 0xFF2A2A2A gives ff2a2a2a.
                drawn.add(text + "@" + Math.round(x) + " " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawLine(float x1, float y1, float x2, float y2, android.graphics.Paint paint) {
                drawn.add("line " + Math.round(x1) + "-" + Math.round(x2) + " " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawCircle(float x, float y, float radius, android.graphics.Paint paint) {
                drawn.add("circle @" + Math.round(x));
            }
        });
        return drawn;
    }

    @Test
    public void theLookOptionsReachTheWheels() {
        // A default picker with one label serves as the reference for the look checks below.
        PickerView<String> plain = new PickerBuilder(activity, (o1, o2, o3, v) -> { }).setLabels("省", null, null).build();
        plain.setPicker(Arrays.asList("广东"), null, null);
        WheelView reference = wheels(plainRoot(plain)).get(0);
        List<String> before = drawn(reference);
        // Default look: the item text is centred at x 200 of 400, and the divider spans the full
        // width.
        assertTrue(before.toString(), before.contains("广东@200 ff2a2a2a") && before.contains("line 0-400 ffd5d5d5"));

        PickerView<String> picker = new PickerBuilder(activity, (o1, o2, o3, v) -> { })
                .setLabels("省", null, null).setOffset(30).setItemSpacing(10).setLabelColor(0xFFFF0000).setDrawOutside(true)
                .setDividerType(WheelView.DividerType.WRAP).setDividerColors(0xFF2A2A2A, 0xFFA8A8A8, 0xFF00FF00)
                .setBackgroundColors(0xFF111111, 0xFF222222, 0xFF333333)
                .setLayoutRes(android.R.layout.activity_list_item).build();
        // Three wheels, so the third background colour and the third divider colour each have a
        // wheel to show on.
        picker.setNPicker(Arrays.asList("广东"), Arrays.asList("广州"), Arrays.asList("天河"));
        View root = plainRoot(picker);
        // the picker's own layout holds its views, then bar and wheels
        assertTrue(root.findViewById(android.R.id.icon) != null);
        List<WheelView> wheels = wheels(root);
        assertEquals(0xFF333333, ((android.graphics.drawable.ColorDrawable) wheels.get(2).getBackground()).getColor());
        List<String> first = drawn(wheels.get(0));
        // The spacing option should make the wheel taller than the reference by a fixed amount.
        assertEquals(reference.getMeasuredHeight() + 7 * 10, wheels.get(0).getMeasuredHeight());
        // The offset of 30 moves the centred item from x 200 to 230.
        assertTrue(first.toString(), first.contains("广东@230 ff2a2a2a"));
        // the label at the right edge in its colour, the dividers as wide as the item
        assertTrue(first.toString(), first.stream().anyMatch(d -> d.matches("省@3\\d\\d ffff0000")));
        // With WRAP, at least one divider should span less than the full 0 to 400.
        assertTrue(first.toString(), first.stream().anyMatch(d -> d.startsWith("line ") && !d.startsWith("line 0-400")));
        // The third wheel draws its dividers in the third divider colour, 00ff00.
        assertTrue(drawn(wheels.get(2)).stream().anyMatch(d -> d.startsWith("line ") && d.endsWith(" ff00ff00")));

        TimePickerView time = new TimePickerBuilder(activity, (date, v) -> { }).setDividerType(WheelView.DividerType.CIRCLE).build();
        time.show();
        // The CIRCLE divider type draws a circle centred at x 200.
        assertTrue(drawn(wheels(activity.getWindow().getDecorView()).get(0)).contains("circle @200"));
    }

    /**
     * The picker's frame, shown in the activity.
     */
    private View plainRoot(PickerView<?> picker) {
        // Shows the picker, finds its frame and dismisses it; the returned view is then measured
        // and drawn on its own.
        picker.show();
        // the frame holds the row of wheels
        View root = (View) wheels(activity.getWindow().getDecorView()).get(0).getParent().getParent();
        picker.dismiss();
        return root;
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so these dates are exactly midnight and can be compared
        // with the picker's result.
        calendar.clear();
        // Months are passed 1-based and converted to Calendar's 0-based months.
        calendar.set(year, month - 1, dayOfMonth);
        return calendar;
    }

    @Test
    public void timeStaysWithinItsRangeAndMonth() {
        Date[] chosen = new Date[1];
        // Range from 15 Nov 2023 to 10 Mar 2024, starting on 31 Jan 2024, with only the year,
        // month and day wheels shown.
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setRangeDates(day(2023, 11, 15), day(2024, 3, 10)).setDate(day(2024, 1, 31))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择日期").setLabelText("日期").setSubmitBgColor(0xFFFF0000).build();
        picker.show();
        View decor = activity.getWindow().getDecorView();
        // the title keeps its text; the submit button, not the bar, takes its colour
        TextView submit = (TextView) ScreenViews.all(decor).stream().filter(v -> v instanceof TextView
                && "确定".equals(((TextView) v).getText().toString())).findFirst().get();
        assertEquals(0xFFFF0000, ((android.graphics.drawable.ColorDrawable) submit.getBackground()).getColor());
        assertEquals(0xFFF5F5F5, ((android.graphics.drawable.ColorDrawable) ((View) submit.getParent()).getBackground()).getColor());
        assertTrue(ScreenViews.all(decor).stream().anyMatch(v -> v instanceof TextView && "选择日期".equals(((TextView) v).getText().toString())));
        List<WheelView> wheels = wheels(decor);
        assertEquals(3, wheels.size());
        // Two years in range: 2023 and 2024.
        assertEquals(2, wheels.get(0).getAdapter().getItemCount());
        // 2024 ends the range in March: three months
        assertEquals(3, wheels.get(1).getAdapter().getItemCount());
        wheels.get(1).scrollBy(1);
        // February 2024 has 29 days: the 31st becomes the 29th
        assertEquals(29, wheels.get(2).getAdapter().getItemCount());
        // 2024 is a leap year, so the clamped day is 29.
        assertEquals(29, wheels.get(2).getAdapter().getItem(wheels.get(2).getCurrentItem()));
        wheels.get(1).scrollBy(1);
        // March 2024 ends the range on the 10th
        assertEquals(10, wheels.get(2).getAdapter().getItemCount());
        wheels.get(0).scrollBy(-1);
        // 2023 starts in November: the month is clamped to it, the day to its 15th onwards
        assertEquals(11, wheels.get(1).getAdapter().getItem(0));
        // The first day offered in November 2023 is the 15th.
        assertEquals(15, wheels.get(2).getAdapter().getItem(0));
        tap(decor, "确定");
        // Following the clamps, the day went 31, then 29, then at most 10 in March, and then up to
        // the 15 November start.
        assertEquals(day(2023, 11, 15).getTime(), chosen[0]);
    }
}
