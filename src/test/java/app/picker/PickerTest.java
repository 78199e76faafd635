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

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<WheelView> wheels(View root) {
        return ScreenViews.all(root).stream().filter(v -> v instanceof WheelView).map(v -> (WheelView) v).collect(Collectors.toList());
    }

    private static void tap(View root, String text) {
        ScreenViews.all(root).stream().filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))
                .findFirst().get().performClick();
    }

    @Test
    public void linkedOptionsFollowTheFirstWheelAndReachTheCallback() {
        int[] chosen = new int[3];
        PickerView<String> picker = new PickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).setLabels("省", "市", null).setTitleText("选择城市").build();
        picker.setPicker(Arrays.asList("广东", "浙江"),
                Arrays.asList(Arrays.asList("广州", "深圳", "珠海"), Arrays.asList("杭州", "宁波")), null);
        picker.show();
        View decor = activity.getWindow().getDecorView();
        assertTrue(picker.isShowing());
        List<WheelView> wheels = wheels(decor);
        assertEquals(2, wheels.size());
        assertEquals(3, wheels.get(1).getAdapter().getItemCount());

        wheels.get(1).scrollBy(2);
        wheels.get(0).scrollBy(1);
        // the second wheel now offers the second province's cities, from the first
        assertEquals(2, wheels.get(1).getAdapter().getItemCount());
        assertEquals("杭州", wheels.get(1).getAdapter().getItem(wheels.get(1).getCurrentItem()));
        wheels.get(1).scrollBy(5);
        assertEquals(1, wheels.get(1).getCurrentItem());

        tap(decor, "确定");
        assertEquals(1, chosen[0]);
        assertEquals(1, chosen[1]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void independentWheelsInADialogAndCancel() {
        List<String> events = new ArrayList<>();
        PickerView<Integer> picker = new PickerBuilder(activity, (o1, o2, o3, v) -> events.add(o1 + "," + o2 + "," + o3))
                .setDialog(true).setCyclic(true).setItemSelectListener(1, (wheel, index) -> events.add("wheel " + wheel + ":" + index))
                .setOnClickListener(v -> events.add("cancel")).build();
        picker.setNPicker(Arrays.asList(1, 2, 3), Arrays.asList(4, 5), Arrays.asList(6, 7));
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<WheelView> wheels = wheels(root);
        assertEquals(3, wheels.size());
        assertEquals(1, wheels.get(0).getCurrentItem());
        wheels.get(0).scrollBy(2);
        assertEquals(0, wheels.get(0).getCurrentItem());
        wheels.get(2).scrollBy(1);
        tap(root, "确定");
        assertEquals(Arrays.asList("wheel 0:0", "wheel 2:1", "0,0,1"), events);

        picker.show();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals("cancel", events.get(3));
        assertEquals(4, events.size());
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar;
    }

    @Test
    public void timeStaysWithinItsRangeAndMonth() {
        Date[] chosen = new Date[1];
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setRangeDates(day(2023, 11, 15), day(2024, 3, 10)).setDate(day(2024, 1, 31))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        picker.show();
        View decor = activity.getWindow().getDecorView();
        List<WheelView> wheels = wheels(decor);
        assertEquals(3, wheels.size());
        assertEquals(2, wheels.get(0).getAdapter().getItemCount());
        // 2024 ends the range in March: three months
        assertEquals(3, wheels.get(1).getAdapter().getItemCount());
        wheels.get(1).scrollBy(1);
        // February 2024 has 29 days: the 31st becomes the 29th
        assertEquals(29, wheels.get(2).getAdapter().getItemCount());
        assertEquals(29, wheels.get(2).getAdapter().getItem(wheels.get(2).getCurrentItem()));
        wheels.get(1).scrollBy(1);
        // March 2024 ends the range on the 10th
        assertEquals(10, wheels.get(2).getAdapter().getItemCount());
        wheels.get(0).scrollBy(-1);
        // 2023 starts in November: the month is clamped to it, the day to its 15th onwards
        assertEquals(11, wheels.get(1).getAdapter().getItem(0));
        assertEquals(15, wheels.get(2).getAdapter().getItem(0));
        tap(decor, "确定");
        assertEquals(day(2023, 11, 15).getTime(), chosen[0]);
    }
}
