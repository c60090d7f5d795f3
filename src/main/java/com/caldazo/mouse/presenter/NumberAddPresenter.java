/*
 * Adds a typed number to the white or black list, chosen by model.extra. A click on add_number
 * shows a numeric input dialog, built once and kept in the listener. Its positive button stores
 * the text into the matching PrefsStore set, posts that list's change event and closes the dialog,
 * while the negative button only closes it.
 */
package com.caldazo.mouse.presenter;

import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.walkr.view.InputDialog;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class NumberAddPresenter extends BasePresenter {

    private boolean whiteList;

    private OnClickListener addNumberListener = new OnClickListener() {
        private InputDialog dialog;

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == AppResources.ViewIds.add_number) {
                // setListener(this) sends the dialog's button ids back into this same onClick,
                // which is why it also tests input_button_positive and input_button_negative.
                if (dialog == null) {
                    dialog = new InputDialog(rootView.getContext(), AppResources.LayoutRes.dialog_input);
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                    dialog.setListener(this);
                    dialog.setTitle(AppResources.StringRes.set_add_number);
                }
                dialog.show();
            } else if (id == AppResources.ViewIds.input_button_positive) {
                PrefsStore prefs = MouseApplication.getInstance().getSettings();
                if (whiteList) {
                    Set<String> list = prefs.getStringSet("KEY_WHITE_LIST");
                    // The text is stored as typed, with no trimming, and a number already in the
                    // set leaves the set unchanged.
                    list.add(dialog.getText());
                    prefs.putStringSet("KEY_WHITE_LIST", list);
                    EventBus.getDefault().post(new Event(Event.Type.WHITE_LIST_CHANGE));
                } else {
                    Set<String> list = prefs.getStringSet("KEY_BLACK_LIST");
                    list.add(dialog.getText());
                    prefs.putStringSet("KEY_BLACK_LIST", list);
                    EventBus.getDefault().post(new Event(Event.Type.BLACK_LIST_CHANGE));
                }
                dialog.dismiss();
            } else if (id == AppResources.ViewIds.input_button_negative) {
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void bind(Model model) {
        // model.extra must be a non-null Boolean; it is read again on every bind.
        whiteList = (Boolean) model.extra;
        query.id(AppResources.ViewIds.add_number).clicked(addNumberListener);
    }

}
