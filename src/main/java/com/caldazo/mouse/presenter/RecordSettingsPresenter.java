/*
 * Binds the recording settings screen to the PrefsStore held by MouseApplication. bind reads each
 * stored value to set the first state of the switches, checkboxes and labels, then attaches a
 * click listener to each group of controls. The switch and checkbox listeners store a change as
 * soon as it is clicked. Gain, auto-delete and format go through a dialog that is built on first
 * use and kept in its listener. Each dialog reports its button clicks back to that same listener,
 * which tells them apart by view id. The black and white list entries push a BwFragment over the
 * activity.
 */
package com.caldazo.mouse.presenter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.fragment.BwFragment;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.mouse.util.CallUtils;
import com.caldazo.walkr.view.MessageDialog;
import com.caldazo.walkr.view.ExpandableLayout;
import com.caldazo.walkr.view.InputDialog;

public class RecordSettingsPresenter extends BasePresenter {

    /**
     * Taken from the bound Model in bind; it hosts BwFragment and is the context of the format
     * dialog.
     */
    private FragmentActivity activity;

    /**
     * Set in bind from MouseApplication; every listener reads and writes settings through it.
     */
    private PrefsStore settings;

    /**
     * Handles the master recorder switch and the three mode switches, which act as one radio
     * group: a click on any mode checks it, unchecks the other two and stores its mode key.
     */
    private View.OnClickListener recorderSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == AppResources.ViewIds.switch_recorder) {
                boolean checked = ((CheckBox) v).isChecked();
                settings.putBoolean("KEY_RECORD_SWITCH", checked);
                // The stored flag and the expanded state of recorder_item are kept in step, so
                // turning recording off hides the options grouped under it.
                ExpandableLayout layout = (ExpandableLayout) query.id(AppResources.ViewIds.recorder_item).getView();
                if (checked) {
                    layout.expand();
                } else {
                    layout.collapse();
                }
            } else if (vid == AppResources.ViewIds.normal_switch) {
                query.id(AppResources.ViewIds.normal_switch).checked(true);
                query.id(AppResources.ViewIds.white_switch).checked(false);
                query.id(AppResources.ViewIds.black_switch).checked(false);
                settings.putString("KEY_RECORD_MODE", "KEY_MODE_NORMAL");
            } else if (vid == AppResources.ViewIds.white_switch) {
                query.id(AppResources.ViewIds.normal_switch).checked(false);
                query.id(AppResources.ViewIds.white_switch).checked(true);
                query.id(AppResources.ViewIds.black_switch).checked(false);
                settings.putString("KEY_RECORD_MODE", "KEY_MODE_WHITE");
            } else if (vid == AppResources.ViewIds.black_switch) {
                query.id(AppResources.ViewIds.normal_switch).checked(false);
                query.id(AppResources.ViewIds.white_switch).checked(false);
                query.id(AppResources.ViewIds.black_switch).checked(true);
                settings.putString("KEY_RECORD_MODE", "KEY_MODE_BLACK");
            }
        }
    };

    private View.OnClickListener autoVolumeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v;
            settings.putBoolean("KEY_AUTO_VOLUME", cb.isChecked());
        }
    };

    private View.OnClickListener autoSpeakerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v;
            settings.putBoolean("KEY_AUTO_SPEAKER", cb.isChecked());
        }
    };

    /**
     * Turning the switch on asks for a day count first, and KEY_AUTO_DELETE becomes true only once
     * a valid number is confirmed; turning it off stores false at once. The dialog's buttons call
     * back into this listener and are told apart from the switch by id.
     */
    private View.OnClickListener autoDeleteListener = new View.OnClickListener() {
        private InputDialog dialog;

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == AppResources.ViewIds.delete_switch) {
                if (dialog == null) {
                    // Built once and kept for later clicks; setListener(this) routes the dialog's
                    // buttons back to this onClick.
                    dialog = new InputDialog(rootView.getContext(), AppResources.LayoutRes.dialog_input);
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                    dialog.setListener(this);
                    dialog.setTitle(AppResources.StringRes.set_auto_input_days);
                }

                boolean checked = ((CheckBox) v).isChecked();
                // The click has already ticked the box, so the switch shows on while the dialog is
                // open; the cancel branch unticks it again.
                if (checked) {
                    dialog.show();
                } else {
                    settings.putBoolean("KEY_AUTO_DELETE", false);
                }
            } else if (vid == AppResources.ViewIds.input_button_positive) {
                String inputText = dialog.getText();
                // Empty input, or a number too large for an int, leaves the dialog open and
                // changes nothing.
                if (inputText.isEmpty()) return;
                int days;
                try {
                    days = Integer.valueOf(inputText);
                } catch (NumberFormatException e) {
                    return;
                }
                settings.putBoolean("KEY_AUTO_DELETE", true);
                settings.putInt("KEY_AUTO_DAYS", days);

                query.id(AppResources.ViewIds.delete_switch).checked(true);
                String format = rootView.getContext().getResources().getString(AppResources.StringRes.set_auto_delete_format);
                // The label reads the count back from the store, so it shows what was saved; for
                // example, input 30 fills the format with 30.
                query.id(AppResources.ViewIds.delete_content).text(String.format(format, settings.getAutoDays()));

                dialog.dismiss();
            } else if (vid == AppResources.ViewIds.input_button_negative) {
                // Nothing is stored here: the click that opened the dialog left KEY_AUTO_DELETE
                // unchanged, so the switch is set back to off to match it.
                query.id(AppResources.ViewIds.delete_switch).checked(false);
                dialog.dismiss();
            }
        }
    };

    /**
     * Opens the list editor: LIST_TYPE is true for setting_white and false for any other view, and
     * bind wires this listener only to setting_white and setting_black.
     */
    private View.OnClickListener bwListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vid = v.getId();

            boolean whiteList = vid == AppResources.ViewIds.setting_white;
            BwFragment bwFragment = new BwFragment();
            Bundle args = new Bundle();
            args.putBoolean("LIST_TYPE", whiteList);
            bwFragment.setArguments(args);

            // Adding over android.R.id.content covers the whole screen, and the back stack entry
            // lets the back key remove the fragment again.
            activity.getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, bwFragment)
                .addToBackStack("BwFragment")
                .commit();
        }
    };

    /**
     * Asks for the record gain in a numeric dialog. It uses the same layout and button ids as the
     * auto-delete dialog, but each dialog reports only to its own listener, so the shared ids do
     * not collide.
     */
    private View.OnClickListener gainListener = new View.OnClickListener() {
        private InputDialog dialog;

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == AppResources.ViewIds.setting_gain) {
                if (dialog == null) {
                    dialog = new InputDialog(rootView.getContext(), AppResources.LayoutRes.dialog_input);
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                    dialog.setListener(this);
                    dialog.setTitle(AppResources.StringRes.set_gain_range);
                }
                dialog.show();
            } else if (vid == AppResources.ViewIds.input_button_positive) {
                String inputText = dialog.getText();
                if (inputText.isEmpty()) return;
                int num;
                try {
                    num = Integer.valueOf(inputText);
                } catch (NumberFormatException e) {
                    num = -1;
                }
                // Only 0 to 60 is accepted. Any other value, including one too large for an int,
                // shows a toast for 3000 ms and keeps the dialog open.
                if (num < 0 || num > 60) {
                    CommonUtils.showToast(AppResources.StringRes.toast_gain, 3000L);
                    return;
                }
                // Valid values are stored and the gain label is refreshed from the store; Recorder
                // later turns this value into an amplitude factor.
                settings.putInt("KEY_RECORD_GAIN", num);
                String format = rootView.getContext().getString(AppResources.StringRes.set_gain_title);
                query.id(AppResources.ViewIds.gain_title).text(String.format(format, settings.getRecordGain()));
                dialog.dismiss();
            } else if (vid == AppResources.ViewIds.input_button_negative) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Lets the user pick MP3 or WAV. Radio clicks only change the pending format field, which
     * reaches the store only through the positive button, so cancelling drops the choice.
     */
    private View.OnClickListener formatListener = new View.OnClickListener() {
        private MessageDialog dialog;

        private RadioButton mp3Radio;

        private RadioButton wavRadio;

        private String format;

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == AppResources.ViewIds.setting_format) {
                if (dialog == null) {
                    dialog = new MessageDialog(activity, AppResources.LayoutRes.dialog_format, false);
                    dialog.setListener(this);
                    wavRadio = (RadioButton) dialog.findViewById(AppResources.ViewIds.wav_radio);
                    mp3Radio = (RadioButton) dialog.findViewById(AppResources.ViewIds.mp3_radio);
                    wavRadio.setOnClickListener(this);
                    mp3Radio.setOnClickListener(this);
                }

                // Reloaded each time the dialog opens, so a cancelled choice is not shown again. A
                // stored value that is neither key leaves both radios unchecked, and the positive
                // button then writes it back unchanged.
                format = settings.getRecordFormat();
                wavRadio.setChecked(format.equals("KEY_FORMAT_WAV"));
                mp3Radio.setChecked(format.equals("KEY_FORMAT_MP3"));

                dialog.show();
            } else if (vid == AppResources.ViewIds.alert_button_positive) {
                settings.putString("KEY_RECORD_FORMAT", format);
                dialog.dismiss();
            } else if (vid == AppResources.ViewIds.alert_button_negative) {
                dialog.dismiss();
            } else if (vid == AppResources.ViewIds.mp3_radio) {
                wavRadio.setChecked(false);
                mp3Radio.setChecked(true);
                format = "KEY_FORMAT_MP3";
            } else if (vid == AppResources.ViewIds.wav_radio) {
                wavRadio.setChecked(true);
                mp3Radio.setChecked(false);
                format = "KEY_FORMAT_WAV";
            }
        }
    };

    @Override
    protected void bind(Model item) {
        settings = MouseApplication.getInstance().getSettings();
        // The Model carries the hosting activity in its data field; the cast throws
        // ClassCastException if it is not a FragmentActivity.
        activity = (FragmentActivity) item.data;

        // Recording defaults to on, and the mode to normal, when nothing has been stored.
        boolean recordSwitch = settings.getBoolean("KEY_RECORD_SWITCH", true);
        query.id(AppResources.ViewIds.switch_recorder).clicked(recorderSwitchListener);
        // Setting the checked state from code does not fire an OnClickListener, so these first
        // values are not written back to the store.
        query.id(AppResources.ViewIds.switch_recorder).checked(recordSwitch);
        ((ExpandableLayout) query.id(AppResources.ViewIds.recorder_item).getView()).setExpanded(recordSwitch);

        String recordMode = settings.getString("KEY_RECORD_MODE", "KEY_MODE_NORMAL");
        query.id(AppResources.ViewIds.normal_switch).checked(recordMode.equals("KEY_MODE_NORMAL"));
        query.id(AppResources.ViewIds.white_switch).checked(recordMode.equals("KEY_MODE_WHITE"));
        query.id(AppResources.ViewIds.black_switch).checked(recordMode.equals("KEY_MODE_BLACK"));
        query.id(AppResources.ViewIds.normal_switch).clicked(recorderSwitchListener);
        query.id(AppResources.ViewIds.white_switch).clicked(recorderSwitchListener);
        query.id(AppResources.ViewIds.black_switch).clicked(recorderSwitchListener);

        query.id(AppResources.ViewIds.volume_check).clicked(autoVolumeListener);
        query.id(AppResources.ViewIds.volume_check).checked(settings.isAutoVolume());
        query.id(AppResources.ViewIds.speaker_check).clicked(autoSpeakerListener);
        query.id(AppResources.ViewIds.speaker_check).checked(settings.isAutoSpeaker());

        query.id(AppResources.ViewIds.setting_gain).clicked(gainListener);

        String format = rootView.getContext().getString(AppResources.StringRes.set_gain_title);
        // Uses the same formatting as gainListener applies after a change, so the label looks the
        // same either way.
        query.id(AppResources.ViewIds.gain_title).text(String.format(format, settings.getRecordGain()));

        query.id(AppResources.ViewIds.delete_switch).clicked(autoDeleteListener);
        query.id(AppResources.ViewIds.delete_switch).checked(settings.isAutoDelete());
        // With auto-delete on, the label shows the stored day count; otherwise it shows the
        // default description.
        if (settings.isAutoDelete()) {
            String deleteFormat = rootView.getContext().getResources().getString(AppResources.StringRes.set_auto_delete_format);
            query.id(AppResources.ViewIds.delete_content).text(String.format(deleteFormat, settings.getAutoDays()));
        } else {
            query.id(AppResources.ViewIds.delete_content).text(AppResources.StringRes.set_auto_delete_content);
        }
        // The storage path is for display only; no listener is attached to it.
        query.id(AppResources.ViewIds.path_content).text(CallUtils.getRecordingDir());

        query.id(AppResources.ViewIds.setting_format).clicked(formatListener);

        // Both list entries share bwListListener, which picks the list by view id.
        query.id(AppResources.ViewIds.setting_black).clicked(bwListListener);
        query.id(AppResources.ViewIds.setting_white).clicked(bwListListener);
    }
}
