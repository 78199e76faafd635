/*
 * Backs a list view with a caller's list of ItemBean, one centred TextView row per item. getView
 * reuses the recycled row when it is a TextView and builds a new one otherwise. It then sets text,
 * padding and colour on every call, so a reused row carries nothing over from its earlier item.
 */
package adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordatix.coin.entry.ItemBean;

import java.util.List;

/**
 * A row per ItemBean: its name, the checked one marked and coloured.
 */
public class ItemBeanAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The caller's list itself, with no copy made; getCount and getView read it again on each
     * call.
     */
    private final List<ItemBean> items;

    public ItemBeanAdapter(Activity activity, List<ItemBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place rather than the item in
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        ItemBean item = items.get(position);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 36, 0, 36);
        row.setText(item.isChecked() ? "✓ " + item.getName() : item.getName());
        row.setTextColor(item.isChecked() ? Color.parseColor("#FF4B8DF7") : Color.parseColor("#333333"));
        return row;
    }
}
