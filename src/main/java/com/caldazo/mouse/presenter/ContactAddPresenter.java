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

    private boolean listType;

    /**
     * Opens ThemeActivity hosting ContactFragment and passes the row's Boolean flag on as
     * LIST_TYPE.
     */
    private OnClickListener addContactListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent settingIntent = new Intent(v.getContext(), ThemeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("LIST_TYPE", listType);
            settingIntent.putExtras(bundle);
            settingIntent.putExtra("fragment_name", ContactFragment.class.getName());
            v.getContext().startActivity(settingIntent);
        }
    };

    @Override
    protected void bind(Model model) {
        // model.extra must be a non-null Boolean; unboxing null throws NullPointerException.
        listType = (Boolean) model.extra;
        query.id(AppResources.ViewIds.add_contact).clicked(addContactListener);
    }

}
