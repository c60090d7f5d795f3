/*
 * Base for the app's fragments: once the view is created it finds a toolbar and an optional
 * status-bar spacer in the inflated layout, and it lets subclasses add a layout into that toolbar.
 * Subclasses must call super.onViewCreated before addToolbarView, because only setupToolbar
 * assigns toolbar; until then addToolbarView returns null and adds nothing.
 */
package com.caldazo.mouse.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.mouse.AppResources;
import com.caldazo.walkr.util.ViewUtils;

public abstract class BaseFragment extends Fragment {

    protected Toolbar toolbar;

    protected final ViewGroup addToolbarView(int layoutId) {
        if (toolbar == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) ViewUtils.inflate(getActivity(), layoutId);
        toolbar.addView(group);
        return group;
    }

    protected final void setupToolbar(View view) {
        View statusBar = view.findViewById(AppResources.ViewIds.status_bar_container);
        // On KITKAT and later the spacer takes the status bar height and is shown; on older
        // versions, or when the layout has no spacer, it stays as inflated.
        if (statusBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = ViewUtils.getStatusBarHeight(getActivity());
            statusBar.setLayoutParams(params);
            statusBar.setVisibility(View.VISIBLE);
        }
        toolbar = (Toolbar) view.findViewById(AppResources.ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(
                    AppResources.ColorRes.text_color_white)
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
    }
}
