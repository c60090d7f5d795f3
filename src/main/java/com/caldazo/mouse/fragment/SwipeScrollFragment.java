/*
 * Base for swipeable list screens: a recycler view with a CardAdapter sits inside a swipe layout,
 * which presses back on the activity when its animation ends. The adapter is set and loadData
 * called before the swipe layout is wired up, so subclasses can fill the list straight away. A
 * scroll checker tells the swipe layout whether the list can still scroll up.
 */
package com.caldazo.mouse.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.adapter.CardAdapter;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrRecyclerView;
import com.caldazo.walkr.view.WalkrSwipeLayout;

abstract public class SwipeScrollFragment extends BaseFragment {

    protected WalkrRecyclerView recyclerView;
    protected CardAdapter adapter;
    protected WalkrSwipeLayout swipeLayout;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ViewUtils.inflate(container, AppResources.LayoutRes.fragment_swipe_scroll);
        return rootView;
    }

    abstract protected void loadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CardAdapter();
        // In this layout the swipe_content id names the recycler view, while in
        // SwipePinnedFragment it names a FrameLayout.
        recyclerView = (WalkrRecyclerView) view.findViewById(AppResources.ViewIds.swipe_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadData();

        swipeLayout = (WalkrSwipeLayout) view.findViewById(AppResources.ViewIds.swipe_layout);
        swipeLayout.setOnAnimListener(swipeListener);
        swipeLayout.setScrollStateGetter(scrollChecker);
        swipeLayout.startAnim();
    }

    WalkrSwipeLayout.OnAnimListener swipeListener = new WalkrSwipeLayout.OnAnimListener() {

        @Override
        public void onAnimEnd() {
            // Skipped when getActivity() returns null.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    };

    WalkrSwipeLayout.ScrollStateGetter scrollChecker = new WalkrSwipeLayout.ScrollStateGetter() {

        @Override
        public boolean canScroll(View view) {
            // Direction -1 asks whether the list can scroll toward its top, that is whether it has
            // scrolled past its first item; the view argument is ignored and the recycler view is
            // checked instead.
            return ViewCompat.canScrollVertically(recyclerView, -1);
        }
    };
}
