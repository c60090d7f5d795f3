/*
 * Drives the settings screen of the home activity under Robolectric and checks what each control
 * stores in preferences, what the screen then shows, which activities start and which
 * notifications exist. Most tests call openSettings first, which starts the home activity, clicks
 * the toolbar's setting item and keeps the settings fragment's view in screen. The helpers v,
 * text, enter and assertView all work on that stored screen and home. Dialogs are reached through
 * ShadowDialog.getLatestDialog right after the click that opens them, so the order of clicks
 * decides which dialog a test holds.
 */
package com.caldazo.mouse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.caldazo.mickey.HomeActivity;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.fragment.SettingFragment;
import com.caldazo.mouse.util.CallUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, reached from the home toolbar's setting icon. */
public class SettingsTest extends AppTestBase {

    /**
     * Set by openSettings or startHome; assertView and nextStarted read its started-activity
     * queue, so they fail on null if neither ran.
     */
    private HomeActivity home;
    /**
     * Root view of the settings fragment, filled only by openSettings; the toolbar test never sets
     * it, so v must not be used there.
     */
    private View screen;

    /**
     * Runs before every test, including the one that never opens settings, so each home start
     * skips the first-start path.
     */
    @Before
    public void skipFirstStart() {
        prefs().putBoolean("KEY_FIRST_START", false);
    }

