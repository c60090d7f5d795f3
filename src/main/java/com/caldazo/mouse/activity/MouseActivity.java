/*
 * Base activity for the app's screens. onCreate applies the theme before the subclass builds its
 * content, then subscribes to the default EventBus until onDestroy. A theme-change event makes the
 * activity restart itself, and a new intent becomes a data-reload event. Back is routed through a
 * menu state kept in the application's StateStore. On each start the activity may show a one-time
 * tip dialog and the ongoing notification.
 */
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
import com.caldazo.walkr.view.MessageDialog;

import de.greenrobot.event.EventBus;

public abstract class MouseActivity extends FragmentActivity {

    protected abstract void setupContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setupContent so the theme is in place before any content views are created.
        ThemeHelper.applyTheme(this);
        setupContent();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showFirstStartTip();
        // The notification is shown on every start while this setting is on, and the setting
        // defaults to true.
        if (MouseApplication.getInstance().getSettings().isNotifyOngoing()) {
            NotificationHelper.showHomeNotification();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity is broadcast as DATA_RELOAD so that
        // subscribers refresh their data.
        EventBus.getDefault().post(new Event(Event.Type.DATA_RELOAD));
    }

    @Override
    public void onBackPressed() {
        MenuPresenter.MenuState menuState = MouseApplication.getInstance().getStateStore().get("KEY_MENU_STATE");
        // Back takes its default action only when the stored menu state is NORMAL. Any other
        // state, including null if the key is missing, posts BACK_PRESS for subscribers to handle
        // instead.
        if (menuState == MenuPresenter.MenuState.NORMAL) {
            super.onBackPressed();
        } else {
            EventBus.getDefault().post(new Event(Event.Type.BACK_PRESS));
        }
    }

    /**
     * EventBus calls this on the main thread. For THEME_CHANGE the activity finishes and starts a
     * fresh instance of its own concrete class, whose onCreate applies the theme again.
     */
    public void onEventMainThread(Event event) {
        if (event.type == Event.Type.THEME_CHANGE) {
            finish();
            startActivity(new Intent(this, this.getClass()));
        }
    }

    private void showFirstStartTip() {
        final PrefsStore settings = MouseApplication.getInstance().getSettings();
        // KEY_FIRST_START defaults to true, so the tip appears on the first start. The flag is set
        // to false right after the dialog is shown, so later starts skip it.
        if (settings.getBoolean("KEY_FIRST_START", true)) {
            final MessageDialog dialog = new MessageDialog(this,
                    AppResources.LayoutRes.dialog_message, true, false, false);
            dialog.setTitle(AppResources.StringRes.content_tip_title);
            dialog.setContent(AppResources.StringRes.content_tip_content);
            dialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The first start also triggers an import of existing recordings, alongside the tip.
            MouseApplication.getInstance().getDataManager().importRecordings();
            settings.putBoolean("KEY_FIRST_START", false);
        }
    }
}
