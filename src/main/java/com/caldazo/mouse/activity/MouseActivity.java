package com.caldazo.mouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.helper.NotificationHelper;
import com.caldazo.mouse.helper.ThemeHelper;
import com.caldazo.mouse.presenter.MenuPresenter;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.walkr.view.WalkrDialog;

import de.greenrobot.event.EventBus;

public abstract class MouseActivity extends FragmentActivity {

    protected abstract void setupContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        setupContent();
        EventBus.a().a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.a().b(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showFirstStartTip();
        if (MouseApplication.getInstance().getSettings().isNotifyOngoing()) {
            NotificationHelper.showHomeNotification();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EventBus.a().c(new Event(Event.Type.DATA_RELOAD));
    }

    @Override
    public void onBackPressed() {
        MenuPresenter.MenuState menuState = MouseApplication.getInstance().getStateStore().get("KEY_MENU_STATE");
        if (menuState == MenuPresenter.MenuState.NORMAL) {
            super.onBackPressed();
        } else {
            EventBus.a().c(new Event(Event.Type.BACK_PRESS));
        }
    }

    public void onEventMainThread(Event event) {
        if (event.type == Event.Type.THEME_CHANGE) {
            finish();
            startActivity(new Intent(this, this.getClass()));
        }
    }

    private void showFirstStartTip() {
        final PrefsStore settings = MouseApplication.getInstance().getSettings();
        if (settings.getBoolean2("KEY_FIRST_START", true)) {
            final WalkrDialog dialog = new WalkrDialog(this,
                    AppResources.LayoutRes.dialog_message, true, false, false);
            dialog.setTitleText(AppResources.StringRes.content_tip_title);
            dialog.setContentText(AppResources.StringRes.content_tip_content);
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            MouseApplication.getInstance().getDataManager().removeMissingRecords();
            settings.putBoolean2("KEY_FIRST_START", false);
        }
    }
}
