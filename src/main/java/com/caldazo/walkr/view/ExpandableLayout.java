/*
 * Shows or hides a vertical LinearLayout: expand and collapse both go through setExpanded, which
 * only switches visibility and runs no animation.
 */
package com.caldazo.walkr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout that is shown when expanded and gone when collapsed.
 */
public class ExpandableLayout extends LinearLayout {

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        // GONE rather than INVISIBLE, so a collapsed layout takes no space in its parent.
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
