package com.caldazo.mouse.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.EditText;

import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.util.CallUtils;
import com.caldazo.mouse.model.Model;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Polls the EditText every 500 ms on a background thread. It searches only when the text changes
 * and posts the results to ResultHandler 500 ms later.
 */
public class SearchManager {

    private List<WeakReference<SearchListener>> listeners;

    public interface SearchListener {

        void onSearchStarted();

        void onSearchStopped();

        void onResults(List<Model> models);

    }

    private QueryHandler queryHandler;
    private ResultHandler resultHandler;
    private String lastQuery;

    private EditText searchInput;
    private boolean active = false;

    public SearchManager() {
        HandlerThread thread = new HandlerThread("query_thread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        queryHandler = new QueryHandler(thread.getLooper());
        // The default constructor binds to the looper of the constructing thread, so build this
        // manager on the main thread if listeners should get results there.
        resultHandler = new ResultHandler();
        listeners = new ArrayList<>();
    }

    protected class QueryHandler extends Handler {

        public QueryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1000:
                    runQuery();
                    break;
            }
        }
    }

    protected class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 2000:
                    notifyResults((List<Model>) message.obj);
                    break;
            }
        }
    }

    private void notifyResults(List<Model> models) {
        for (WeakReference<SearchListener> listener : listeners) {
            if (listener.get() != null) {
                // Each listener gets its own copy of the list, so one listener's changes do not
                // reach the others.
                listener.get().onResults(new ArrayList<>(models));
            }
        }
    }

    private void runQuery() {
        // A query already running when stop() is called still reaches this point, so this check is
        // what ends the polling loop.
        if (!active) {
            return;
        }

        if (searchInput == null) {
            return;
        }
        String query = searchInput.getText().toString();

        // Empty text is not searched, and the previous results stay as they are.
        if (query.isEmpty()) {
            CallUtils.sendDelayedMessage(this.queryHandler, 1000, 500L);
            return;
        }

        // Unchanged text is not searched again; polling just continues.
        if (lastQuery != null && lastQuery.equals(query)) {
            CallUtils.sendDelayedMessage(this.queryHandler, 1000, 500L);
            return;
        }

        this.lastQuery = query;

        List<Model> models = MouseApplication.getInstance().getDataManager().searchRecords(query);
        CallUtils.sendDelayedMessageWithObj(this.resultHandler, 2000, 500L, models);
        CallUtils.sendDelayedMessage(this.queryHandler, 1000, 500L);
    }

    public void stop() {
        // Cleared so the same text is searched again after the next start().
        lastQuery = null;
        active = false;
        // Only pending queries are removed. Results already posted to resultHandler can still
        // arrive after onSearchStopped.
        queryHandler.removeCallbacksAndMessages(null);
        for (WeakReference<SearchListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onSearchStopped();
            }
        }
        MouseApplication.getInstance().getDataManager().clearSearchResults();
    }

    public void start(EditText editText) {
        // A second start() while active is ignored, even with a different EditText.
        if (!active) {
            active = true;
            searchInput = editText;
            CallUtils.sendDelayedMessage(this.queryHandler, 1000, 500L);
            for (WeakReference<SearchListener> listener : listeners) {
                if (listener.get() != null) {
                    listener.get().onSearchStarted();
                }
            }
        }
    }

    public void addListener(SearchListener listener) {
        this.listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(SearchListener searchListener) {
        for (Iterator<WeakReference<SearchListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            if (iterator.next().get() == searchListener) {
                iterator.remove();
                break;
            }
        }
    }
}
