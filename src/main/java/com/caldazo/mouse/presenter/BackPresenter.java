/*
 * Wires the back button so that a click pops one entry off the support fragment back stack of the
 * FragmentActivity passed as model.data, which must be that type or the cast fails.
 */
package com.caldazo.mouse.presenter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.model.Model;

public class BackPresenter extends BasePresenter {

    private FragmentActivity activity;

    private OnClickListener backListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.getSupportFragmentManager().popBackStack();
        }
    };

    @Override
    protected void bind(Model model) {
        activity = (FragmentActivity) model.data;
        query.id(AppResources.ViewIds.button_back).clicked(backListener);
    }

}
