// Stand-in for EasyNavigationBar (not served here), written from its caller MainAct: a screen of
// fragments with a bottom bar of tabs (title, normal and selected icon and colour); a tap shows
// that tab's fragment through the given FragmentManager and is reported to the listener first.
// The builder members keep the names MainAct calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /**
     * Tab taps; returning true keeps the bar from switching.
     */
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private final FrameLayout content;
    private final LinearLayout bar;
    private final List<View> tabs = new ArrayList<>();
    private String[] titles = new String[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int[] selectIcons = new int[0];
    private int[] normalIcons = new int[0];
    private float iconSizeDp = 24;
    private int selectTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private OnTabClickListener listener;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Tab titles. */
    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    /** The fragment of each tab. */
    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icons of the selected tab. */
    public EasyNavigationBar selectIconItems(int[] icons) {
        this.selectIcons = icons;
        return this;
    }

    /** Icons of the other tabs. */
    public EasyNavigationBar normalIconItems(int[] icons) {
        this.normalIcons = icons;
        return this;
    }

    /** Whether switching scrolls; tabs switch at once here. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    /** Message badge's left offset. */
    public EasyNavigationBar msgPointLeft(int offset) {
        return this;
    }

    /** Message badge's top offset. */
    public EasyNavigationBar msgPointTop(int offset) {
        return this;
    }

    /** Message badge's text size. */
    public EasyNavigationBar msgPointTextSize(int size) {
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(float size) {
        this.iconSizeDp = size;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** The bar's background colour. */
    public EasyNavigationBar navigationBackground(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    /** Message badge's colour. */
    public EasyNavigationBar setMsgPointColor(int color) {
        return this;
    }

    /** Height of the line above the bar; 0 draws none. */
    public EasyNavigationBar lineHeight(int height) {
        return this;
    }

    /** Selected tab's text colour. */
    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    /** Other tabs' text colour. */
    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    /**
     * Builds the tabs, adds every fragment and shows the first.
     */
    public EasyNavigationBar build() {
        bar.removeAllViews();
        tabs.clear();
        int iconPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, getResources().getDisplayMetrics());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 12, 0, 12);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconPx, iconPx));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            // as wide as its text, so the tab centres it under the icon
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(v -> select(v, position));
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            transaction.add(content.getId(), fragments.get(i));
        }
        transaction.commitNow();
        show(0);
        return this;
    }

    private void select(View view, int position) {
        if (position == current) {
            if (listener != null) {
                listener.onTabReSelectEvent(view, position);
            }
            return;
        }
        if (listener != null && listener.onTabSelectEvent(view, position)) {
            return;
        }
        show(position);
    }

    private void show(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNow();
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            boolean selected = i == position;
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? selectIcons[i] : normalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }
}
