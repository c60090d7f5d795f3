/*
 * Turns a click on the bound view into an about dialog with social icons, each of which opens a
 * fixed link through LinkUtils. The Context comes from model.data in bind, so bind must run before
 * any click. One listener serves both the dialog's positive button and the icons, switching on the
 * view id.
 */
package com.caldazo.mouse.presenter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.caldazo.common.util.LinkUtils;
import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.model.Model;
import com.caldazo.walkr.view.MessageDialog;

public class AboutPresenter extends BasePresenter {

    private Context context;
    private MessageDialog aboutDialog;

    private OnClickListener aboutClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is built on the first click and reused afterwards, so its icon listeners
            // are attached only once, and it keeps the Context bound at that first click.
            if (aboutDialog == null) {
                aboutDialog = new MessageDialog(context, AppResources.LayoutRes.dialog_about, true, false, false);
                aboutDialog.setListener(socialClickListener);
                aboutDialog.findViewById(AppResources.ViewIds.social_twitter).setOnClickListener(socialClickListener);
                aboutDialog.findViewById(AppResources.ViewIds.social_facebook).setOnClickListener(socialClickListener);
                aboutDialog.findViewById(AppResources.ViewIds.social_gplus).setOnClickListener(socialClickListener);
                aboutDialog.findViewById(AppResources.ViewIds.social_youtube).setOnClickListener(socialClickListener);
                aboutDialog.findViewById(AppResources.ViewIds.social_home).setOnClickListener(socialClickListener);
            }
            aboutDialog.show();
        }
    };

    private OnClickListener socialClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The positive button only closes the dialog; an id that matches none of the branches
            // does nothing.
            if (id == AppResources.ViewIds.alert_button_positive) {
                aboutDialog.dismiss();
            } else if (id == AppResources.ViewIds.social_twitter) {
                LinkUtils.openTwitter(context, "ExampleDev");
            } else if (id == AppResources.ViewIds.social_facebook) {
                LinkUtils.openFacebook(context, "https://www.facebook.com/ExampleDev");
            } else if (id == AppResources.ViewIds.social_gplus) {
                LinkUtils.openGooglePlus(context, "100000000000000000000");
            } else if (id == AppResources.ViewIds.social_youtube) {
                LinkUtils.openYoutube(context, "EXAMPLE_VIDEO");
            } else if (id == AppResources.ViewIds.social_home) {
                LinkUtils.openUrl(context, "http://homepage.example/");
            }
        }
    };

    @Override
    protected void bind(Model model) {
        // model.data must be a Context, or the cast throws ClassCastException.
        context = (Context) model.data;
        // No id is chosen before clicked here, unlike the other presenters in this package.
        query.clicked(aboutClickListener);
    }

}
