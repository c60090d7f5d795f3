package com.caldazo.walkr.presenter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the presenters of one view tree and binds them all to the same data.
 */
public class PresenterManager {

    private final ViewGroup rootView;
    private final List<Presenter> presenters = new ArrayList<>();
    private final List<View> views = new ArrayList<>();

    /**
     * The presenters are dropped for good (onDestroy) once the root view leaves its window.
     */
    public PresenterManager(ViewGroup rootView) {
        this.rootView = rootView;
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (Presenter presenter : presenters) {
                    presenter.onDestroy();
                }
            }
        });
    }

    /**
     * The presenter is bound to the root view.
     */
    public PresenterManager add(Presenter presenter) {
        return add(rootView, presenter);
    }

    /**
     * The presenter is bound to the root's descendant with this id.
     */
    public PresenterManager add(int viewId, Presenter presenter) {
        return add(rootView.findViewById(viewId), presenter);
    }

    private PresenterManager add(View view, Presenter presenter) {
        presenters.add(presenter);
        views.add(view);
        return this;
    }

    public PresenterManager bind(Object data) {
        for (int i = 0; i < presenters.size(); i++) {
            presenters.get(i).bind(views.get(i), data);
        }
        return this;
    }

    public void unbind() {
        for (Presenter presenter : presenters) {
            presenter.unbind();
        }
    }

    public ViewGroup getRootView() {
        return rootView;
    }
}
