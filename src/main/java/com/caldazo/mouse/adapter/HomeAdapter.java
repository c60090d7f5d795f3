/*
 * Pager adapter for the home tabs. HomeTabs fixes the order, count, titles and icons, and getItem
 * creates InboxFragment for INBOX and StarFragment for CLOUD. Every method indexes
 * HomeTabs.values() by position, so a position must lie between 0 and the tab count minus one.
 */
package com.caldazo.mouse.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.fragment.InboxFragment;
import com.caldazo.mouse.fragment.ListFragment;
import com.caldazo.mouse.fragment.StarFragment;

public class HomeAdapter extends TabPagerAdapter {

    public HomeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ListFragment fragment = null;
        HomeTabs tab = HomeTabs.values()[position];
        switch (tab) {
            case INBOX:
                fragment = new InboxFragment();
                break;
            case CLOUD:
                fragment = new StarFragment();
                break;
            // Both declared tabs are handled above; any other tab would return a null fragment.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return HomeTabs.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        HomeTabs tab = HomeTabs.values()[position];
        return tab.getName();
    }

    @Override
    public int getTabIcon(int position) {
        int resId = 0;
        HomeTabs tab = HomeTabs.values()[position];
        switch (tab) {
            case INBOX:
                resId = AppResources.DrawableRes.tab_inbox;
                break;
            case CLOUD:
                resId = AppResources.DrawableRes.tab_cloud;
                break;
            // Any tab not matched above falls back to the inbox icon.
            default:
                resId = AppResources.DrawableRes.tab_inbox;
                break;
        }
        return resId;
    }

    public enum HomeTabs {
        /**
         * Titles are read from string resources when the enum class is first loaded, which
         * requires MouseApplication's instance to be set. The resolved strings are then kept for
         * the life of the process.
         */
        INBOX(MouseApplication.getInstance().getString(AppResources.StringRes.tab_inbox)),
        CLOUD(MouseApplication.getInstance().getString(AppResources.StringRes.tab_star));
        private String name;

        HomeTabs(String n) {
            name = n;
        }

        public String getName() {
            return name;
        }
    }
}