    /**
     * Finds the fragment by type rather than by tag; if several settings fragments are attached
     * the last one wins, and if none is found screen stays null and the assertion fails.
     */
    private void openSettings() {
        home = startHome();
        home.findViewById(ViewIds.menu_setting).performClick();
        // Comes before the fragment search so the fragment added by the click is attached and has
        // a view to find.
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) screen = f.getView();
        }
        assertNotNull(screen);
    }

    /**
     * T is inferred from the caller's declared type, so asking for the wrong view type fails with
     * ClassCastException at the call, and an id not under screen gives null.
     */
    private <T extends View> T v(int id) {
        return screen.findViewById(id);
    }

    /**
     * Casts to TextView, so it works for any TextView subclass such as CheckBox or EditText and
     * throws for other views.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Types into the dialog's input field and presses its positive button. */
    private static void enter(Dialog dialog, String input) {
        ((EditText) dialog.findViewById(ViewIds.input_edit)).setText(input);
        // The dialog itself decides whether to close on this click; tests read isShowing
        // afterwards to see whether the input was accepted.
        dialog.findViewById(ViewIds.input_button_positive).performClick();
    }

    /**
     * Each call takes the next intent off the shadow's queue, so two calls return two different
     * starts, and null once none are left.
     */
    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Only the action and the start of the data URI are checked, so "http" also matches https
     * links.
     */
    private void assertView(String uriPrefix) {
        Intent intent = nextStarted();
        assertNotNull("no activity started for " + uriPrefix, intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().startsWith(uriPrefix));
    }

    /** A swatch stores the theme and restarts the home screen, which wears that theme. */
    @Test
    public void themeSwatchRestartsScreenInChosenTheme() {
        openSettings();
        View swatch = v(ViewIds.theme_cyan);
        // Bitmap.createBitmap throws for a zero width or height, so this draw also requires the
        // swatch to be laid out before it is clicked.
        swatch.draw(new Canvas(Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888)));
        swatch.performClick();
        assertEquals("THEME_CYAN", prefs().getString("KEY_THEME_TYPE", null));
        // The click must both finish the current home screen and queue a new HomeActivity start.
        assertTrue(home.isFinishing());
        Intent restart = nextStarted();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());

        // A fresh activity is built from the restart intent so its theme comes from the stored
        // preference, not from the finishing one.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals(AppResources.StyleRes.Mouse_Theme_Cyan, again.getThemeResId());
        TypedValue primary = new TypedValue();
        // Resolving colorPrimary through the theme checks that the style is really applied, not
        // just that the resource id is recorded.
        again.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(again.getColor(AppResources.ColorRes.cyan_primary), primary.data);
    }

    /** Record switch, mode group, volume, speaker, gain, auto delete, path and format. */
    @Test
    public void recordingSettingsAreStoredAndShown() {
        openSettings();
        CheckBox recorder = v(ViewIds.switch_recorder);
        View options = v(ViewIds.recorder_item);
        // No preference is seeded, so the recorder starts on by default.
        assertTrue(recorder.isChecked());
        recorder.performClick();
        assertFalse(prefs().getBoolean("KEY_RECORD_SWITCH", true));
        // Turning the recorder off hides its option group; turning it on again shows it.
        assertEquals(View.GONE, options.getVisibility());
        recorder.performClick();
        assertTrue(prefs().getBoolean("KEY_RECORD_SWITCH", false));
        assertEquals(View.VISIBLE, options.getVisibility());

        CheckBox normal = v(ViewIds.normal_switch), white = v(ViewIds.white_switch), black = v(ViewIds.black_switch);
        assertTrue(normal.isChecked());
        white.performClick();
        white.performClick(); // a second tap keeps it chosen, as in a radio group
        assertEquals("KEY_MODE_WHITE", prefs().getString("KEY_RECORD_MODE", null));
        assertArrayEquals(new boolean[] {false, true, false},
                new boolean[] {normal.isChecked(), white.isChecked(), black.isChecked()});
        black.performClick();
        assertEquals("KEY_MODE_BLACK", prefs().getString("KEY_RECORD_MODE", null));
        assertArrayEquals(new boolean[] {false, false, true},
                new boolean[] {normal.isChecked(), white.isChecked(), black.isChecked()});

        // One click each: volume starts on and ends off, speaker starts off and ends on.
        v(ViewIds.volume_check).performClick();
        v(ViewIds.speaker_check).performClick();
        assertFalse(prefs().isAutoVolume());
        assertTrue(prefs().isAutoSpeaker());

        v(ViewIds.setting_gain).performClick();
        Dialog gain = ShadowDialog.getLatestDialog();
        // 60 is the upper bound of the accepted gain range and closes the dialog.
        enter(gain, "60");
        assertEquals(60, prefs().getRecordGain());
        assertEquals("Recording gain: 60 dB", text(v(ViewIds.gain_title)));
        assertFalse(gain.isShowing());

        CheckBox delete = v(ViewIds.delete_switch);
        delete.performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        assertNotSame(gain, days);
        // 99999999999 lies past the int maximum of 2147483647; it keeps the dialog open and leaves
        // auto delete off.
        enter(days, "99999999999");
        assertTrue(days.isShowing());
        assertFalse(prefs().isAutoDelete());
        enter(days, "7");
        assertTrue(prefs().isAutoDelete());
        assertEquals(7, prefs().getAutoDays());
        assertTrue(delete.isChecked());
        assertEquals("Recordings older than 7 days are deleted", text(v(ViewIds.delete_content)));
        assertFalse(days.isShowing());
        // Unchecking turns auto delete off at once, without a dialog.
        delete.performClick();
        assertFalse(prefs().isAutoDelete());
        delete.performClick();
        // The days reference is reused, so checking the switch again brings back the same dialog;
        // its negative button leaves the switch unchecked.
        days.findViewById(ViewIds.input_button_negative).performClick();
        assertFalse(delete.isChecked());
        assertFalse(prefs().isAutoDelete());
        assertFalse(days.isShowing());

        assertEquals(CallUtils.getRecordingDir(), text(v(ViewIds.path_content)));

        v(ViewIds.setting_format).performClick();
        Dialog format = ShadowDialog.getLatestDialog();
        RadioButton mp3 = format.findViewById(ViewIds.mp3_radio), wav = format.findViewById(ViewIds.wav_radio);
        assertTrue(mp3.isChecked());
        wav.performClick();
        // The negative button drops the pending WAV choice, so MP3 stays stored.
        format.findViewById(ViewIds.alert_button_negative).performClick();
        assertEquals("KEY_FORMAT_MP3", prefs().getRecordFormat());
        v(ViewIds.setting_format).performClick();
        // Reopening shows the stored format again, not the radio button last tapped.
        assertTrue(mp3.isChecked() && !wav.isChecked());
        wav.performClick();
        format.findViewById(ViewIds.alert_button_positive).performClick();
        assertEquals("KEY_FORMAT_WAV", prefs().getRecordFormat());
        assertFalse(format.isShowing());
    }

    /** Gain outside 0..60 shows toast_gain and stores nothing; empty input does nothing. */
    @Test
    public void gainOutsideRangeOrEmptyIsRejected() {
        openSettings();
        v(ViewIds.setting_gain).performClick();
        Dialog gain = ShadowDialog.getLatestDialog();
        // Empty input neither closes the dialog nor shows a toast.
        enter(gain, "");
        assertTrue(gain.isShowing());
        assertNull(ShadowToast.getLatestToast());
        // 61 and -1 sit just outside 0..60 and the last value is past the int range; each keeps
        // the dialog open and shows the range toast.
        for (String bad : new String[] {"61", "-1", "99999999999"}) {
            enter(gain, bad);
            assertTrue(bad, gain.isShowing());
            assertEquals(bad, "Enter a number from 0 to 60",
                    text(ShadowToast.getLatestToast().getView().findViewById(ViewIds.toast_content)));
            // Clearing the toast makes each pass read its own toast, so a value that shows none
            // fails instead of passing on an earlier one.
            ShadowToast.reset();
        }
        // Reading with default -1 proves no gain was stored, while the title shows the 40 dB
        // default.
        assertEquals(-1, prefs().getInt("KEY_RECORD_GAIN", -1));
        assertEquals("Recording gain: 40 dB", text(v(ViewIds.gain_title)));
        // 0 is the lower bound and is accepted, so the range is inclusive at both ends.
        enter(gain, "0");
        assertEquals(0, prefs().getInt("KEY_RECORD_GAIN", -1));
        assertEquals("Recording gain: 0 dB", text(v(ViewIds.gain_title)));
        assertFalse(gain.isShowing());
    }

    /** Notification switches are stored; ongoing shows or cancels notification 1001 at once. */
    @Test
    public void notificationSwitchesStoreAndToggleOngoingNotification() {
        // Seeded before the screen opens so the ongoing checkbox starts unchecked.
        prefs().putBoolean("KEY_NOTIFY_ONGOING", false);
        openSettings();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        CheckBox ongoing = v(ViewIds.notify_ongoing);
        assertFalse(ongoing.isChecked());
        assertNull(shadowOf(nm).getNotification(1001));
        // Checking posts notification 1001 right away and unchecking cancels it, with no restart.
        ongoing.performClick();
        assertTrue(prefs().isNotifyOngoing());
        assertNotNull(shadowOf(nm).getNotification(1001));
        ongoing.performClick();
        assertFalse(prefs().isNotifyOngoing());
        assertNull(shadowOf(nm).getNotification(1001));

        // Complete and toast notifications start on, so one click each turns them off.
        v(ViewIds.notify_complete).performClick();
        v(ViewIds.notify_toast).performClick();
        assertFalse(prefs().isNotifyComplete());
        assertFalse(prefs().isNotifyToast());
    }

    /** More apps and rate open the market, upgrade is hidden, version shown, about dialog. */
    @Test
    public void linksVersionAndAboutDialog() {
        openSettings();
        // The upgrade row is hidden and the version text reads 1.0.
        assertEquals(View.GONE, v(ViewIds.setting_upgrade_container).getVisibility());
        assertEquals("1.0", text(v(ViewIds.about_version_code)));
        v(ViewIds.setting_apps).performClick();
        assertView("market://search?q=pub:");
        v(ViewIds.setting_rate).performClick();
        // The rate link uses this app's own package name as the market details id.
        assertView("market://details?id=" + app.getPackageName());

        v(ViewIds.setting_contact).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        int[] socials = {ViewIds.social_twitter, ViewIds.social_facebook, ViewIds.social_gplus,
                ViewIds.social_youtube, ViewIds.social_home};
        // Every social button starts a web VIEW intent and leaves the about dialog open.
        for (int id : socials) {
            about.findViewById(id).performClick();
            assertView("http");
        }
        assertTrue(about.isShowing());
        about.findViewById(ViewIds.alert_button_positive).performClick();
        assertFalse(about.isShowing());
    }

    /** The toolbar logo opens the about dialog; feedback opens the rate dialog, whose OK opens the market. */
    @Test
    public void toolbarLogoAndFeedbackOpenDialogs() {
        // Starts home without opening settings, so screen stays null and only home and dialogs are
        // used.
        home = startHome();
        home.findViewById(ViewIds.menu_logo).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The social button marks this dialog as the about dialog.
        assertNotNull(about.findViewById(ViewIds.social_twitter));

        home.findViewById(ViewIds.menu_feedback).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotSame(about, rate);
        assertEquals(home.getString(AppResources.StringRes.content_rate), text(rate.findViewById(ViewIds.alert_content)));
        rate.findViewById(ViewIds.alert_button_positive).performClick();
        // OK both starts the market page for this package and closes the rate dialog.
        assertView("market://details?id=" + home.getPackageName());
        assertFalse(rate.isShowing());
    }
}
