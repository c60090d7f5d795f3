/*
 * Tests what the home activity does when it starts: the service it launches, the stored theme, the
 * first-start tip and import of existing recordings, the ongoing notification, the rate prompt
 * counted over starts, and reloading its lists when reopened from the completion notification.
 * Each test seeds preferences through prefs() before startHome, since the activity reads them
 * while starting. Calls are simulated by stepping the shadow TelephonyManager through call states.
 */
package com.caldazo.mouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.caldazo.mickey.HomeActivity;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.service.MouseService;
import com.caldazo.mouse.util.CallUtils;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    /**
     * Fetches the platform notification manager so its shadow can be asked for notifications by
     * id.
     */
    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The first start shows the tip, imports the recordings folder and shows the home screen. */
    @Test
    public void firstStartShowsHomeTipAndImportsRecordings() throws Exception {
        // Puts a recording named with a number field of 12345 in the folder before start, which
        // the first start must import as a record.
        new File(CallUtils.getRecordingDir() + "1500000000000_12345_true.wav").createNewFile();
        prefs().putString("KEY_THEME_TYPE", "THEME_BLUE");

        HomeActivity activity = startHome();

        // The first start must launch MouseService; the shadow returns the next queued service
        // start.
        assertEquals(MouseService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AppResources.StyleRes.Mouse_Theme_Blue, activity.getThemeResId());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(app.getString(AppResources.StringRes.content_tip_title),
                ((TextView) tip.findViewById(ViewIds.alert_title)).getText().toString());
        // The first start clears its own flag, so later starts skip the tip.
        assertFalse(prefs().getBoolean("KEY_FIRST_START", true));
        assertEquals("12345", app.getDataManager().getRecords().get(0).recorderInfo.number);
        // The ongoing notification 1001 is shown by default.
        assertTrue(shadowOf(notifications()).getNotification(1001) != null);

        ViewGroup tabs = activity.findViewById(ViewIds.marvel_tab);
        // Exactly two tabs: the first titled Inbox, the second titled from tab_star with an icon.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Inbox", ((TextView) tabs.getChildAt(0).findViewById(ViewIds.tab_title)).getText().toString());
        assertEquals(app.getString(AppResources.StringRes.tab_star),
                ((TextView) tabs.getChildAt(1).findViewById(ViewIds.tab_title)).getText().toString());
        assertTrue(((ImageView) tabs.getChildAt(1).findViewById(ViewIds.tab_icon)).getDrawable() != null);
        assertTrue(activity.findViewById(ViewIds.menu_search_container).isShown());

        // A second start shows no tip.
        tip.dismiss();
        startHome();
        // A second start opens no dialog, so the latest dialog is still the dismissed tip.
        assertTrue(ShadowDialog.getLatestDialog() == tip);
    }

    /** No ongoing notification when it is turned off. */
    @Test
    public void ongoingNotificationOnlyWhenEnabled() {
        prefs().putBoolean("KEY_NOTIFY_ONGOING", false);
        startHome();
        assertNull(shadowOf(notifications()).getNotification(1001));
    }

    /** The rate prompt comes on every third start until rate or never turns it off. */
    @Test
    public void ratePromptEveryThirdStartUntilNever() {
        prefs().putBoolean("KEY_FIRST_START", false);
        startHome();
        startHome();
        // The first two starts show no prompt.
        assertNull(ShadowDialog.getLatestDialog());
        startHome();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Never closes the prompt and turns it off.
        rate.findViewById(ViewIds.alert_button_never).performClick();
        assertFalse(rate.isShowing());
        assertFalse(prefs().getBoolean("KEY_RATE_ENABLE", true));

        prefs().putBoolean("KEY_RATE_ENABLE", true);
        // Three more starts, the fourth to sixth, bring the prompt back once it is turned on
        // again.
        startHome();
        startHome();
        HomeActivity third = startHome();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(rate, again);
        again.findViewById(ViewIds.alert_button_positive).performClick();
        Intent market = shadowOf(third).getNextStartedActivity();
        assertEquals("market://details?id=com.caldazo.mickey", market.getDataString());
        // Choosing rate also turns the prompt off.
        assertFalse(prefs().getBoolean("KEY_RATE_ENABLE", true));
    }

    /** The notification opens the home screen, which reloads its lists. */
    @Test
    public void notificationTapOpensHomeAndReloads() {
        prefs().putBoolean("KEY_FIRST_START", false);
        prefs().putString("KEY_RECORD_FORMAT", "KEY_FORMAT_WAV");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        RecyclerView inbox = controller.get().findViewById(ViewIds.recycler_view);
        assertEquals(0, inbox.getAdapter().getItemCount());

        // A call is recorded while the home screen is open.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Off-hook then idle for 555 acts as one finished call while the screen is open.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "555");
        idle();
        // The open inbox does not update by itself after the call.
        assertEquals(0, inbox.getAdapter().getItemCount());

        // Id 1000 is the notification posted when the recording completes; its tap intent resolves
        // to HomeActivity.
        Notification done = shadowOf(notifications()).getNotification(1000);
        Intent tap = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("open_home_intent", tap.getAction());
        assertEquals(HomeActivity.class.getName(),
                app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // Delivers the tap to the running activity, which reloads, so the inbox then shows two
        // items.
        controller.newIntent(tap);
        idle();
        assertEquals(2, inbox.getAdapter().getItemCount());
    }
}
