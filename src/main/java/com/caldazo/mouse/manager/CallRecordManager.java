package com.caldazo.mouse.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.caldazo.common.util.FileUtils;
import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.util.CallUtils;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.helper.NotificationHelper;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.MenuPresenter;
import com.caldazo.mouse.record.Recorder;
import com.caldazo.mouse.record.RecorderBase;
import com.caldazo.mouse.store.PrefsStore;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Records calls from phone-state changes and stores one row per call. Two in-memory lists are
 * kept, cachedRecords for all rows and searchResults for the last search. Edits update both lists,
 * then the database.
 */
public class CallRecordManager {

    /**
     * Defaults to outgoing. RINGING sets it to false and IDLE resets it to true, so a call
     * reaching OFFHOOK without RINGING counts as outgoing.
     */
    private boolean isOutgoing = true;
    private DBHelper dbHelper;
    private List<Model> cachedRecords;
    private List<Model> searchResults;
    private RecorderBase recorder;
    private SQLiteDatabase database;

    private PhoneStateListener callStateListener = new PhoneStateListener() {

        private String filePath;
        private long startTime;
        private String callNumber;

        // With the switch off, nothing is recorded. In black mode, numbers on the black list are
        // skipped; in white mode, only numbers on the white list are recorded. Any other mode
        // records every call.
        private boolean shouldRecord(String incomingNumber) {
            PrefsStore settings = MouseApplication.getInstance().getSettings();
            if (!settings.getBoolean("KEY_RECORD_SWITCH", true)) {
                return false;
            }
            String mode = settings.getString("KEY_RECORD_MODE", "KEY_MODE_NORMAL");
            Set<String> white = settings.getStringSet("KEY_WHITE_LIST");
            Set<String> black = settings.getStringSet("KEY_BLACK_LIST");
            return !((mode.equals("KEY_MODE_BLACK") && black.contains(incomingNumber)) ||
                    (mode.equals("KEY_MODE_WHITE") && !white.contains(incomingNumber)));
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (incomingNumber == null || incomingNumber.isEmpty()) {
                incomingNumber = callNumber;
            } else {
                callNumber = incomingNumber;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // A recording that is already running is not restarted.
                    if (shouldRecord(incomingNumber) && recorder.getState() != RecorderBase.State.RECORDING) {
                        PrefsStore settings = MouseApplication.getInstance().getSettings();
                        if (settings.isAutoVolume()) {
                            CallUtils.setMaxVolume(MouseApplication.getInstance());
                        }
                        if (settings.isAutoSpeaker()) {
                            CommonUtils.setSpeakerphone(true);
                        }
                        if (settings.isNotifyToast()) {
                            CommonUtils.showToast(AppResources.StringRes.toast_begin, 5000L);
                        }
                        // The same start time goes into the file path and the row. deleteRecord
                        // and updateRecord later use it to match records.
                        startTime = TimeUtils.toUtc(System.currentTimeMillis());
                        filePath = CallUtils.buildRecordingPath(incomingNumber, startTime, isOutgoing);
                        recorder.setOutputPath(filePath);
                        recorder.start();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Finishing requires a running recording, so an IDLE without a prior OFFHOOK
                    // recording does nothing except reset the direction.
                    if (recorder.getState() == RecorderBase.State.RECORDING) {
                        recorder.stop();

                        // Falls back to the number when no contact is found.
                        String name = incomingNumber;
                        ContactCache.ContactInfo contactInfo = MouseApplication.getInstance().getContactCache().lookupContact(incomingNumber);
                        if (contactInfo != null) {
                            name = contactInfo.getName();
                        }
                        long duration = CallUtils.getDuration(filePath);

                        ContentValues values = new ContentValues();
                        values.put("col_number", incomingNumber);
                        values.put("col_name", name);
                        values.put("col_time", startTime);
                        values.put("col_label", "");
                        values.put("col_file_path", filePath);
                        values.put("col_direction", isOutgoing);
                        values.put("col_duration", duration);
                        values.put("col_star", 0);
                        values.put("col_cloud", 0);
                        database.insert("table_call_recorder", null, values);
                        // Clearing the cache makes the next getRecords() reload from the database,
                        // including this new row.
                        cachedRecords = null;

                        if (MouseApplication.getInstance().getSettings().isNotifyComplete()) {
                            NotificationHelper.showCallNotification(incomingNumber, name, isOutgoing, duration, startTime);
                        }
                        if (MouseApplication.getInstance().getSettings().isNotifyToast()) {
                            CommonUtils.showToast(AppResources.StringRes.toast_end, 5000L);
                        }
                        if (MouseApplication.getInstance().getSettings().isAutoSpeaker()) {
                            CommonUtils.setSpeakerphone(false);
                        }
                    }
                    isOutgoing = true;
                    callNumber = null;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    isOutgoing = false;
                    break;
            }
        }
    };

    public CallRecordManager(Context context) {
        recorder = new Recorder();
        recorder.prepare();
        dbHelper = new DBHelper(context);
        database = dbHelper.getWritableDatabase();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        EventBus.getDefault().register(this);
    }

    /**
     * Turns rows into models and deletes rows whose file is gone, all in one transaction. Empty
     * input returns an empty list without opening a transaction.
     */
    private List<Model> toModels(List<DBHelper.RecorderInfo> infos) {
        List<Model> result = new ArrayList<>();
        if (!infos.isEmpty()) {
            database.beginTransaction();
            for (DBHelper.RecorderInfo recorderInfo : infos) {
                if (FileUtils.exists(recorderInfo.filePath)) {
                    Model model = new Model(Model.Type.CALL_ITEM);
                    model.recorderInfo = recorderInfo;
                    result.add(model);
                } else {
                    dbHelper.deleteRecord(recorderInfo);
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        return result;
    }

    /**
     * Replaces searchResults and returns a copy of the list. The Model objects are shared, so
     * later selection changes are visible to the caller.
     */
    public List<Model> searchRecords(String query) {
        searchResults = toModels(dbHelper.searchRecords(query));
        return new ArrayList<>(searchResults);
    }

    /**
     * Adds a row for each file under the recording directory whose name parses, all inside one
     * transaction.
     */
    public void importRecordings() {
        List<String> fileNames = FileUtils.listFileNames(CallUtils.getRecordingDir());
        if (!fileNames.isEmpty()) {
            database.beginTransaction();
            for (String fileName : fileNames) {
                DBHelper.RecorderInfo recorderInfo = CallUtils.parseRecorderInfo(fileName);
                if (recorderInfo != null) {
                    dbHelper.insertRecord(recorderInfo);
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }

    /**
     * Records are matched by start time, in both lists.
     */
    public void deleteRecord(Model model) {
        // 有可能是cache中的数据参与了删除，也有可能是search中的数据参与了删除，也有可能是两者中的数据都参与了删除
        if (cachedRecords != null) {
            for (Model temp : cachedRecords) {
                if (temp.recorderInfo.time == model.recorderInfo.time) {
                    // The break right after remove is required, because continuing the for-each
                    // after a removal throws ConcurrentModificationException.
                    cachedRecords.remove(temp);
                    break;
                }
            }
        }
        if (searchResults != null) {
            for (Model temp : searchResults) {
                if (temp.recorderInfo.time == model.recorderInfo.time) {
                    searchResults.remove(temp);
                    break;
                }
            }
        }
        dbHelper.deleteRecord(model.recorderInfo);
        EventBus.getDefault().post(new Event(Event.Type.DATA_RELOAD, model));
    }

    public void setOutgoing(boolean outgoing) {
        isOutgoing = outgoing;
    }

    public void selectAllSearch() {
        if (searchResults != null) {
            for (Model search : searchResults) {
                search.selected = true;
            }
        }
    }

    public void updateRecord(Model model) {
        if (cachedRecords != null) {
            for (int i = 0; i < cachedRecords.size(); i++) {
                if (cachedRecords.get(i).recorderInfo.time == model.recorderInfo.time) {
                    // Copies into the existing object, so anyone holding that Model sees the
                    // change.
                    cachedRecords.get(i).recorderInfo.copy(model.recorderInfo);
                    break;
                }
            }
        }
        if (searchResults != null) {
            for (int i = 0; i < searchResults.size(); i++) {
                if (searchResults.get(i).recorderInfo.time == model.recorderInfo.time) {
                    searchResults.get(i).recorderInfo.copy(model.recorderInfo);
                    break;
                }
            }
        }
        dbHelper.updateRecord(model.recorderInfo);
        EventBus.getDefault().post(new Event(Event.Type.ITEM_CHANGE, model));
    }

    public void selectAllRecords() {
        if (cachedRecords != null) {
            for (Model record : cachedRecords) {
                record.selected = true;
            }
        }
    }

    public void clearSelection() {
        if (cachedRecords != null) {
            for (Model model : cachedRecords) {
                model.selected = false;
            }
        }
        if (searchResults != null) {
            for (Model search : searchResults) {
                search.selected = false;
            }
        }
    }

    public void toggleStar() {
        // All star toggles are committed together in one transaction.
        database.beginTransaction();

        if (cachedRecords != null) {
            for (Model model : cachedRecords) {
                if (model.selected){
                    model.recorderInfo.star = !model.recorderInfo.star;
                    dbHelper.updateRecord(model.recorderInfo);
                }
            }
        }
        if (searchResults != null) {
            for (Model search : searchResults) {
                if (search.selected){
                    search.recorderInfo.star = !search.recorderInfo.star;
                    dbHelper.updateRecord(search.recorderInfo);
                }
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        // Search results are other Model objects, so the next getRecords() reloads the rows.
        cachedRecords = null;
    }

    public void deleteSelected() {
        database.beginTransaction();

        if (cachedRecords != null) {
            for (Iterator<Model> iterator = cachedRecords.iterator(); iterator.hasNext(); ) {
                Model model = iterator.next();
                if (model.selected){
                    dbHelper.deleteRecord(model.recorderInfo);
                    // Removing through the iterator keeps the loop valid while deleting.
                    iterator.remove();
                }
            }
        }
        if (searchResults != null) {
            for (Iterator<Model> iterator = searchResults.iterator(); iterator.hasNext(); ) {
                Model model = iterator.next();
                if (model.selected){
                    dbHelper.deleteRecord(model.recorderInfo);
                    iterator.remove();
                }
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        // Search results are other Model objects, so the next getRecords() reloads the rows.
        cachedRecords = null;
    }

    public void shareSelected() {
        Intent intent = new Intent();
        // Needed because the activity is started from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // Mixed file types are shared, so no specific MIME type is set.
        intent.setType("*/*");

        ArrayList<Uri> shareUris = new ArrayList<>();
        if (cachedRecords != null) {
            for (Model model : cachedRecords) {
                if (model.selected) {
                    shareUris.add(Uri.fromFile(new File(model.recorderInfo.filePath)));
                }
            }
        }
        if (searchResults != null) {
            for (Model search : searchResults) {
                if (search.selected) {
                    shareUris.add(Uri.fromFile(new File(search.recorderInfo.filePath)));
                }
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris);

        MouseApplication.getInstance().startActivity(intent);
    }

    /**
     * Returns a copy so callers cannot change the structure of the internal list.
     */
    public List<Model> getSearchResults() {
        if (searchResults == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(searchResults);
    }

    public void clearSearchResults() {
        if (searchResults != null) {
            searchResults.clear();
        }
    }

    public List<Model> getRecords() {
        // Only the lazy load is synchronized; the other methods change these lists without
        // locking.
        synchronized (this) {
            if (cachedRecords == null) {
                cachedRecords = toModels(dbHelper.getAllRecords());
            }
        }
        return new ArrayList<>(cachedRecords);
    }

    public void onEventMainThread(Event event) {
        // Leaving edit mode clears selections in both lists.
        if (event.type == Event.Type.MENU_STATE && event.data != MenuPresenter.MenuState.EDIT) {
            clearSelection();
        }
    }
}
