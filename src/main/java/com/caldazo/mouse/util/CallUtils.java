/*
 * Static helpers for the call recorder: recording file names are built and parsed, the recording
 * folder is located, contact phone numbers are read and cached in the state store, audio duration
 * is read, AsyncTasks run in parallel and Handler messages are posted with a delay.
 * buildRecordingPath and parseRecorderInfo share one name format, time_number_outgoing followed by
 * an extension chosen by the record-format setting, so a name one of them writes can be read back
 * by the other.
 */
package com.caldazo.mouse.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;

import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.manager.ContactCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class CallUtils {

    /**
     * Takes a bare file name, not a path, and returns null unless the name without its extension
     * splits into exactly three parts at underscores. For 42_100_false.wav the result has time 42,
     * number 100 and outGoing false, and its filePath points into the recording folder. A number
     * containing an underscore gives more than three parts and null. A non-numeric time throws
     * NumberFormatException, and outGoing is true only for the text true in any case. The contact
     * name comes from the cache, or is the number itself when no contact is found.
     */
    public static DBHelper.RecorderInfo parseRecorderInfo(String file) {
        String name = stripExtension(file);
        String[] infos = name.split("_");
        if (infos.length != 3) {
            return null;
        }

        ContactCache.ContactInfo info = MouseApplication.getInstance().getContactCache()
                .lookupContact(infos[1]);
        String contactName = (info == null) ? infos[1] : info.getName();

        DBHelper.RecorderInfo recorderInfo = new DBHelper.RecorderInfo();
        recorderInfo.time = Long.valueOf(infos[0]);
        recorderInfo.number = infos[1];
        recorderInfo.name = contactName;
        recorderInfo.outGoing = Boolean.valueOf(infos[2]);
        recorderInfo.filePath = getRecordingDir() + file;
        recorderInfo.duration = CallUtils.getDuration(recorderInfo.filePath);
        recorderInfo.star = false;
        recorderInfo.cloud = false;
        recorderInfo.label = "";

        return recorderInfo;
    }

    /**
     * Cuts at the last dot only when that dot is past index 0, so a.b.mp3 becomes a.b, while .mp3
     * and names without a dot come back unchanged.
     */
    private static String stripExtension(String s) {
        int pos = s.lastIndexOf(".");
        if (pos > 0) {
            return s.substring(0, pos);

        }
        return s;
    }

    /**
     * Queries every contact sorted by display name, then for each contact flagged with a phone
     * number queries its phone rows and collects the numbers; duplicates across contacts are kept.
     * The result also replaces the KEY_NUMBER_LIST entry that getNumberList reads, and it costs
     * one extra query per contact that has a phone.
     */
    public static List<String> loadContactNumbers(Context context) {
        List<String> numberList = new ArrayList<>();
        ContentResolver content = context.getContentResolver();
        Cursor cursor = content.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED"
        );
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            if (hasPhone > 0) {
                Cursor phoneCursor = content.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{id}, null);
                while (phoneCursor.moveToNext()) {
                    String number = phoneCursor.getString(
                            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    numberList.add(number);
                }
                phoneCursor.close();
            }
        }
        cursor.close();
        MouseApplication.getInstance().getStateStore().put("KEY_NUMBER_LIST",
                numberList);
        return numberList;
    }

    /**
     * Returns the cached list and loads from contacts only when that list is empty, so a device
     * with no contact numbers queries again on every call. The state store must hold a list under
     * KEY_NUMBER_LIST.
     */
    public static List<String> getNumberList(Context context) {
        List<String> numberList = MouseApplication.getInstance().getStateStore()
                .get("KEY_NUMBER_LIST");
        if (numberList.isEmpty()) {
            numberList = loadContactNumbers(context);
        }
        return numberList;
    }

    /**
     * The path ends in a slash, so callers append a bare file name; mkdir creates only the last
     * folder, and its result is not checked.
     */
    public static String getRecordingDir() {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/MCallRecorder/";
        File directory = new File(dirPath);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return dirPath;
    }

    /**
     * Gives an empty string when the package info cannot be found.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Raises the voice-call stream to its maximum and shows the system volume UI.
     */
    public static void setMaxVolume(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Number 100, time 42 and outgoing false with the WAV format give the recording folder
     * followed by 42_100_false.wav. The number goes in as given, so one with an underscore
     * produces a name that parseRecorderInfo rejects.
     */
    public static String buildRecordingPath(String incomingNumber, long time, boolean isOutGoing) {
        return getRecordingDir() + time + "_" + incomingNumber + "_"
                + isOutGoing + getFormatExtension();
    }

    /**
     * Any format value other than these two keys gives no extension.
     */
    private static String getFormatExtension() {
        String ext = "";
        switch (MouseApplication.getInstance().getSettings().getRecordFormat()) {
            case "KEY_FORMAT_MP3":
                ext = ".mp3";
                break;
            case "KEY_FORMAT_WAV":
                ext = ".wav";
                break;
        }
        return ext;
    }

    /**
     * Reads the duration metadata, which MediaMetadataRetriever reports in milliseconds, and
     * returns 0 when the file can't be read or has no duration; errors from release are swallowed.
     */
    public static long getDuration(String path) {
        Uri uri = Uri.parse(path);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        long duration = 0;
        try {
            mmr.setDataSource(MouseApplication.getInstance(), uri);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            // unreadable file: duration stays 0
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
            }
        }
        return duration;
    }

    /**
     * From HONEYCOMB on, tasks run on the shared thread pool, so several can run at once. A
     * rejected task is only logged: it never runs, and its onPostExecute is never called.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <T> void executeTask(AsyncTask<T, ?, ?> task, T... params) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                task.execute(params);
            }
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * obtainMessage takes a Message from the pool already targeted at this handler, and key
     * becomes what, so handleMessage can tell messages apart.
     */
    public static void sendDelayedMessage(Handler handler, int key, long delay) {
        Message message = handler.obtainMessage();
        message.what = key;
        handler.sendMessageDelayed(message, delay);
    }

    public static void sendDelayedMessageWithObj(Handler handler, int key, long delay, Object data) {
        Message message = handler.obtainMessage();
        message.what = key;
        message.obj = data;
        handler.sendMessageDelayed(message, delay);
    }
}
