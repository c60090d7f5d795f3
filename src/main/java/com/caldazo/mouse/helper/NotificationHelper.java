/*
 * Builds and posts the app's notifications and runs the rate-app prompt. Both show methods fill a
 * RemoteViews layout and pass it to sendNotification, which wraps it in a NotificationCompat
 * notification whose PendingIntent starts an activity for the "open_home_intent" action. The home
 * notification uses id 1001 and the call notification uses id 1000, so both can be visible at once
 * and cancelNotification removes either by id. showRateDialog keeps its counter and its enable
 * flag in PrefsStore.
 */
package com.caldazo.mouse.helper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.caldazo.common.util.IntentUtils;
import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.manager.ContactCache;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.CircularImageView;
import com.caldazo.walkr.view.MessageDialog;

public class NotificationHelper {

    /**
     * Posted as ongoing, so it stays until cancelNotification(context, 1001). Calling this again
     * replaces the notification already shown.
     */
    public static void showHomeNotification() {
        Context context = MouseApplication.getInstance();
        Intent intent = new Intent("open_home_intent");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes
                .notify_ongoing);

        sendNotification(context, remoteViews, PendingIntent.getActivity(context, 0, intent,
                0), true, 1001);

    }

    /**
     * Counts calls in KEY_RATE_COUNTS. At counts 0 and 1 it only increments; at 2 it resets to 0
     * and shows the dialog, so the dialog appears on every third call. Once KEY_RATE_ENABLE is
     * false, it never shows again.
     */
    public static void showRateDialog(final Activity activity) {
        final PrefsStore prefs = MouseApplication.getInstance().getSettings();
        boolean rateEnable = prefs.getBoolean("KEY_RATE_ENABLE", true);
        if (!rateEnable) {
            return;
        }

        int rateCount = prefs.getInt("KEY_RATE_COUNTS", 0);
        if (rateCount >= 2) {
            prefs.putInt("KEY_RATE_COUNTS", 0);

            final MessageDialog dialog = new MessageDialog(activity, AppResources
                    .LayoutRes.dialog_rate);
            View.OnClickListener mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    // The positive button opens the market page and turns the prompt off, and the
                    // never button only turns it off. Any other click just dismisses the dialog,
                    // and the counter keeps running.
                    if (id == AppResources.ViewIds.alert_button_positive) {
                        IntentUtils.openMarket(activity, activity.getPackageName());
                        prefs.putBoolean("KEY_RATE_ENABLE", false);
                    } else if (id == AppResources.ViewIds.alert_button_never) {
                        prefs.putBoolean("KEY_RATE_ENABLE", false);
                    }
                    dialog.dismiss();
                }
            };

            dialog.setContent(AppResources.StringRes.content_rate);
            dialog.setListener(mClickListener);
            dialog.show();
        } else {
            prefs.putInt("KEY_RATE_COUNTS", ++rateCount);
        }
    }

    public static void cancelNotification(Context context, int notifyId) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }

    public static void sendNotification(Context context,
                                        RemoteViews remoteViews,
                                        PendingIntent pendingIntent,
                                        boolean ongoing,
                                        int notifyId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context);

        mBuilder.setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContent(remoteViews)
                .setSmallIcon(AppResources.DrawableRes.menu_logo);

        Notification notification = mBuilder.build();
        // Assigning flags replaces every flag the builder set, auto-cancel included, so tapping an
        // ongoing notification does not remove it; only cancelNotification does.
        if (ongoing) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifying with an id that is already showing updates that notification instead of adding
        // another.
        nm.notify(notifyId, notification);
    }

    /**
     * startAt is formatted by TimeUtils.formatTime and duration by formatDuration, and outGoing
     * picks the call_made or call_received icon. The avatar is the contact's photo, drawn through
     * a CircularImageView, when ContactCache has one for the number; otherwise it is
     * avatar_default.
     */
    public static void showCallNotification(String number, String name, boolean outGoing, long duration, long startAt) {
        Context context = MouseApplication.getInstance();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes
                .notify_complete);
        remoteViews.setTextViewText(AppResources.ViewIds.contact_number, number);
        remoteViews.setTextViewText(AppResources.ViewIds.contact_name, name);
        remoteViews.setTextViewText(AppResources.ViewIds.call_time, TimeUtils.formatTime(startAt));
        remoteViews.setTextViewText(AppResources.ViewIds.call_duration, TimeUtils.formatDuration(duration));
        remoteViews.setImageViewResource(AppResources.ViewIds.call_direction, outGoing ? AppResources
                .DrawableRes.call_made : AppResources.DrawableRes.call_received);

        Intent intent = new Intent("open_home_intent");

        Bitmap photo;
        ContactCache.ContactInfo contactInfo = MouseApplication.getInstance().getContactCache().lookupContact(number);
        if (contactInfo != null && contactInfo.getPhoto() != null) {
            // The view is never attached to a window, so it is measured and laid out at 48 by 48
            // dp by hand before draw renders it into a bitmap of the same size. Without layout,
            // the view would have no bounds to draw into.
            CircularImageView contactImage = new CircularImageView(context);
            int width = ViewUtils.dpToPx(48.0F, context);
            int height = ViewUtils.dpToPx(48.0F, context);
            contactImage.setImageBitmap(contactInfo.getPhoto());
            contactImage.measure(width, height);
            contactImage.layout(0, 0, width, height);
            photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            contactImage.draw(new Canvas(photo));

            remoteViews.setImageViewBitmap(AppResources.ViewIds.avatar, photo);
        } else {
            remoteViews.setImageViewResource(AppResources.ViewIds.avatar, AppResources.DrawableRes
                    .avatar_default);
        }

        sendNotification(context, remoteViews, PendingIntent.getActivity(context, 0, intent,
                0), false, 1000);
    }
}
