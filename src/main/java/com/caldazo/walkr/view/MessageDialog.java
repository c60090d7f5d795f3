package com.caldazo.walkr.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caldazo.walkr.R;

/**
 * A dialog showing the given layout, which may hold a title (alert_title), a message
 * (alert_content) and up to three buttons: alert_button_positive, alert_button_negative and
 * alert_button_never. Views the layout lacks are skipped. The dialog never dismisses itself; the
 * listener does.
 */
public class MessageDialog extends Dialog {

    /**
     * Shows all three buttons.
     */
    public MessageDialog(Context context, int layoutId) {
        this(context, layoutId, true, true, true);
    }

    /**
     * Shows the positive and negative buttons, and the never button if showNever.
     */
    public MessageDialog(Context context, int layoutId, boolean showNever) {
        this(context, layoutId, true, true, showNever);
    }

    /**
     * A button not shown is set GONE.
     */
    public MessageDialog(Context context, int layoutId, boolean showPositive, boolean showNegative,
                         boolean showNever) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        showButton(R.id.alert_button_positive, showPositive);
        showButton(R.id.alert_button_negative, showNegative);
        showButton(R.id.alert_button_never, showNever);
    }

    private void showButton(int id, boolean show) {
        View button = findViewById(id);
        if (button != null) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setText(int id, int resId) {
        TextView textView = (TextView) findViewById(id);
        if (textView != null) {
            textView.setText(resId);
        }
    }

    /**
     * Fills alert_title; the window itself has no title.
     */
    @Override
    public void setTitle(int resId) {
        setText(R.id.alert_title, resId);
    }

    public void setContent(int resId) {
        setText(R.id.alert_content, resId);
    }

    /**
     * Receives the clicks of all three buttons; tell them apart by view id.
     */
    public void setListener(View.OnClickListener listener) {
        int[] ids = {R.id.alert_button_positive, R.id.alert_button_negative, R.id.alert_button_never};
        for (int id : ids) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(listener);
            }
        }
    }
}
