/*
 * Collects the non-empty text of every visible TextView in a view tree by a depth-first walk that
 * takes a parent before its children, so the list follows layout order. A view that is not VISIBLE
 * hides its whole subtree.
 */
package com.tordatix.coin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows: the text of every visible TextView, in layout order.
 */
public final class ScreenText {

    public static List<String> of(Activity activity) {
        // Starts from the decor view, so everything in the window is searched, not just the
        // content view.
        return of(activity.getWindow().getDecorView());
    }

    public static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button and EditText extend TextView, so their text counts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
