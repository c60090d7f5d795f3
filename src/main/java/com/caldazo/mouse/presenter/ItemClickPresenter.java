/*
 * Handles taps on a list row's click mask according to the shared menu state kept in the
 * application's state store. In edit mode a tap toggles the model's selected flag. Otherwise a tap
 * opens ThemeActivity showing DetailFragment for the recording. A long press outside edit mode
 * selects the row and posts EDIT_ENTER. The presenter registers with EventBus in bind, unregisters
 * in onUnbind, and redraws its selection mask whenever menu or selection events arrive.
 */
package com.caldazo.mouse.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.activity.ThemeActivity;
import com.caldazo.mouse.fragment.DetailFragment;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.model.Model;

import de.greenrobot.event.EventBus;

/**
 * 列表项的点击逻辑：编辑状态下切换选中，否则打开详情界面；长按进入编辑状态。
 */
public class ItemClickPresenter extends BasePresenter {

    private Model model;

    @Override
    protected void bind(Model model) {
        this.model = model;

        query.id(ViewIds.click_mask)
                .clicked(clickListener);
        query.id(ViewIds.click_mask)
                .longClicked(longClickListener);

        query.id(ViewIds.select_mask)
                .visibility(model.selected ? View.VISIBLE : View.INVISIBLE);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUnbind() {
        EventBus.getDefault().unregister(this);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The state is read on each tap, so the row follows mode changes made after binding.
            MenuPresenter.MenuState state = MouseApplication.getInstance()
                    .getStateStore().get("KEY_MENU_STATE");
            if (state == MenuPresenter.MenuState.EDIT) {
                model.selected = !model.selected;
                EventBus.getDefault().post(
                        new Event(Event.Type.SELECT_CHANGE));

                query.id(ViewIds.select_mask)
                        .visibility(model.selected ? View.VISIBLE : View.INVISIBLE);
            } else {
                // The recording is passed as a Parcelable extra alongside the DetailFragment class
                // name.
                Intent intent = new Intent(v.getContext(), ThemeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("recorder_info", model.recorderInfo);
                intent.putExtras(bundle);
                intent.putExtra("fragment_name", DetailFragment.class.getName());
                v.getContext().startActivity(intent);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            MenuPresenter.MenuState state = MouseApplication.getInstance()
                    .getStateStore().get("KEY_MENU_STATE");
            if (state == MenuPresenter.MenuState.EDIT) {
                // Returning false leaves the long press unconsumed in edit mode, so nothing here
                // changes the selection.
                return false;
            }
            model.selected = true;
            EventBus.getDefault().post(
                    new Event(Event.Type.SELECT_CHANGE));

            query.id(ViewIds.select_mask).visibility(View.VISIBLE);
            EventBus.getDefault().post(
                    new Event(Event.Type.EDIT_ENTER));
            return true;
        }
    };

    /**
     * The mask is redrawn only from model.selected, so code that changes selections elsewhere must
     * post MENU_STATE or SELECT_CHANGE for the mask to update.
     */
    public void onEventMainThread(Event event) {
        if (event.type == Event.Type.MENU_STATE || event.type == Event.Type.SELECT_CHANGE) {
            query.id(ViewIds.select_mask)
                    .visibility(model.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
