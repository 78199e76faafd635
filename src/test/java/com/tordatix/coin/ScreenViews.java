/*
 * Flattens a view tree in pre-order: the view itself, then each child's subtree in child order.
 * Unlike ScreenText, it keeps views of any visibility.
 */
package com.tordatix.coin;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view under a view, itself first.
 */
public final class ScreenViews {

    public static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
