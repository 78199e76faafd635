/*
 * Checks the item counts, lookups and out-of-range defaults of ListAdapter and RangeAdapter.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterTest {

    @Test
    public void listAdapterFollowsItsList() {
        // A mutable list, because the adapter is expected to see the item added after
        // construction.
        List<String> items = new ArrayList<>(Arrays.asList("zh", "en"));
        ListAdapter<String> adapter = new ListAdapter<>(items);
        items.add("ja");
        assertEquals(3, adapter.getItemCount());
        assertEquals("ja", adapter.getItem(2));
        // Indices past either end are expected to give an empty string, not an exception.
        assertEquals("", adapter.getItem(3));
        assertEquals("", adapter.getItem(-1));
        assertEquals(1, adapter.indexOf("en"));
        assertEquals(-1, adapter.indexOf("fr"));
    }

    @Test
    public void rangeAdapterIsInclusive() {
        // Inclusive range 1 to 12, so item i is 1 + i: index 2 gives 3.
        RangeAdapter months = new RangeAdapter(1, 12);
        assertEquals(12, months.getItemCount());
        assertEquals(3, months.getItem(2));
        assertEquals(12, months.getItem(11));
        // One past the end gives 0.
        assertEquals(0, months.getItem(12));
        assertEquals(4, months.indexOf(5));
        // Non-Integer and null lookups are expected to give -1.
        assertEquals(-1, months.indexOf("5"));
        assertEquals(-1, months.indexOf(null));
    }
}
