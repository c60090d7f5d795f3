/*
 * Base for record lists shown through a CardAdapter in a recycler view. After the view is created
 * it registers a search listener and calls the subclass's loadData. Search results go to showList,
 * and a stopped search calls loadData again. The fragment is also on the default EventBus from
 * onAttach to onDetach, and on reload, menu-state or item-change events it either reloads or shows
 * the stored search results again, depending on the saved menu state.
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
import com.caldazo.mouse.manager.SearchManager;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.MenuPresenter;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

abstract public class ListFragment extends BaseFragment {

    protected WalkrRecyclerView recyclerView;
    protected CardAdapter adapter;
    protected View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflate(container, AppResources.LayoutRes.com_recycler_view);
    }

    /**
     * Called from onViewCreated, when a search stops, and on qualifying events in NORMAL menu
     * state; implementations fill the adapter.
     */
    abstract protected void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CardAdapter();
        recyclerView = (WalkrRecyclerView) view.findViewById(AppResources.ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Search results arrive through this listener, and stopping a search reloads the full
        // list. onDestroyView removes it.
        MouseApplication.getInstance().getSearchManager().addListener(dataListener);

        // Found before loadData runs, so subclasses can set its visibility once their data
        // arrives.
        emptyView = view.findViewById(AppResources.ViewIds.empty_container);

        loadData();
    }

    /**
     * onSearchStarted does nothing, so the list keeps its current data until results arrive.
     */
    private SearchManager.SearchListener dataListener = new SearchManager.SearchListener() {

        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onResults(List<Model> list) {
            showList(list);
        }

        @Override
        public void onSearchStopped() {
            loadData();
        }
    };

    /**
     * Called with the search results, both from the listener and from onEventMainThread in SEARCH
     * state.
     */
    abstract protected void showList(List<Model> list);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MouseApplication.getInstance().getSearchManager().removeListener(dataListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any other menu state, including none stored, leaves the list unchanged.
     */
    public void onEventMainThread(Event event) {
        if (event.type == Event.Type.DATA_RELOAD || event.type == Event.Type.MENU_STATE
                || event.type == Event.Type.ITEM_CHANGE) {
            MenuPresenter.MenuState state = MouseApplication.getInstance().getStateStore().get("KEY_MENU_STATE");
            if (state == MenuPresenter.MenuState.NORMAL) {
                loadData();
            } else if (state == MenuPresenter.MenuState.SEARCH) {
                showList(MouseApplication.getInstance().getDataManager().getSearchResults());
            }
        }
    }
}
