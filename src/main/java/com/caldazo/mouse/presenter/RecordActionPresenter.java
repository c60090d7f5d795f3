/*
 * Handles the action icons shown by swiping a recording row: star, note, share, delete and call.
 * bind keeps the model and the application's data manager and attaches two listeners. Each
 * listener builds its own dialog on first use and registers itself as that dialog's listener, so
 * one onClick handles both the icon and the dialog's buttons by view id. Deletion goes through a
 * confirmation dialog, removes the record and closes the row's swipe layout, which the model's
 * data field must hold.
 */
package com.caldazo.mouse.presenter;

import android.view.View;

import com.caldazo.common.util.IntentUtils;
import com.caldazo.mouse.AppResources.LayoutRes;
import com.caldazo.mouse.AppResources.StringRes;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.manager.CallRecordManager;
import com.caldazo.mouse.model.Model;
import com.caldazo.walkr.view.MessageDialog;
import com.caldazo.walkr.view.InputDialog;
import com.caldazo.walkr.view.WalkrSwipeLayout;

/**
 * 操作界面，位于主界面录音列表项的右滑界面。
 * 具有收藏，分享，删除和拨打功能。
 */
public class RecordActionPresenter extends BasePresenter {

    private CallRecordManager recordManager;

    private Model model;

    /**
     * 收藏拨打等操作监听器
     */
    private View.OnClickListener actionListener = new View.OnClickListener() {

        // The dialog is built on the first delete tap and then reused. Its buttons can only be
        // pressed after it exists, so the positive and negative branches always find it set.
        private MessageDialog deleteDialog;

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == ViewIds.icon_star) {

                // 收藏或取消收藏，更新记录，同时提示用户。
                model.recorderInfo.star = !model.recorderInfo.star;
                recordManager.updateRecord(model);
                CommonUtils.showToast(StringRes.toast_star, 3000L);

            } else if (id == ViewIds.icon_share) {

                // 分享录音文件的路径给其他应用
                IntentUtils.shareFile(v.getContext(), model.recorderInfo.filePath);

            } else if (id == ViewIds.icon_delete) {

                // 显示删除的对话框
                if (deleteDialog == null) {
                    deleteDialog = new MessageDialog(rootView.getContext(),
                            LayoutRes.dialog_alert, false);
                    deleteDialog.setListener(this);
                    deleteDialog.setContent(StringRes.record_delete_tip);
                }
                deleteDialog.show();

            } else if (id == ViewIds.icon_call) {

                // 拨打号码
                IntentUtils.callNumber(v.getContext(),
                        model.recorderInfo.number);

            } else if (id == ViewIds.alert_button_positive) {
                // 删除录音记录，并收起列表项的滑动布局。
                recordManager.deleteRecord(model);
                ((WalkrSwipeLayout) model.data).close(1000);
                // The dialog is only hidden, not discarded, so the next delete tap shows it again
                // without rebuilding it.
                deleteDialog.dismiss();

            } else if (id == ViewIds.alert_button_negative) {
                deleteDialog.dismiss();
            }
        }
    };

    /**
     * 备注标签的监听器
     */
    private View.OnClickListener noteListener = new View.OnClickListener() {

        // The dialog is created on the first note tap and kept for later edits, and its buttons
        // report to this listener.
        private InputDialog noteDialog;

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == ViewIds.icon_note) {
                // 显示备注的对话框
                if (noteDialog == null) {
                    noteDialog = new InputDialog(rootView.getContext(),
                            LayoutRes.dialog_input);
                    noteDialog.setListener(this);
                    noteDialog.setTitle(StringRes.record_item_label);
                }
                // The dialog is preloaded with the current label each time it opens.
                noteDialog.setText(model.recorderInfo.label);
                noteDialog.show();

            } else if (id == ViewIds.input_button_positive) {
                // 更改录音文件的备注标签。
                model.recorderInfo.label = noteDialog.getText();
                // The label change reaches only the model and storage, because this presenter has
                // no label view of its own to refresh.
                MouseApplication.getInstance().getDataManager().updateRecord(model);
                noteDialog.dismiss();

            } else if (id == ViewIds.input_button_negative) {
                noteDialog.dismiss();
            }
        }
    };


    /**
     * 进行布局的内容填充，以及设置监听器。
     */
    @Override
    protected void bind(Model model) {
        this.model = model;
        // The manager is fetched on each bind and used by the star and delete branches.
        recordManager = MouseApplication.getInstance().getDataManager();

        query.id(ViewIds.icon_star).clicked(actionListener);
        query.id(ViewIds.icon_note).clicked(noteListener);
        query.id(ViewIds.icon_share).clicked(actionListener);
        query.id(ViewIds.icon_delete).clicked(actionListener);
        query.id(ViewIds.icon_call).clicked(actionListener);
    }

}
