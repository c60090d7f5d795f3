/*
 * Typed wrapper over one private SharedPreferences file. Named getters supply each setting's
 * default, and generic get and put helpers read or write any key, applying writes asynchronously.
 * The SharedPreferences object is opened lazily from the application context and cached in a
 * static field, so all instances share it after the first access.
 */
package com.caldazo.mouse.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Gets and puts the settings.
 */

public class PrefsStore {

    /**
     * Static, so the first PrefsStore to call getPrefs fixes the cached object for every instance.
     */
    private static SharedPreferences prefs;
    private Context context;

    public PrefsStore(Context ctx) {
        context = ctx;
    }

    /**
     * These defaults apply only while the key has never been written.
     */
    public int getAutoDays() {
        return getInt("KEY_AUTO_DAYS", 5);
    }

    public int getRecordGain() {
        return getInt("KEY_RECORD_GAIN", 40);
    }

    public String getRecordFormat() {
        return getString("KEY_RECORD_FORMAT", "KEY_FORMAT_MP3");
    }

    public boolean isAutoDelete() {
        return getBoolean("KEY_AUTO_DELETE", false);
    }

    public boolean isAutoVolume() {
        return getBoolean("KEY_AUTO_VOLUME", true);
    }

    public boolean isAutoSpeaker() {
        return getBoolean("KEY_AUTO_SPEAKER", false);
    }

    public boolean isNotifyOngoing() {
        return getBoolean("KEY_NOTIFY_ONGOING", true);
    }

    public boolean isNotifyComplete() {
        return getBoolean("KEY_NOTIFY_COMPLETE", true);
    }

    public boolean isNotifyToast() {
        return getBoolean("KEY_NOTIFY_TOAST", true);
    }

    // the get & put helper
    public int getInt(String key, int def) {
        return getPrefs().getInt(key, def);
    }

    /**
     * The boxed default is unboxed for the SharedPreferences call, so passing null as the default
     * throws NullPointerException.
     */
    public Boolean getBoolean(String key, Boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public Set<String> getStringSet(String key) {
        // Returns a new HashSet, so callers can modify the result without touching the stored set.
        // Before Honeycomb, string sets are unsupported and an empty set is returned.
        Set<String> def = new HashSet<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new HashSet<>(getPrefs().getStringSet(key, def));
        } else {
            return def;
        }
    }

    public void putInt(String key, int data) {
        // apply() writes to disk asynchronously, but later reads see the new value at once.
        getPrefs().edit().putInt(key, data).apply();
    }

    public void putBoolean(String key, Boolean data) {
        getPrefs().edit().putBoolean(key, data).apply();
    }

    public void putString(String key, String data) {
        getPrefs().edit().putString(key, data).apply();
    }

    public void putStringSet(String key, Set<String> data) {
        // Before Honeycomb this write is skipped without any signal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getPrefs().edit().putStringSet(key, data).apply();
        }
    }

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            // Uses the application context so the static field never holds an activity.
            prefs = context.getApplicationContext().getSharedPreferences("com.caldazo.mouse", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
