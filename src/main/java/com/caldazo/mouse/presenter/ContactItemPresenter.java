/*
 * Fills one contact row for the phone number in model.data and ties its checkbox to whether that
 * number is in a stored set. model.extra picks the set: true means the white list and false the
 * black list, both kept in PrefsStore. Clicking the checkbox adds or removes the number, writes
 * the set back and posts the matching change event.
 */
package com.caldazo.mouse.presenter;

import android.view.View;
import android.widget.CheckBox;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.manager.ContactCache.ContactInfo;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class ContactItemPresenter extends BasePresenter {

    private String number;
    private boolean whiteList;

    private View.OnClickListener checkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click arrives after the CheckBox has toggled, so isChecked is the new state.
            // Checked adds the number and unchecked removes it; adding a number already present,
            // or removing one that is absent, leaves the set unchanged.
            PrefsStore prefs = MouseApplication.getInstance().getSettings();
            if (whiteList) {
                Set<String> list = prefs.getStringSet("KEY_WHITE_LIST");
                if (((CheckBox) v).isChecked()) {
                    list.add(number);
                } else {
                    list.remove(number);
                }
                // The changed set is stored again under the key it was read from before the change
                // event goes out.
                prefs.putStringSet("KEY_WHITE_LIST", list);
                EventBus.getDefault().post(new Event(Event.Type.WHITE_LIST_CHANGE));
            } else {
                Set<String> list = prefs.getStringSet("KEY_BLACK_LIST");
                if (((CheckBox) v).isChecked()) {
                    list.add(number);
                } else {
                    list.remove(number);
                }
                prefs.putStringSet("KEY_BLACK_LIST", list);
                EventBus.getDefault().post(new Event(Event.Type.BLACK_LIST_CHANGE));
            }
        }
    };

    @Override
    protected void bind(Model model) {
        number = (String) model.data;
        whiteList = (Boolean) model.extra;

        // A number missing from the contact cache shows the raw number as its name with the
        // default avatar; a cached contact without a photo also gets the default avatar.
        ContactInfo info = MouseApplication.getInstance().getContactCache().lookupContact(number);
        if (info != null) {
            query.id(AppResources.ViewIds.contact_name).text(info.getName());
            if (info.getPhoto() != null) {
                query.id(AppResources.ViewIds.avatar).image(info.getPhoto());
            } else {
                query.id(AppResources.ViewIds.avatar).imageRes(AppResources.DrawableRes.avatar_default);
            }
        } else {
            query.id(AppResources.ViewIds.contact_name).text(number);
            query.id(AppResources.ViewIds.avatar).imageRes(AppResources.DrawableRes.avatar_default);
        }
        query.id(AppResources.ViewIds.contact_number).text(number);

        PrefsStore prefs = MouseApplication.getInstance().getSettings();
        if (whiteList) {
            Set<String> list = prefs.getStringSet("KEY_WHITE_LIST");
            query.id(AppResources.ViewIds.item_check).checked(list.contains(number));
        } else {
            Set<String> list = prefs.getStringSet("KEY_BLACK_LIST");
            query.id(AppResources.ViewIds.item_check).checked(list.contains(number));
        }
        query.id(AppResources.ViewIds.item_check).clicked(checkListener);
    }

}
