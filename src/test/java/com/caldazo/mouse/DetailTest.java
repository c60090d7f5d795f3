/*
 * Drives the detail screen under Robolectric. Each test seeds one unstarred recording of NUMBER,
 * registers its 61 s media info with ShadowMediaPlayer, and takes the shadow of the app-wide
 * player so its state can be asserted. Tests open the screen by tapping the Inbox row on
 * HomeActivity and starting ThemeActivity with the intent that tap produced. after moves time
 * forward in 10 ms slices, so animators and delayed updates run. row, text, mode and lists read
 * results back from the database, the views and the stored settings.
 */
package com.caldazo.mouse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import com.caldazo.mouse.AppResources.DrawableRes;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.activity.ThemeActivity;
import com.caldazo.mouse.fragment.DetailFragment;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.manager.AudioPlayManager;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** The detail screen opened from an Inbox row, its player, actions and number mode. */
public class DetailTest extends AppTestBase {

    /**
     * Used as both phone number and name by addRecording, so the screen shows it as the contact
     * name.
     */
    private static final String NUMBER = "5550101";
    private DBHelper.RecorderInfo info;
    private ShadowMediaPlayer player;

    @Before
    public void seed() throws Exception {
        // Written before any activity starts, so HomeActivity reads the flag as false.
        prefs().putBoolean("KEY_FIRST_START", false);
        // Seeded unstarred, so the first star tap in detailActions turns the star on.
        info = addRecording(NUMBER, 1_700_000_000_000L, false);
        // MediaInfo(61000, 0) is a 61 s track with no preparation delay, matching the row's
        // duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.filePath), new MediaInfo(61000, 0));
        // The app-wide player; as on a device, a call its state refuses puts it in ERROR.
        Field field = AudioPlayManager.class.getDeclaredField("player");
        // The player field is private; shadowOf then exposes its state and raw position.
        field.setAccessible(true);
        player = shadowOf((MediaPlayer) field.get(app.getAudioPlayManager()));
        // Affects only this shadow, which is recreated for every test.
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
    }

