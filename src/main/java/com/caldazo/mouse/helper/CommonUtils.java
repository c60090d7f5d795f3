/*
 * Static helpers used across the app. groupByDay inserts day-header models into a list of call
 * records. The other methods reach system services through the MouseApplication singleton to show
 * or hide the soft keyboard, show a custom toast, and switch the speakerphone after a delay.
 */
package com.caldazo.mouse.helper;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.model.Model;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * Expects records already sorted by time, as queryRecords returns them newest first. A
     * CALL_GROUP header is added before the first record and again whenever a record falls on a
     * different day from the last header. Two records on one day and one on the next give: header,
     * r1, r2, header, r3. An empty list gives an empty result.
     */
    public static List<Model> groupByDay(List<Model> listData) {
        List<Model> groupList = new ArrayList<>();

        if (!listData.isEmpty()) {
            long currentTimeInMillis = listData.get(0).recorderInfo.time;
            groupList.add(new Model(Model.Type.CALL_GROUP, currentTimeInMillis));
            for (Model model : listData) {
                if (!TimeUtils.isSameDay(currentTimeInMillis, model.recorderInfo.time)) {
                    currentTimeInMillis = model.recorderInfo.time;
                    groupList.add(new Model(Model.Type.CALL_GROUP, currentTimeInMillis));
                }
                groupList.add(model);
            }
        }

        return groupList;
    }

    public static void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) MouseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED, toggleSoftInput hides a keyboard that is showing and shows one that is
        // not.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showToast(int resId, long duration) {
        MouseApplication context = MouseApplication.getInstance();
        View contentView = ViewUtils.inflate(context, AppResources.LayoutRes.toast_view);
        TextView textView = (TextView) contentView.findViewById(AppResources.ViewIds.toast_content);
        textView.setText(resId);
        CustomToast.show(context, contentView, duration);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) MouseApplication.getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void setSpeakerphone(final boolean speaker) {
        // The audio change runs 1000 ms later on the application's handler, so this method returns
        // at once. The mode is set to MODE_IN_CALL before the speakerphone flag.
        MouseApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AudioManager audioManager = (AudioManager) MouseApplication.getInstance()
                        .getSystemService(Context.AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(speaker);
            }
        }, 1000);
    }
}
