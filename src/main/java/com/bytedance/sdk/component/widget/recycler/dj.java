package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.view.View;

/**
 * A vertical list's layout manager, under the names its callers use.
 */
public class dj extends RecyclerView.rl {

    public dj(Context context) {
        super(context);
    }

    /** The first visible position. */
    public int n() {
        return findFirstVisibleItemPosition();
    }

    /** The last visible position. */
    public int yx() {
        return findLastVisibleItemPosition();
    }

    /** The view at a position, or null. */
    public View c(int position) {
        return findViewByPosition(position);
    }

    /** How many items the list has. */
    public int rm() {
        return getItemCount();
    }
}
