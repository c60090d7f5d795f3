/*
 * Builds the home screen. It inflates the layout, adds a menu toolbar, and wires a ViewPager of
 * home tabs to a custom tab layout. It also binds menu presenters to a model of type TYPE_NONE.
 * The tab layout reads icons and titles through the pager's adapter, so the adapter must be set
 * before setTabAdapter and setViewPager. The settings button stacks a SettingFragment on top of
 * the activity's content.
 */
package com.caldazo.mickey;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.mouse.adapter.HomeAdapter;
import com.caldazo.mouse.adapter.TabViewProvider;
import com.caldazo.mouse.fragment.BaseFragment;
import com.caldazo.mouse.fragment.SettingFragment;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.AboutPresenter;
import com.caldazo.mouse.presenter.MenuPresenter;
import com.caldazo.walkr.presenter.PresenterManager;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrTabLayout;

public class HomeFragment extends BaseFragment {

    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflate(container, R.layout.fragment_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup toolbarContainer = addToolbarView(R.layout.menu_home);
        WalkrTabLayout walkrTabLayout = (WalkrTabLayout) view.findViewById(R.id.marvel_tab);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new HomeAdapter(getChildFragmentManager()));
        // The offscreen limit equals the tab count, two for INBOX and CLOUD, so both tab fragments
        // stay alive while the user switches pages.
        viewPager.setOffscreenPageLimit(HomeAdapter.HomeTabs.values().length);
        // TabViewProvider casts the pager's adapter to TabPagerAdapter, which HomeAdapter extends,
        // so the adapter set above must already be in place.
        walkrTabLayout.setTabAdapter(new TabViewProvider(viewPager, R.layout.tab_view));
        walkrTabLayout.setViewPager(viewPager);

        // Setup menu.
        Model model = new Model(Model.Type.TYPE_NONE, getActivity());
        // MenuPresenter is added for the whole toolbar and AboutPresenter for the logo view id,
        // and then both are bound to the same model.
        new PresenterManager(toolbarContainer)
                .add(new MenuPresenter())
                .add(R.id.menu_logo, new AboutPresenter())
                .bind(model);
        toolbarContainer.findViewById(R.id.menu_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment settingFragment = new SettingFragment();
                // The upgrade section of the settings screen is hidden before the fragment is
                // shown.
                settingFragment.hideView(SettingFragment.upgradeContainerId);
                // The fragment is added over the root content rather than replacing it, and it
                // goes on the back stack. When the stored menu state is NORMAL, Back pops the
                // settings screen and returns to the home fragment underneath.
                getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, settingFragment).addToBackStack("SettingFragment").commit();
            }
        });
    }
}
