/*
 * Lets the user put the recording's phone number on a white list, a black list or neither, using
 * three check views that act as one exclusive choice. bind reads both string sets from PrefsStore,
 * checks the view that matches the current membership and attaches one shared click listener to
 * all three. Each click re-reads both sets, updates the checks and moves the number between the
 * sets. The click handler therefore leaves the number in at most one list.
 */
package com.caldazo.mouse.presenter;

import android.view.View;

import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;

import java.util.Set;

/**
 * 白名单、普通和黑名单选择的界面显示逻辑。
 * 具有添加至白名单，普通或黑名单这样的功能。
 */
public class CallBlockModePresenter extends BasePresenter {

    private PrefsStore settings;

    private Model model;

    /**
     * 选项监听器的点击事件
     */
    private View.OnClickListener checkListener = new View.OnClickListener() {

        // The sets are re-read on every click instead of being kept from bind, so changes made
        // elsewhere since bind are taken into account. A set is written back only when membership
        // actually changes. For example, tapping the white list for a number already there and
        // absent from the black list writes nothing.
        public void onClick(View v) {
            // 读取白名单和黑名单里面的记录。
            Set<String> whiteList = settings.getStringSet("KEY_WHITE_LIST");
            Set<String> blackList = settings.getStringSet("KEY_BLACK_LIST");

            // 分别添加或删除
            int id = v.getId();
            if (id == ViewIds.whitelist_check) {
                query.id(ViewIds.whitelist_check).checked(true);
                query.id(ViewIds.normal_check).checked(false);
                query.id(ViewIds.blacklist_check).checked(false);

                if (!whiteList.contains(model.recorderInfo.number)) {
                    whiteList.add(model.recorderInfo.number);
                    settings.putStringSet("KEY_WHITE_LIST", whiteList);
                }
                if (blackList.contains(model.recorderInfo.number)) {
                    blackList.remove(model.recorderInfo.number);
                    settings.putStringSet("KEY_BLACK_LIST", blackList);
                }

            } else if (id == ViewIds.blacklist_check) {
                query.id(ViewIds.whitelist_check).checked(false);
                query.id(ViewIds.normal_check).checked(false);
                query.id(ViewIds.blacklist_check).checked(true);

                if (!blackList.contains(model.recorderInfo.number)) {
                    blackList.add(model.recorderInfo.number);
                    settings.putStringSet("KEY_BLACK_LIST", blackList);
                }
                if (whiteList.contains(model.recorderInfo.number)) {
                    whiteList.remove(model.recorderInfo.number);
                    settings.putStringSet("KEY_WHITE_LIST", whiteList);
                }
            } else {
                // Any other id is treated as the normal option, which removes the number from both
                // sets.
                query.id(ViewIds.whitelist_check).checked(false);
                query.id(ViewIds.normal_check).checked(true);
                query.id(ViewIds.blacklist_check).checked(false);

                if (blackList.contains(model.recorderInfo.number)) {
                    blackList.remove(model.recorderInfo.number);
                    settings.putStringSet("KEY_BLACK_LIST", blackList);
                }
                if (whiteList.contains(model.recorderInfo.number)) {
                    whiteList.remove(model.recorderInfo.number);
                    settings.putStringSet("KEY_WHITE_LIST", whiteList);
                }
            }
        }
    };

    /**
     * 读取配置并进行显示，同时设置监听器。
     */
    @Override
    protected void bind(Model model) {
        this.model = model;
        settings = MouseApplication.getInstance().getSettings();
        Set<String> whiteList = settings.getStringSet("KEY_WHITE_LIST");
        Set<String> blackList = settings.getStringSet("KEY_BLACK_LIST");

        // 判断选项是否处于选中状态
        if (whiteList.contains(model.recorderInfo.number)) {
            // The white list is tested first, so a number found in both sets is shown as white
            // listed.
            query.id(ViewIds.whitelist_check).checked(true);
            query.id(ViewIds.normal_check).checked(false);
            query.id(ViewIds.blacklist_check).checked(false);

        } else if (blackList.contains(model.recorderInfo.number)) {
            query.id(ViewIds.whitelist_check).checked(false);
            query.id(ViewIds.normal_check).checked(false);
            query.id(ViewIds.blacklist_check).checked(true);

        } else {
            query.id(ViewIds.whitelist_check).checked(false);
            query.id(ViewIds.normal_check).checked(true);
            query.id(ViewIds.blacklist_check).checked(false);
        }

        // The listener is attached after the checks are set from storage. One listener serves all
        // three views and tells them apart by view id.
        query.id(ViewIds.whitelist_check).clicked(checkListener);
        query.id(ViewIds.normal_check).clicked(checkListener);
        query.id(ViewIds.blacklist_check).clicked(checkListener);
    }
}
