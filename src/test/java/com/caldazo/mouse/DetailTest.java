package com.caldazo.mouse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.caldazo.mouse.AppResources.DrawableRes;
import com.caldazo.mouse.AppResources.StringRes;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.activity.ThemeActivity;
import com.caldazo.mouse.fragment.DetailFragment;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.manager.AudioPlayManager;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 7-10: the detail screen opened from an Inbox row, its player, actions and number mode. */
public class DetailTest extends AppTestBase {

    private static final String NUMBER = "5550101";
    private DBHelper.RecorderInfo info;

    @Before
    public void seed() throws Exception {
        prefs().putBoolean2("KEY_FIRST_START", false);
        info = addRecording(NUMBER, 1_700_000_000_000L, false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.filePath), new MediaInfo(61000, 0));
    }

    /** Taps the Inbox row and starts the activity the tap asked for. */
    private ThemeActivity openDetail() {
        Intent intent = tapRow();
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Intent tapRow() {
        startHome().findViewById(ViewIds.click_mask).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets ms pass frame by frame, so animations and delayed messages run. */
    private static void after(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private DBHelper.RecorderInfo row() {
        DBHelper db = new DBHelper(app);
        java.util.List<DBHelper.RecorderInfo> rows = db.getAllRecords();
        db.close();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Job 7: a row tap opens ThemeActivity/DetailFragment with the summary; it slides in, a short drag snaps back, close finishes. */
    @Test
    public void rowOpensDetailWhichSlidesInAndCloses() {
        Intent intent = tapRow();
        ShadowChoreographer.setPaused(true); // frames now run only as the clock advances
        assertEquals(ThemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DetailFragment.class.getName(), intent.getStringExtra("fragment_name"));
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        View content = activity.findViewById(ViewIds.swipe_content);
        assertTrue(content.getTranslationY() > 0);
        after(1000);
        assertEquals(0f, content.getTranslationY(), 0.01f);
        assertEquals(NUMBER, text(activity.findViewById(ViewIds.recorder_summary), ViewIds.contact_name));
        assertEquals("00:01:01", text(activity.findViewById(ViewIds.recorder_summary), ViewIds.call_duration));

        View swipe = activity.findViewById(ViewIds.swipe_layout);
        drag(swipe, 10);
        after(1000);
        assertEquals(0f, content.getTranslationY(), 0.01f);
        assertFalse(activity.isFinishing());
        drag(swipe, swipe.getHeight() / 2f);
        after(1000);
        assertTrue(activity.isFinishing());
    }

    /** Job 8: play/pause toggles icon and player, progress and time every 500 ms, seek by the bar. */
    @Test
    public void playPauseProgressAndSeek() throws Exception {
        View screen = openDetail().findViewById(ViewIds.recorder_play);
        ImageView play = screen.findViewById(ViewIds.play);
        SeekBar bar = screen.findViewById(ViewIds.seekbar);
        ShadowMediaPlayer player = shadowOf(mediaPlayer());
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        assertEquals("00:01:01", text(screen, ViewIds.total_time));

        play.performClick();
        assertIcon(DrawableRes.icon_pause, play);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        after(2200);
        assertEquals(3, bar.getProgress());
        assertEquals("00:00:02", text(screen, ViewIds.progress_time));

        play.performClick();
        assertIcon(DrawableRes.icon_play, play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        assertEquals(30500, mediaPlayer().getCurrentPosition());
        assertEquals("00:00:30", text(screen, ViewIds.progress_time));
    }

    /** Job 8 rules: play and seek asked for while loading apply once prepared; the end resets the icon; leaving pauses. */
    @Test
    public void requestsBeforePreparedEndOfTrackAndLeaving() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.filePath), new MediaInfo(61000, 1000));
        Intent intent = tapRow();
        org.robolectric.android.controller.ActivityController<ThemeActivity> screen =
                Robolectric.buildActivity(ThemeActivity.class, intent).setup();
        ImageView play = screen.get().findViewById(ViewIds.play);
        SeekBar bar = screen.get().findViewById(ViewIds.seekbar);
        ShadowMediaPlayer player = shadowOf(mediaPlayer());
        assertEquals(ShadowMediaPlayer.State.PREPARING, player.getState());
        play.performClick();
        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        after(1100);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(mediaPlayer().getCurrentPosition() >= 30500);

        after(31000);
        assertIcon(DrawableRes.icon_play, play);
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertIcon(DrawableRes.icon_pause, play);
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
    }

    /** Job 9: star (saved, toast), label edit, share the file, call the number, delete after confirm, then the screen closes. */
    @Test
    public void detailActions() {
        ThemeActivity activity = openDetail();
        activity.findViewById(ViewIds.icon_star).performClick();
        assertTrue(row().star);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(ViewIds.toast_content);
        assertEquals(app.getString(StringRes.toast_star), toast.getText().toString());

        activity.findViewById(ViewIds.icon_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(ViewIds.input_edit)).setText("boss");
        note.findViewById(ViewIds.input_button_positive).performClick();
        assertEquals("boss", row().label);
        assertFalse(note.isShowing());

        activity.findViewById(ViewIds.icon_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(info.filePath)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(ViewIds.icon_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + NUMBER, call.getDataString());

        activity.findViewById(ViewIds.icon_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.alert_button_negative).performClick();
        assertNotNull(row());
        activity.findViewById(ViewIds.icon_delete).performClick();
        confirm.findViewById(ViewIds.alert_button_positive).performClick();
        assertNull(row());
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());
        after(1500);
        assertTrue(activity.isFinishing());
    }

    /** Job 10: the stored mode is shown; white, normal and black move the number between the lists, one box checked. */
    @Test
    public void perNumberMode() {
        prefs().putStringSet2("KEY_BLACK_LIST", Set.of(NUMBER));
        View group = openDetail().findViewById(ViewIds.recorder_group);
        assertChecks(group, false, false, true);
        for (int i = 0; i < 2; i++) { // a second tap on the checked box keeps it checked
            group.findViewById(ViewIds.whitelist_check).performClick();
            assertChecks(group, true, false, false);
            assertLists(true, false);
        }
        group.findViewById(ViewIds.normal_check).performClick();
        assertChecks(group, false, true, false);
        assertLists(false, false);
        group.findViewById(ViewIds.blacklist_check).performClick();
        assertChecks(group, false, false, true);
        assertLists(false, true);
        group.findViewById(ViewIds.whitelist_check).performClick();
        assertLists(true, false);
    }

    private void assertLists(boolean white, boolean black) {
        assertEquals(white, prefs().getStringSet2("KEY_WHITE_LIST").contains(NUMBER));
        assertEquals(black, prefs().getStringSet2("KEY_BLACK_LIST").contains(NUMBER));
    }

    private static void assertChecks(View group, boolean white, boolean normal, boolean black) {
        assertEquals(white, ((CheckBox) group.findViewById(ViewIds.whitelist_check)).isChecked());
        assertEquals(normal, ((CheckBox) group.findViewById(ViewIds.normal_check)).isChecked());
        assertEquals(black, ((CheckBox) group.findViewById(ViewIds.blacklist_check)).isChecked());
    }

    private static void assertIcon(int res, ImageView view) {
        assertEquals(res, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private MediaPlayer mediaPlayer() throws Exception {
        Field field = AudioPlayManager.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(app.getAudioPlayManager());
    }

    private static void drag(View swipe, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 4; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 100 + dy * i / 4, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }
}
