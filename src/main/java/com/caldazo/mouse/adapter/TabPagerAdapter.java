/*
 * Fragment pager adapter extended with a tab icon resource for each position, which
 * TabViewProvider reads.
 */
package com.caldazo.mouse.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract int getTabIcon(int position);
}
