package com.caldazo.walkr.presenter;

import android.view.View;

/**
 * Fills one view from bound data. A presenter may be bound many times, for example as a list row
 * is reused; each bind first unbinds the previous one, so registrations made in onBind are undone
 * in onUnbind before they are made again.
 */
public abstract class Presenter {

    /**
     * The view this presenter is bound to.
     */
    protected View rootView;

    /**
     * Finds and sets views under rootView.
     */
    protected ViewQuery query;

    private boolean bound;

    /**
     * Binds to view and fills it from data, after unbinding the previous binding if there is one.
     */
    public void bind(View view, Object data) {
        if (bound) {
            onUnbind();
        }
        rootView = view;
        query = new ViewQuery(view);
        bound = true;
        onBind(data);
    }

    /**
     * Does nothing when not bound.
     */
    public void unbind() {
        if (bound) {
            bound = false;
            onUnbind();
        }
    }

    protected abstract void onBind(Object data);

    protected abstract void onUnbind();

    /**
     * Hook for a presenter that is dropped for good. Empty by default.
     */
    protected void onDestroy() {
    }
}
