/*
 * Shows the stored white list or black list of numbers as contact cards, picked by the boolean
 * LIST_TYPE argument, and rebuilds the cards whenever a list-change event is posted. The fragment
 * is registered on the default EventBus from onAttach to onDetach, and onEventMainThread reloads
 * on the main thread. A contact menu is added to the toolbar, and back, add-contact and add-number
 * presenters are bound to the view with a model that carries the same list flag.
 */
package com.caldazo.mouse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.adapter.CardAdapter;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.BackPresenter;
import com.caldazo.mouse.presenter.ContactAddPresenter;
import com.caldazo.mouse.presenter.NumberAddPresenter;
import com.caldazo.walkr.presenter.PresenterManager;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BwFragment extends BaseFragment {

    private View rootView;
    private WalkrRecyclerView recyclerView;

    private CardAdapter adapter;

    /**
     * True for the white list and false for the black list; set in onViewCreated and used by
     * loadContactList and the bound model.
     */
    private boolean whiteList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ViewUtils.inflate(container, AppResources.LayoutRes.fragment_list);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the toolbar that super.onViewCreated found; a layout without a toolbar gets
        // nothing added.
        addToolbarView(AppResources.LayoutRes.menu_contact);

        // A missing LIST_TYPE reads as false and selects the black list; getArguments() must not
        // be null here.
        whiteList = getArguments().getBoolean("LIST_TYPE");

        adapter = new CardAdapter();
        recyclerView = (WalkrRecyclerView) view.findViewById(AppResources.ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The adapter has to exist before this call, because loadContactList hands its models to
        // it.
        loadContactList();

        new PresenterManager(((ViewGroup) view))
                .add(new BackPresenter())
                .add(new ContactAddPresenter())
                .add(new NumberAddPresenter())
                .bind(new Model(Model.Type.TYPE_NONE, getActivity(), whiteList));
    }

    /**
     * Builds one CONTACT_ITEM model per stored entry, in the set's iteration order, and replaces
     * all adapter data; an empty set clears the list.
     */
    private void loadContactList() {
        Set<String> list = whiteList
                ? MouseApplication.getInstance().getSettings().getStringSet("KEY_WHITE_LIST")
                : MouseApplication.getInstance().getSettings().getStringSet("KEY_BLACK_LIST");
        List<Model> models = new ArrayList<>();
        for (String info : list) {
            models.add(new Model(Model.Type.CONTACT_ITEM, info, whiteList));
        }
        adapter.setData(models);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Event event) {
        // Either change reloads, whichever list this fragment shows.
        if (event.type == Event.Type.WHITE_LIST_CHANGE || event.type == Event.Type.BLACK_LIST_CHANGE) {
            loadContactList();
        }
    }
}
