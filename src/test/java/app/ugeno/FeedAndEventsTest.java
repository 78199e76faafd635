/*
 * Covers two things: a RecyclerComponent and the action chain a ComponentRenderer runs on a tap.
 * The component is rendered from a template whose recycler section holds the row layout, and is
 * fed CardItems whose JSON supplies ${p} and ${t}. The feed test lays the RecyclerView out at a
 * fixed 480 by 800, records shown and hidden callbacks and bound positions, appends an item, then
 * drives ItemVisibilityTracker through a scroll. The events test routes the renderer's delegate,
 * widget listener, name listener and render listener into one list so their firing order can be
 * asserted.
 */
package app.ugeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.feed.adapter.CardItem;
import app.feed.adapter.ItemListener;
import app.feed.adapter.ItemVisibilityTracker;
import app.feed.adapter.RecyclerComponent;
import app.ugeno.model.ComponentRenderer;
import app.ugeno.model.UGenEvent;
import app.ugeno.model.UGenListener;

/**
 * The feed (a recycler of item templates) with its exposure reports, and template events.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAndEventsTest extends TemplateSetup {

    @Test
    public void feedRowsBindTheirItemsAndReportExposure() throws Exception {
        // Rows come from the recycler templates, and each CardItem names its template by the hash
        // of the id row. Every row is 150 units high.
        String template = "{\"main\":{\"name\":\"RecyclerLayout\",\"props\":{\"layoutType\":\"list\",\"width\":\"match\",\"height\":\"match\"}},"
                + "\"recycler\":[{\"name\":\"FrameLayout\",\"id\":\"row\",\"props\":{\"width\":\"match\",\"height\":\"150\"},"
                + "\"children\":[{\"name\":\"ProgressBar\",\"props\":{\"progress\":\"${p}\",\"text\":\"${t}\"}}]}]}";
        RecyclerComponent feed = (RecyclerComponent) render(template, "{}");
        List<CardItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Item i binds p = 10 × i and the text 第i条, so the row at position 2 shows progress
            // 20.
            items.add(new CardItem(new JSONObject().put("p", i * 10).put("t", "第" + i + "条"), "row".hashCode()));
        }
        List<String> shown = new ArrayList<>();
        List<Integer> exposed = new ArrayList<>();
        feed.setItems(items);
        // Both callbacks record the text of the row's progress bar, so each entry names the item
        // it concerns.
        feed.setItemHolderFactory(new ItemListener() {
            @Override
            public void onItemShown(UGenWidget<View> view) {
                shown.add("shown " + ((UGProgressBar) ((ViewGroup) view.rl()).getChildAt(0)).getText());
            }

            @Override
            public void onItemHidden(UGenWidget<View> view) {
                shown.add("hidden " + ((UGProgressBar) ((ViewGroup) view.rl()).getChildAt(0)).getText());
            }
        });
        // Only onItemBound records anything, keeping each bound position; the scroll callbacks are
        // left empty.
        feed.setListener(new RecyclerComponent.RecyclerEventListener() {
            @Override
            public void onItemScrolled(RecyclerView recyclerView, int state) {
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onItemRangeInserted(int scrollX, int scrollY) {
            }

            @Override
            public void onItemBound(int position, View exposableView, CardItem item) {
                exposed.add(position);
            }
        });
        // Items and listeners are in place before im(). The list is then attached, measured at
        // exactly 480 by 800 and laid out, and the looper is idled so posted work has run before
        // rows are read.
        feed.im();
        activity.setContentView(feed.rl());
        RecyclerView list = (RecyclerView) feed.rl();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();

        ViewGroup first = (ViewGroup) list.getChildAt(0);
        UGProgressBar bar = (UGProgressBar) first.getChildAt(0);
        assertEquals("第0条", bar.getText());
        assertEquals(0f, bar.getProgress(), 0.001);
        assertEquals(20f, ((UGProgressBar) ((ViewGroup) list.getChildAt(2)).getChildAt(0)).getProgress(), 0.001);
        // the first row's first bind reports it shown
        assertEquals("shown 第0条", shown.get(0));
        // Positions 0 and 1 must both be bound; the list itself serves as the failure message.
        assertTrue(exposed.toString(), exposed.contains(0) && exposed.contains(1));

        // One appended item raises the adapter count from 10 to 11.
        feed.appendItems(java.util.Collections.singletonList(new CardItem(new JSONObject().put("p", 100).put("t", "新"), "row".hashCode())));
        assertEquals(11, list.getAdapter().getItemCount());

        // tracking the first row visible enough, the row scrolled away is told it is hidden
        ItemVisibilityTracker firstVisible = new ItemVisibilityTracker();
        // The tracker starts from DEFAULT_STATE, and before any scroll it finds row 0.
        firstVisible.position = ItemVisibilityTracker.DEFAULT_STATE;
        assertEquals(0, firstVisible.findCenterItem(list));
        list.scrollBy(0, 300);
        list.layout(0, 0, 480, 800);
        // shown is cleared after the scroll and layout, so it holds only what the next
        // findCenterItem reports.
        shown.clear();
        assertEquals(2, firstVisible.findCenterItem(list));
        // The hidden report for the old row comes before the shown report for the new one.
        assertEquals("[hidden 第0条, shown 第2条]", shown.toString());

        // with no layout type the rows are still laid out, as a list
        RecyclerComponent plain = (RecyclerComponent) render(template.replace("\"layoutType\":\"list\",", ""), "{}");
        plain.setItems(items);
        plain.im();
        RecyclerView plainList = (RecyclerView) plain.rl();
        plainList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        plainList.layout(0, 0, 480, 800);
        assertTrue(plainList.getChildCount() > 0);
    }

    @Test
    public void tapEventsRunTheirActions() throws Exception {
        List<String> heard = new ArrayList<>();
        // Built directly rather than through render, so its hooks can be set before rendering.
        ComponentRenderer renderer = new ComponentRenderer(activity);
        renderer.setDelegate((widget, action, callback) -> heard.add("handled " + action + " from " + widget.ka()));
        renderer.setWidgetEventListener(widget -> heard.add("event on " + widget.ka()));
        renderer.addNameListener(name -> heard.add("name " + name));
        // Only onPreRender, onEvent and onRendered record anything.
        renderer.renderListener = new UGenListener() {
            public void onPreRender() {
                heard.add("pre-render");
            }

            public void onEvent(UGenEvent event) {
                heard.add("event type " + event.getEventType());
            }

            public void onVisibilityChanged(boolean visible) {
            }

            public void onBind() {
            }

            public void onRendered() {
                heard.add("rendered");
            }

            public void onAttach() {
            }

            public void onRefresh() {
            }

            public void onFinish() {
            }

            public void onDetach() {
            }

            public void onNotify() {
            }

            public void onRelease() {
            }

            public void onReload() {
            }
        };
        // The top-level events map turns the data action like into app.like. The tap runs three
        // actions: a data action, a name action, and an id action that sets the bar's progress to
        // 90 and its text to done.
        UGenWidget root = renderer.renderWithData(new JSONObject("{\"events\":{\"like\":\"app.like\"},"
                + "\"main\":{\"name\":\"FrameLayout\",\"props\":{},\"events\":{\"onTap\":["
                + "{\"type\":\"data\",\"action\":\"like\"},"
                + "{\"type\":\"name\",\"params\":{\"name\":\"liked\"}},"
                + "{\"type\":\"id\",\"params\":{\"id\":\"bar\",\"progress\":\"90\",\"text\":\"done\"}}]},"
                + "\"children\":[{\"name\":\"ProgressBar\",\"id\":\"bar\",\"props\":{\"progress\":\"${p}\"}}]}}"),
                new JSONObject("{\"p\":20}"), null);
        UGProgressBar bar = (UGProgressBar) ((ViewGroup) root.rl()).getChildAt(0);
        assertEquals(20f, bar.getProgress(), 0.001);
        root.rl().performClick();
        assertEquals(90f, bar.getProgress(), 0.001);
        assertEquals("done", bar.getText());
        // The rendering hooks come first. On the tap the order is: the delegate with the mapped
        // action, the name listener, the widget listener, and finally onEvent with type 1.
        assertEquals(java.util.Arrays.asList("pre-render", "rendered", "handled app.like from FrameLayout", "name liked", "event on FrameLayout", "event type 1"), heard);

        // New data rebinds ${p} to 55, and the last event reported has type 0.
        renderer.update(new JSONObject("{\"p\":55}"));
        assertEquals(55f, bar.getProgress(), 0.001);
        assertEquals("event type 0", heard.get(heard.size() - 1));
    }
}
