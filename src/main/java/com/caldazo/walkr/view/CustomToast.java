package com.caldazo.walkr.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public class CustomToast {

    /**
     * Shows view as a toast and cancels it after durationMs. Android ends a toast after 3.5 s at
     * the latest, so longer durations are cut there.
     */
    public static void show(Context context, View view, long durationMs) {
        final Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, durationMs);
    }
}
