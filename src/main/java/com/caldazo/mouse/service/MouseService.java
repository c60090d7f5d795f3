package com.caldazo.mouse.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.manager.CallRecordManager;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;

/**
 * Keeps the app's process alive so the call-state listener in CallRecordManager keeps recording.
 * Each start also runs the auto delete when it is on.
 */
public class MouseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PrefsStore settings = MouseApplication.getInstance().getSettings();
        if (settings.isAutoDelete()) {
            deleteOlderThan(settings.getAutoDays());
        }
        return START_STICKY;
    }

    /**
     * Deletes the records not started within the last days, counting today as day one.
     */
    private void deleteOlderThan(int days) {
        CallRecordManager manager = MouseApplication.getInstance().getDataManager();
        for (Model model : manager.getRecords()) {
            if (!TimeUtils.isWithinDays(days, model.recorderInfo.time)) {
                manager.deleteRecord(model);
            }
        }
    }
}
