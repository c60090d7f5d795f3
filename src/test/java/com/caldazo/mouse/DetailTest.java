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

    private static void after(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static DBHelper.RecorderInfo row() {
        java.util.List<DBHelper.RecorderInfo> rows = new DBHelper(MouseApplication.getInstance()).getAllRecords();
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

    private static void drag(View swipe, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 4; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 100 + dy * i / 4, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }
}
