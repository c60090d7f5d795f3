/*
 * Lets the user pick one of five color themes. All five theme views share one click listener that
 * maps the view id to a theme name. The name is stored under KEY_THEME_TYPE, and THEME_CHANGE is
 * posted on the default EventBus so that other screens can restyle.
 */
package com.caldazo.mouse.presenter;

import android.view.View;

import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;

import de.greenrobot.event.EventBus;

/**
 * 主题切换界面。
 * 主要负责切换不同的主题
 */
public class ThemePresenter extends BasePresenter {

    private PrefsStore settings;

    /**
     * 主题颜色的点击监听器
     */
    private View.OnClickListener themeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Ids other than the five theme views fall through and change nothing.
            int id = v.getId();

            if (id == ViewIds.theme_red) {
                applyTheme("THEME_RED");

            } else if (id == ViewIds.theme_green) {
                applyTheme("THEME_GREEN");

            } else if (id == ViewIds.theme_blue) {
                applyTheme("THEME_BLUE");

            } else if (id == ViewIds.theme_black) {
                applyTheme("THEME_BLACK");

            } else if (id == ViewIds.theme_cyan) {
                applyTheme("THEME_CYAN");

            }
        }
    };

    /**
     * 主题变化的时候，需要更改标志位，同时进行事件的广播。通知状态变化。
     */
    private void applyTheme(String theme) {
        // The name is stored before the event is posted, so a subscriber that reads the setting on
        // receiving THEME_CHANGE finds the new value.
        settings.putString("KEY_THEME_TYPE", theme);
        EventBus.getDefault().post(
                new Event(Event.Type.THEME_CHANGE));
    }

    /**
     * 添加监听器。
     */
    @Override
    protected void bind(Model model) {
        // settings must be set here before any click can reach applyTheme, and the model is not
        // used.
        settings = MouseApplication.getInstance().getSettings();

        query.id(ViewIds.theme_red).clicked(themeClickListener);
        query.id(ViewIds.theme_green).clicked(themeClickListener);
        query.id(ViewIds.theme_blue).clicked(themeClickListener);
        query.id(ViewIds.theme_black).clicked(themeClickListener);
        query.id(ViewIds.theme_cyan).clicked(themeClickListener);
    }

}
