/*
 * Fills the swipe-to-dismiss container with one recording's detail. loadData inflates the recorder
 * layout into contentView and binds four presenters, each to its own sub-view, to a shared model.
 * That model carries the RecorderInfo from the recorder_info argument, with the swipe layout as
 * its data. onDestroyView unbinds the presenters.
 */
package com.caldazo.mouse.fragment;

import android.view.View;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.AudioPlayPresenter;
import com.caldazo.mouse.presenter.CallBlockModePresenter;
import com.caldazo.mouse.presenter.CallDetailPresenter;
import com.caldazo.mouse.presenter.RecordActionPresenter;
import com.caldazo.walkr.presenter.PresenterManager;
import com.caldazo.walkr.util.ViewUtils;

public class DetailFragment extends SwipePinnedFragment {

    private PresenterManager presenterManager;

    @Override
    protected void loadData() {
        View view = ViewUtils.inflate(contentView, AppResources.LayoutRes.fragment_recorder);
        contentView.addView(view);

        DBHelper.RecorderInfo recorderInfo = getArguments()
                .getParcelable("recorder_info");

        Model model = new Model(Model.Type.TYPE_NONE);
        model.data = swipeLayout;
        model.recorderInfo = recorderInfo;

        presenterManager = new PresenterManager(contentView)
                .add(AppResources.ViewIds.recorder_summary, new CallDetailPresenter())
                .add(AppResources.ViewIds.recorder_play, new AudioPlayPresenter())
                .add(AppResources.ViewIds.recorder_action, new RecordActionPresenter())
                .add(AppResources.ViewIds.recorder_group, new CallBlockModePresenter());
        presenterManager.bind(model);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenterManager is set only in loadData, which SwipePinnedFragment calls from
        // onViewCreated, so this relies on the view having been created.
        presenterManager.unbind();
    }
}
