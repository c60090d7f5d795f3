package com.caldazo.walkr.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.walkr.R;

/**
 * A dialog asking for one line of text. Its layout holds input_title, input_edit,
 * input_button_positive and input_button_negative. The dialog never dismisses itself; the
 * listener does.
 */
public class InputDialog extends Dialog {

    private final EditText editText;

    public InputDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        editText = (EditText) findViewById(R.id.input_edit);
    }

    /**
     * Fills input_title; the window itself has no title.
     */
    @Override
    public void setTitle(int resId) {
        ((TextView) findViewById(R.id.input_title)).setText(resId);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * One of the android.text.InputType values, e.g. TYPE_CLASS_NUMBER.
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * Receives the clicks of both buttons; tell them apart by view id.
     */
    public void setListener(View.OnClickListener listener) {
        findViewById(R.id.input_button_positive).setOnClickListener(listener);
        findViewById(R.id.input_button_negative).setOnClickListener(listener);
    }
}
