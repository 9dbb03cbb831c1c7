/*
 * A horizontally scrolling row of TextView tabs kept in step with a ViewPager. Callers set the
 * column count and text size, then call setViewPager, then initView with the names. initView
 * builds tabs sized so maxColumn fit across the screen and marks the pager's current page. A tab
 * tap moves the pager, and the page listener calls mark, which recolours every tab and scrolls the
 * chosen one into view.
 */
package com.priritra.news.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritra.news.R;

import java.util.List;

/**
 * A strip of tab names over a ViewPager, at most maxColumn across (more scroll sideways). A tap on
 * a tab turns the pager to it; a turned page marks its tab.
 */
public class IndicatorTabBar extends HorizontalScrollView {
    /**
     * This is the single child the scroll view holds. It has one TextView per name, in name order,
     * so child index equals page index.
     */
    private LinearLayout tabs;
    private ViewPager viewPager;
    private int maxColumn = 3;
    private int textSize = 36;

    public IndicatorTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than the screen so the scroll view can scroll
        // it.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setMaxColumn(int maxColumn) {
        this.maxColumn = maxColumn;
    }

    /** The tab text size in pixels. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
    }

    public void initView(List<String> names) {
        tabs.removeAllViews();
        // For example, a 1080 px screen with maxColumn 3 gives 360 px tabs for 5 names, a 1800 px
        // row that scrolls. Two names give 540 px tabs. The max(1, ...) keeps an empty name list
        // from dividing by zero.
        int width = getResources().getDisplayMetrics().widthPixels / Math.max(1, Math.min(maxColumn, names.size()));
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // This marks the page the pager is already on, so viewPager must be set before this call.
        mark(viewPager.getCurrentItem());
    }

    private void mark(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            // Every tab gets both its selected state and its colour, so one tab is blue when
            // position matches a tab and none is blue otherwise.
            tab.setTextColor(getResources().getColor(i == position ? R.color.actionsheet_blue : R.color.actionsheet_gray));
        }
        // The guard skips the scroll when the page index has no matching tab, for example when
        // there are fewer names than pages.
        if (position < tabs.getChildCount()) {
            smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
        }
    }
}
