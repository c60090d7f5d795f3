/*
 * Fills one recording row: contact name and photo, number, duration, time, call direction, star
 * and selection marks, and the editable label. bind looks the number up in ContactCache and falls
 * back to the raw number and a default avatar when nothing is found. It then registers with the
 * default EventBus, and onUnbind unregisters. Tapping the label opens an input dialog whose
 * buttons report back to the same listener, and a confirmed edit is saved through the data
 * manager. ITEM_CHANGE events from elsewhere refresh the star and label of the row that shows the
 * same recording.
 */
package com.caldazo.mouse.presenter;

import android.view.View;

import com.caldazo.mouse.AppResources.DrawableRes;
import com.caldazo.mouse.AppResources.LayoutRes;
import com.caldazo.mouse.AppResources.StringRes;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.manager.ContactCache;
import com.caldazo.mouse.model.Model;
import com.caldazo.walkr.view.InputDialog;

import de.greenrobot.event.EventBus;

/**
 * 每个录音记录的列表项显示逻辑，同时实现标签编辑的功能。
 */
public class CallDetailPresenter extends BasePresenter {

    private Model model;

    /**
     * 标签编辑的点击监听器。
     * 显示编辑对话框，并在点击确定键后更新标签内容。
     */
    private View.OnClickListener labelClickListener = new View.OnClickListener() {

        // The dialog is created on the first tap and reused for later edits.
        private InputDialog inputDialog;

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == ViewIds.label_container) {

                if (inputDialog == null) {
                    inputDialog = new InputDialog(rootView.getContext(),
                            LayoutRes.dialog_input);
                    // Passing this listener makes the dialog's positive and negative buttons
                    // arrive at this same onClick, where they are told apart by their view ids.
                    inputDialog.setListener(this);
                    inputDialog.setTitle(StringRes.record_item_label);
                }
                // The text is reset to the stored label each time the dialog opens, so an edit
                // cancelled earlier does not reappear.
                inputDialog.setText(model.recorderInfo.label);
                inputDialog.show();

            } else if (id == ViewIds.input_button_positive) {
                // The model is changed in place before the update call, and then the row's label
                // view is refreshed directly.
                model.recorderInfo.label = inputDialog.getText();
                MouseApplication.getInstance().getDataManager().updateRecord(model);
                query.id(ViewIds.call_label).text(model.recorderInfo.label);
                inputDialog.dismiss();

            } else if (id == ViewIds.input_button_negative) {
                inputDialog.dismiss();
            }
        }
    };

    @Override
    protected void onUnbind() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void bind(Model model) {
        this.model = model;

        // 显示联系人
        ContactCache.ContactInfo contact = MouseApplication
                .getInstance().getContactCache()
                .lookupContact(model.recorderInfo.number);

        if (contact != null) {
            query.id(ViewIds.contact_name).text(contact.getName());
            if (contact.getPhoto() != null) {
                query.id(ViewIds.avatar).image(contact.getPhoto());
            } else {
                query.id(ViewIds.avatar)
                        .imageRes(DrawableRes.avatar_default);
            }
        } else {
            query.id(ViewIds.contact_name).text(model.recorderInfo.number);
            query.id(ViewIds.avatar).imageRes(DrawableRes.avatar_default);
        }

        query.id(ViewIds.star_container)
                .visibility(model.recorderInfo.star ? View.VISIBLE : View.INVISIBLE);
        query.id(ViewIds.call_label).text(model.recorderInfo.label);
        query.id(ViewIds.label_container).clicked(labelClickListener);
        query.id(ViewIds.select_mask)
                .visibility(model.selected ? View.VISIBLE : View.INVISIBLE);
        query.id(ViewIds.contact_number).text(model.recorderInfo.number);

        query.id(ViewIds.call_duration).text(
                TimeUtils.formatDuration(model.recorderInfo.duration));

        query.id(ViewIds.call_time).text(
                TimeUtils.formatTime(model.recorderInfo.time));

        // 如果是呼出，则显示向外的箭头，否则显示向里的箭头
        if (model.recorderInfo.outGoing) {
            query.id(ViewIds.call_direction)
                    .imageRes(DrawableRes.call_made);
        } else {
            query.id(ViewIds.call_direction)
                    .imageRes(DrawableRes.call_received);
        }

        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for posted Event objects while the presenter is
     * registered. Rows are matched by recording time, not by object identity, so a different Model
     * instance that describes the same recording still updates this row. Only the star and label
     * are refreshed.
     */
    public void onEventMainThread(Event event) {
        if (event.type == Event.Type.ITEM_CHANGE) {
            Model m = (Model) event.data;
            if (m.recorderInfo.time == model.recorderInfo.time) {
                query.id(ViewIds.star_container)
                        .visibility(m.recorderInfo.star ? View.VISIBLE : View.INVISIBLE);
                query.id(ViewIds.call_label).text(m.recorderInfo.label);
            }
        }
    }
}
