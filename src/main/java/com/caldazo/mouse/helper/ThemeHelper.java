/*
 * Applies the user's chosen colour theme, stored under KEY_THEME_TYPE in PrefsStore, to an
 * activity. On KitKat and later it also makes the activity's status bar translucent.
 */
package com.caldazo.mouse.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.store.PrefsStore;

public class ThemeHelper {

    public static String getThemeName(Context context) {
        PrefsStore settings = MouseApplication.getInstance().getSettings();
        // Returns "THEME_RED" when no theme has been saved.
        return settings.getString("KEY_THEME_TYPE", "THEME_RED");
    }

    public static void applyTheme(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // setTheme affects only views inflated afterwards, so this must run before the activity
        // sets its content view. An unrecognised name leaves the activity's current theme in
        // place.
        switch (getThemeName(activity)) {
            case "THEME_CYAN":
                activity.setTheme(AppResources.StyleRes.Mouse_Theme_Cyan);
                break;
            case "THEME_RED":
                activity.setTheme(AppResources.StyleRes.Mouse_Theme_Red);
                break;
            case "THEME_BLUE":
                activity.setTheme(AppResources.StyleRes.Mouse_Theme_Blue);
                break;
            case "THEME_GREEN":
                activity.setTheme(AppResources.StyleRes.Mouse_Theme_Green);
                break;
            case "THEME_BLACK":
                activity.setTheme(AppResources.StyleRes.Mouse_Theme_Black);
                break;
            default:
                break;
        }
    }
}
