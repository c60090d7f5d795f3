/*
 * Process-wide holder for shared state. The static instance is set in attachBaseContext, before
 * onCreate runs. onCreate then builds one of each manager and store, and the rest of the app reads
 * them through getInstance() and the getters. The getters return null until onCreate has run. At
 * the end, MouseService is registered with the service registry and started.
 */
package com.caldazo.mouse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.caldazo.mouse.manager.AudioPlayManager;
import com.caldazo.mouse.manager.CallRecordManager;
import com.caldazo.mouse.manager.ContactCache;
import com.caldazo.mouse.manager.SearchManager;
import com.caldazo.mouse.service.MouseService;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.mouse.store.StateStore;
import com.caldazo.wukong.ServiceRegistry;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MouseApplication extends Application {

    /**
     * Assigned in attachBaseContext, which runs before onCreate, so getInstance() already works
     * while onCreate builds the managers below.
     */
    private static MouseApplication instance;
    private Handler handler;
    private CallRecordManager dataManager;
    private AudioPlayManager audioPlayManager;
    private ContactCache contactCache;
    private SearchManager searchManager;
    private StateStore stateStore;
    private PrefsStore settings;
    private FirebaseAnalytics analytics;

    public static MouseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    public Handler getHandler() {
        return handler;
    }

    public CallRecordManager getDataManager() {
        return dataManager;
    }

    public AudioPlayManager getAudioPlayManager() {
        return audioPlayManager;
    }

    public ContactCache getContactCache() {
        return contactCache;
    }

    public SearchManager getSearchManager() {
        return searchManager;
    }

    public StateStore getStateStore() {
        return stateStore;
    }

    public PrefsStore getSettings() {
        return settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Settings are created first. PrefsStore caches its SharedPreferences statically on first
        // use, and MouseActivity.onStart reads the settings through this object.
        settings = new PrefsStore(getApplicationContext());
        // Created on the main thread inside onCreate, so this handler posts to the main looper.
        handler = new Handler();
        analytics = FirebaseAnalytics.getInstance(this);
        dataManager = new CallRecordManager(this);
        audioPlayManager = new AudioPlayManager(this);
        contactCache = new ContactCache();
        searchManager = new SearchManager();
        // StateStore starts with menu state NORMAL, and MouseActivity.onBackPressed depends on
        // that to let Back work normally.
        stateStore = new StateStore();

        // Config the service.
        ServiceRegistry.getInstance().register(MouseService.class, this);
        // The service is started only after it has been registered with the registry; both calls
        // use this application as the context.
        startService(new Intent(this, MouseService.class));
    }
}
