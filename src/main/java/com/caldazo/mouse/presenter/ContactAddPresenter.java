/*
 * A click on the add button starts ThemeActivity. It names ContactFragment as the fragment to show
 * and passes the list flag from model.extra under LIST_TYPE.
 */
package com.caldazo.mouse.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.activity.ThemeActivity;
import com.caldazo.mouse.fragment.ContactFragment;
import com.caldazo.mouse.model.Model;

public class ContactAddPresenter extends BasePresenter {

    private boolean whiteList;

    private OnClickListener addContactListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ThemeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("LIST_TYPE", whiteList);
            intent.putExtras(bundle);
            intent.putExtra("fragment_name", ContactFragment.class.getName());
            v.getContext().startActivity(intent);
        }
    };

    @Override
    protected void bind(Model model) {
        // model.extra must be a non-null Boolean; a null would throw NullPointerException on
        // unboxing.
        whiteList = (Boolean) model.extra;
        query.id(AppResources.ViewIds.add_contact).clicked(addContactListener);
    }

}
