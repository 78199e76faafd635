/*
 * Pairs one feed entry's JSON data with an integer view type; the adapter reads the type to choose
 * a template and passes the JSON to binding.
 */
package app.feed.adapter;

import org.json.JSONObject;

public class CardItem {
    public JSONObject data;
    public int type;

    public CardItem() {
    }

    public CardItem(JSONObject data, int type) {
        this.data = data;
        this.type = type;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
