package com.caldazo.walkr.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Sets up one view with chained calls. The setters cast the view to the widget they need, so
 * calling one on the wrong kind of view throws ClassCastException.
 */
public class ViewQuery {

    private final View view;

    public ViewQuery(View view) {
        this.view = view;
    }

    /**
     * A new query for the view with this id under the current view; this query is unchanged.
     */
    public ViewQuery id(int id) {
        return new ViewQuery(view.findViewById(id));
    }

    public ViewQuery clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public ViewQuery longClicked(View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * Does not fire click listeners.
     */
    public ViewQuery checked(boolean checked) {
        ((CompoundButton) view).setChecked(checked);
        return this;
    }

    public ViewQuery text(CharSequence text) {
        ((TextView) view).setText(text);
        return this;
    }

    public ViewQuery text(int resId) {
        ((TextView) view).setText(resId);
        return this;
    }

    public ViewQuery image(Bitmap bitmap) {
        ((ImageView) view).setImageBitmap(bitmap);
        return this;
    }

    public ViewQuery imageRes(int resId) {
        ((ImageView) view).setImageResource(resId);
        return this;
    }

    public ViewQuery visibility(int visibility) {
        view.setVisibility(visibility);
        return this;
    }

    public ViewQuery progress(int progress) {
        ((ProgressBar) view).setProgress(progress);
        return this;
    }

    public View getView() {
        return view;
    }

    public EditText getEditText() {
        return (EditText) view;
    }

    public SeekBar getSeekBar() {
        return (SeekBar) view;
    }
}
