/*
 * Settings screen that inflates its layout, adds a back menu to the toolbar and binds back, theme,
 * settings, recording, notification and about presenters to it. hideView hides views by id either
 * before or after the view exists. Ids passed before onCreateView are queued and applied once the
 * presenters are bound in onViewCreated, and later ids are hidden at once.
 */
package com.caldazo.mouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.AboutPresenter;
import com.caldazo.mouse.presenter.BackPresenter;
import com.caldazo.mouse.presenter.NotifySettingsPresenter;
import com.caldazo.mouse.presenter.RecordSettingsPresenter;
import com.caldazo.mouse.presenter.SettingsPresenter;
import com.caldazo.mouse.presenter.ThemePresenter;
import com.caldazo.walkr.presenter.PresenterManager;
import com.caldazo.walkr.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment {

    public static int upgradeContainerId = AppResources.ViewIds.setting_upgrade_container;

    private View rootView;
    /**
     * Ids queued by hideView while rootView is null. The list is never cleared, so the ids are
     * applied again whenever the view is recreated.
     */
    private List<Integer> hiddenViewIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ViewUtils.inflate(container, AppResources.LayoutRes.fragment_setting);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addToolbarView(AppResources.LayoutRes.menu_back);

        new PresenterManager((ViewGroup) view)
                .add(new BackPresenter())
                .add(new ThemePresenter())
                .add(new SettingsPresenter())
                .add(new RecordSettingsPresenter())
                .add(new NotifySettingsPresenter())
                .add(AppResources.ViewIds.setting_contact, new AboutPresenter())
                .bind(new Model(Model.Type.TYPE_NONE, getActivity()));
        // Runs after bind, so these views stay hidden even if a presenter sets their visibility
        // while binding.
        for (int id: hiddenViewIds) {
            View v = rootView.findViewById(id);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns this, so calls chain, for example new SettingFragment().hideView(a).hideView(b); an
     * id that is not in the layout is ignored.
     */
    public SettingFragment hideView(int id) {
        if (rootView == null) {
            hiddenViewIds.add(id);
        } else {
            View v = rootView.findViewById(id);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
        return this;
    }
}