    /** Taps the Inbox row; returns the intent the tap started. */
    private Intent tapRow() {
        // With one seeded recording, the first click_mask in the tree belongs to that row.
        startHome().findViewById(ViewIds.click_mask).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call yields the next
        // started activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The fragment shown is chosen by the intent's fragment_name extra, checked in the first test.
     */
    private static ActivityController<ThemeActivity> start(Intent intent) {
        return Robolectric.buildActivity(ThemeActivity.class, intent).setup();
    }

    private ThemeActivity openDetail() {
        ThemeActivity activity = start(tapRow()).get();
        // Runs the posted work, so the player, prepared with no delay, is PREPARED before a test
        // looks at it.
        idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets ms pass in 10 ms steps, so animation frames and delayed messages run. */
    private static void after(long ms) {
        // Looping lets each frame or message queue the next one inside the window. For example, ms
        // 25 runs slices at t 0, 10 and 20, which is 30 ms in all.
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private DBHelper.RecorderInfo row() {
        List<DBHelper.RecorderInfo> rows = storedRows();
        // With one seeded row this is that row; it is null once the row is deleted.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A row tap opens ThemeActivity/DetailFragment with the summary; it slides in, a short drag snaps back, a long one closes it. */
    @Test
    public void rowOpensDetailWhichSlidesInAndSwipesAway() {
        Intent intent = tapRow();
        assertEquals(ThemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DetailFragment.class.getName(), intent.getStringExtra("fragment_name"));
        // Set before start, so the slide-in has not advanced when translationY is first checked.
        ShadowChoreographer.setPaused(true); // frames now run only as the clock advances
        ThemeActivity activity = start(intent).get();
        View content = activity.findViewById(ViewIds.swipe_content);
        // The content begins shifted down and reaches 0 within the 1000 ms that follow.
        assertTrue(content.getTranslationY() > 0);
        after(1000);
        assertEquals(0f, content.getTranslationY(), 0.01f);
        View summary = activity.findViewById(ViewIds.recorder_summary);
        assertEquals(NUMBER, text(summary, ViewIds.contact_name));
        // 61000 ms shown as hours, minutes and seconds.
        assertEquals("00:01:01", text(summary, ViewIds.call_duration));

        View swipe = activity.findViewById(ViewIds.swipe_layout);
        // A 20 px drag is too short to close, so the content returns to 0 and the activity stays
        // open.
        drag(swipe, 20);
        assertEquals(0f, content.getTranslationY(), 0.01f);
        assertFalse(activity.isFinishing());
        // Half the layout's height is far enough: the content slides out and the activity
        // finishes.
        drag(swipe, swipe.getHeight() / 2f);
        assertTrue(activity.isFinishing());
    }

    /**
     * All events share x 100, so the motion is purely vertical. The first move at half the
     * distance lets the layout claim the gesture, and the second carries the full distance dy.
     */
    private static void drag(View swipe, float dy) {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 100, 100 + dy / 2, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 3, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
        // 1000 ms covers the snap-back or slide-out and anything posted after it.
        after(1000);
    }

    /** Play/pause toggles icon and player, progress and time every 500 ms, seek by the bar. */
    @Test
    public void playPauseProgressAndSeek() {
        View screen = openDetail().findViewById(ViewIds.recorder_play);
        ImageView play = screen.findViewById(ViewIds.play);
        SeekBar bar = screen.findViewById(ViewIds.seekbar);
        // Opening prepares the file but does not start it.
        assertEquals(PREPARED, player.getState());
        assertEquals("00:01:01", text(screen, ViewIds.total_time));
        play.performClick();
        assertIcon(DrawableRes.icon_pause, play, STARTED);
        after(2200);
        // About 2 s of a 61 s track is between 3 and 4 percent, so the bar, counting in percent,
        // reads 3.
        assertEquals(3, bar.getProgress());
        assertEquals("00:00:02", text(screen, ViewIds.progress_time));
        play.performClick();
        assertIcon(DrawableRes.icon_play, play, PAUSED);
        // 50 percent of 61000 ms is 30500 ms, the position asserted below; the label drops the
        // half second.
        seek(bar, 50);
        idle();
        assertEquals(30500, player.getCurrentPositionRaw());
        assertEquals("00:00:30", text(screen, ViewIds.progress_time));
    }

    private static void seek(SeekBar bar, int percent) {
        // setProgress alone does not seek. Calling the stored listener's onStopTrackingTouch plays
        // the part of a finger leaving the bar.
        bar.setProgress(percent);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private void assertIcon(int res, ImageView view, ShadowMediaPlayer.State state) {
        // Compares the resource the current drawable was loaded from, then the player state.
        assertEquals(res, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(state, player.getState());
    }

    /** On a reopened screen, play and seek asked for while loading apply once prepared; the end resets the icon; leaving pauses. */
    @Test
    public void requestsWhileLoadingEndOfTrackAndLeaving() {
        // Replaces the seed's media info with a 1000 ms preparation delay, so every visit spends a
        // second in PREPARING.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.filePath), new MediaInfo(61000, 1000));
        Intent intent = tapRow();
        ActivityController<ThemeActivity> first = start(intent);
        after(1100); // the first visit leaves the player prepared
        // The first visit is destroyed before the second starts; the player outlives it.
        first.pause().stop().destroy();
        ActivityController<ThemeActivity> screen = start(intent);
        ImageView play = screen.get().findViewById(ViewIds.play);
        assertEquals(PREPARING, player.getState());
        // Play and seek are both requested while the player is still PREPARING.
        play.performClick();
        seek(screen.get().findViewById(ViewIds.seekbar), 50);
        // 1100 ms passes the preparation delay, after which both pending requests take effect.
        after(1100);
        assertEquals(STARTED, player.getState());
        // At least 30500, since playback moves on from the seek point before the check.
        assertTrue(player.getCurrentPositionRaw() >= 30500);
        // 31000 ms more carries playback from about 30.5 s past the 61 s end.
        after(31000);
        assertIcon(DrawableRes.icon_play, play, PLAYBACK_COMPLETED);
        // A tap after completion starts playback again and shows the pause icon.
        play.performClick();
        assertIcon(DrawableRes.icon_pause, play, STARTED);
        screen.pause().stop().destroy();
        // Leaving the screen pauses the player rather than releasing it.
        assertEquals(PAUSED, player.getState());

        // Play and pause again while loading: the file is ready, not started, and plays on the next tap.
        play = start(intent).get().findViewById(ViewIds.play);
        // The two taps while PREPARING cancel each other: once prepared the player stays PREPARED,
        // and the next tap starts it.
        play.performClick();
        play.performClick();
        after(1100);
        assertEquals(PREPARED, player.getState());
        play.performClick();
        assertIcon(DrawableRes.icon_pause, play, STARTED);
    }

    /** Star (saved, toast), label edit, share the file, call the number, delete after confirm, then the screen closes. */
    @Test
    public void detailActions() {
        ThemeActivity activity = openDetail();
        activity.findViewById(ViewIds.icon_star).performClick();
        // The change is read from the database, not from the star icon.
        assertTrue(row().star);
        // The toast uses a custom view whose text sits in toast_content.
        assertEquals("Star updated", text(ShadowToast.getLatestToast().getView(), ViewIds.toast_content));

        activity.findViewById(ViewIds.icon_note).performClick();
        // The latest dialog is the one the note tap just showed.
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(ViewIds.input_edit)).setText("boss");
        // The positive button saves the typed label and closes the dialog.
        note.findViewById(ViewIds.input_button_positive).performClick();
        assertEquals("boss", row().label);
        assertFalse(note.isShowing());

        activity.findViewById(ViewIds.icon_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // EXTRA_STREAM carries a file Uri of the recording path.
        assertEquals(Uri.fromFile(new File(info.filePath)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(ViewIds.icon_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the stored number directly.
        assertEquals("tel:" + NUMBER, call.getDataString());

        activity.findViewById(ViewIds.icon_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The negative button leaves the row in place.
        confirm.findViewById(ViewIds.alert_button_negative).performClick();
        assertNotNull(row());
        activity.findViewById(ViewIds.icon_delete).performClick();
        confirm.findViewById(ViewIds.alert_button_positive).performClick();
        assertNull(row());
        // Right after the delete, the dialog is closed but the activity is not yet finishing.
        assertFalse(confirm.isShowing() || activity.isFinishing());
        // 1500 ms lets the delayed close run, after which the activity finishes.
        after(1500);
        assertTrue(activity.isFinishing());
    }

    /** The stored mode is shown; white, normal and black move the number between the lists, one box checked. */
    @Test
    public void perNumberMode() {
        // Stored before the screen opens, so the number starts in the black list.
        prefs().putStringSet("KEY_BLACK_LIST", Set.of(NUMBER));
        View group = openDetail().findViewById(ViewIds.recorder_group);
        // Boxes are read in the order white, normal, black.
        assertEquals("--B", mode(group));
        group.findViewById(ViewIds.whitelist_check).performClick();
        assertEquals("W-- W", mode(group) + " " + lists());
        // The white box stays checked and the lists are unchanged.
        group.findViewById(ViewIds.whitelist_check).performClick(); // tapping the checked box again
        assertEquals("W-- W", mode(group) + " " + lists());
        group.findViewById(ViewIds.normal_check).performClick();
        // Normal takes the number out of both lists, so lists gives an empty string.
        assertEquals("-N- ", mode(group) + " " + lists());
        group.findViewById(ViewIds.blacklist_check).performClick();
        assertEquals("--B B", mode(group) + " " + lists());
        group.findViewById(ViewIds.whitelist_check).performClick();
        // Going straight from black to white also removes the number from the black list.
        assertEquals("W-- W", mode(group) + " " + lists());
    }

    /**
     * One letter per checked box and - otherwise; only the black box checked gives --B.
     */
    private static String mode(View group) {
        return (((CheckBox) group.findViewById(ViewIds.whitelist_check)).isChecked() ? "W" : "-")
                + (((CheckBox) group.findViewById(ViewIds.normal_check)).isChecked() ? "N" : "-")
                + (((CheckBox) group.findViewById(ViewIds.blacklist_check)).isChecked() ? "B" : "-");
    }

    /**
     * Gives W, B, both or nothing, depending on which stored sets hold NUMBER; in the white set
     * alone it gives W.
     */
    private String lists() {
        return (prefs().getStringSet("KEY_WHITE_LIST").contains(NUMBER) ? "W" : "")
                + (prefs().getStringSet("KEY_BLACK_LIST").contains(NUMBER) ? "B" : "");
    }
}
