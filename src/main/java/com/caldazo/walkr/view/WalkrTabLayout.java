package com.caldazo.walkr.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of equally wide tabs, one per page of a ViewPager. Set the tab adapter before the pager.
 */
public class WalkrTabLayout extends LinearLayout {

    private TabAdapter tabAdapter;

    public WalkrTabLayout(Context context) {
        this(context, null);
    }

    public WalkrTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabAdapter(TabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    /**
     * Builds a tab for each page; tapping a tab shows its page, and page scrolls are passed on to
     * the tab adapter so it can redraw the tabs.
     */
    public void setViewPager(final ViewPager viewPager) {
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tabView = tabAdapter.createTabView(position, this);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabAdapter.onPageScrolled(position, positionOffset, WalkrTabLayout.this);
            }
        });
        // Marks the current tab before any scroll happens.
        tabAdapter.onPageScrolled(viewPager.getCurrentItem(), 0, this);
    }

    public interface TabAdapter {

        /**
         * Returns a new, unattached tab view; the layout adds it.
         */
        View createTabView(int position, ViewGroup container);

        /**
         * container is the layout holding the tabs, in page order.
         */
        void onPageScrolled(int position, float positionOffset, ViewGroup container);
    }
}
