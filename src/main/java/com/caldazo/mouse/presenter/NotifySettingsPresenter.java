/*
 * Binds three notification check boxes to boolean preferences. bind shows each stored value and
 * attaches one listener, and each click writes the box's new state back. Toggling the ongoing
 * option also shows or cancels a status-bar notification right away.
 */
package com.caldazo.mouse.presenter;

import android.view.View;
import android.widget.CheckBox;

import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.NotificationHelper;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;

/**
 * 通知提醒的设置界面。
 * 包含了录音通话的状态提醒，录音的状态提醒等。
 * 一部分是基于通知栏的提醒，一部分是基于Toast的提醒。
 */
public class NotifySettingsPresenter extends BasePresenter {

	private PrefsStore settings;
	
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The cast holds because bind attaches the listener only to the three check box views.
			CheckBox checkbox = (CheckBox) v;
			
			// isChecked already holds the toggled state when onClick runs, so it is stored as it
			// is.
			if (v.getId() == ViewIds.notify_complete) {
				settings.putBoolean("KEY_NOTIFY_COMPLETE",
                        checkbox.isChecked());
				
			} else if (v.getId() == ViewIds.notify_ongoing) {
				settings.putBoolean("KEY_NOTIFY_ONGOING",
                        checkbox.isChecked());
				if (checkbox.isChecked()) {
					NotificationHelper.showHomeNotification();
				} else {
					NotificationHelper
							.cancelNotification(MouseApplication.getInstance(),
									1001);
				}
			} else if(v.getId() == ViewIds.notify_toast) {
				settings.putBoolean("KEY_NOTIFY_TOAST",
                        checkbox.isChecked());
			}
		}
	};
	
	@Override
	protected void bind(Model model) {
        // settings must be fetched before the listener can fire, which is why it comes first in
        // bind.
        settings = MouseApplication.getInstance().getSettings();
		query.id(ViewIds.notify_complete).clicked(clickListener);
		query.id(ViewIds.notify_complete).checked(
                settings.isNotifyComplete());
		
		query.id(ViewIds.notify_ongoing).clicked(clickListener);
		query.id(ViewIds.notify_ongoing).checked(
                settings.isNotifyOngoing());
		
		query.id(ViewIds.notify_toast).clicked(clickListener);
		query.id(ViewIds.notify_toast).checked(
                settings.isNotifyToast());
	}

}
