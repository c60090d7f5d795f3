package com.caldazo.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages, or the apps that handle them.
 */
public class LinkUtils {

    public static void openTwitter(Context context, String user) {
        openUrl(context, "https://twitter.com/" + user);
    }

    public static void openFacebook(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * id is the numeric Google+ profile id.
     */
    public static void openGooglePlus(Context context, String id) {
        openUrl(context, "https://plus.google.com/" + id);
    }

    /**
     * id is a video id.
     */
    public static void openYoutube(Context context, String id) {
        openUrl(context, "https://www.youtube.com/watch?v=" + id);
    }

    /**
     * Started as a new task, so an application context works too.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
