/*
 * Creates tab views for WalkrTabLayout from a layout id and fills an optional icon and title from
 * the pager's TabPagerAdapter. Each new tab starts with effect level 0.7. While a page scrolls,
 * the outgoing and incoming tabs are set between 0.7 and 1 according to the scroll offset.
 */
package com.caldazo.mouse.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.mouse.AppResources;
import com.caldazo.walkr.util.ViewEffect;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrTabLayout;

public class TabViewProvider implements WalkrTabLayout.TabAdapter {

    private int layoutId;
    private ViewPager viewPager;

    public TabViewProvider(ViewPager viewPager, int layoutId) {
        this.viewPager = viewPager;
        this.layoutId = layoutId;
    }

    @Override
    public View createTabView(int position, ViewGroup container) {
        View tabView = ViewUtils.inflate(container, layoutId);
        ViewEffect.apply(tabView, 0.7f);

        // The pager's adapter must be a TabPagerAdapter, or this cast fails.
        TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
        // Icon and title views are optional in the tab layout, and each is filled only if it
        // exists.
        if (tabView.findViewById(AppResources.ViewIds.tab_icon) != null) {
            ((ImageView) tabView.findViewById(AppResources.ViewIds.tab_icon)).setImageResource(adapter.getTabIcon(position));
        }
        if (tabView.findViewById(AppResources.ViewIds.tab_title) != null) {
            ((TextView) tabView.findViewById(AppResources.ViewIds.tab_title)).setText(adapter.getPageTitle(position));
        }
        return tabView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, ViewGroup container) {
        TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
        float f;
        if (position < adapter.getCount()) {
            // The current tab gets 1 minus the offset, floored at 0.7. An offset of 0.2 gives 0.8,
            // and an offset of 0.5 gives 0.7.
            f = 1 - positionOffset > 0.7f ? 1 - positionOffset : 0.7f;
            ViewEffect.apply(container.getChildAt(position), f);
        }
        if (position + 1 < adapter.getCount()) {
            // The next tab gets the offset floored at 0.7. An offset of 0.9 gives 0.9 and 0.4
            // gives 0.7, so at most one of the two tabs is above 0.7 at any time.
            f = positionOffset > 0.7f ? positionOffset : 0.7f;
            ViewEffect.apply(container.getChildAt(position + 1), f);
        }
    }
}
