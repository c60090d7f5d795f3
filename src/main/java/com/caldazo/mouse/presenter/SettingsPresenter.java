/*
 * Builds the settings page links. The three entries open another-apps page, this app's own store
 * listing, or the store listing of a separate package, and the page also shows the app version.
 */
package com.caldazo.mouse.presenter;

import android.view.View;

import com.caldazo.common.util.IntentUtils;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.util.CallUtils;

/**
 * 设置界面
 */
public class SettingsPresenter extends BasePresenter {

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            // Ids outside the three entries are ignored.
            if (id == ViewIds.setting_apps) {
                IntentUtils.showMoreApps(v.getContext());

            } else if (id == ViewIds.setting_rate) {
                // The running app's package name is used, so the rating link follows the installed
                // package.
                IntentUtils.openMarket(v.getContext(),
                        MouseApplication.getInstance().getPackageName());

            } else if (id == ViewIds.setting_upgrade) {
                IntentUtils.openMarket(v.getContext(), "com.caldazo.mickey");

            }
        }
    };

    @Override
    protected void bind(Model model) {
        query.id(ViewIds.setting_apps).clicked(clickListener);
        query.id(ViewIds.setting_rate).clicked(clickListener);
        query.id(ViewIds.setting_upgrade).clicked(clickListener);

        // The version text comes from CallUtils for the application context, and the model is not
        // used on this page.
        query.id(ViewIds.about_version_code).text(
                CallUtils.getAppVersion(MouseApplication.getInstance()));
    }

}
