/*
 * Base for screens shown in a swipe layout whose animation starts as soon as the view is created.
 * When the layout reports that its animation has ended, back is pressed on the activity, which
 * closes the screen. Subclasses put their content into contentView from loadData, which runs after
 * the listener is set and the animation has started.
 */
package com.caldazo.mouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldazo.mouse.AppResources;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrSwipeLayout;

public abstract class SwipePinnedFragment extends BaseFragment {

    protected FrameLayout contentView;
    protected WalkrSwipeLayout swipeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflate(container, AppResources.LayoutRes.fragment_swipe_pinned);
    }

    abstract protected void loadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = (FrameLayout) view.findViewById(AppResources.ViewIds.swipe_content);
        swipeLayout = (WalkrSwipeLayout) view.findViewById(AppResources.ViewIds.swipe_layout);
        swipeLayout.setOnAnimListener(swipeListener);
        swipeLayout.startAnim();
        loadData();
    }

    /**
     * Created together with the fragment, so the listener already exists when onViewCreated
     * attaches it.
     */
    WalkrSwipeLayout.OnAnimListener swipeListener = new WalkrSwipeLayout.OnAnimListener() {

        @Override
        public void onAnimEnd() {
            // Skipped when getActivity() returns null.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    };
}
