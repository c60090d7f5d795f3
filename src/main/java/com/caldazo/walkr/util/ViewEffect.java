package com.caldazo.walkr.util;

import android.view.View;

public class ViewEffect {

    /**
     * Shows how strongly a view stands out: 1 is fully shown, as a selected tab, and lower values
     * fade it, e.g. 0.7 for a tab that is not selected.
     */
    public static void apply(View view, float strength) {
        view.setAlpha(strength);
    }
}
