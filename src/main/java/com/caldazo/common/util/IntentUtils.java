package com.caldazo.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Starts other apps. Every intent is started as a new task, so an application context works too.
 */
public class IntentUtils {

    /**
     * The publisher whose apps showMoreApps lists.
     */
    private static final String PUBLISHER = "Caldazo";

    /**
     * Opens the store page of packageName.
     */
    public static void openMarket(Context context, String packageName) {
        LinkUtils.openUrl(context, "market://details?id=" + packageName);
    }

    public static void showMoreApps(Context context) {
        LinkUtils.openUrl(context, "market://search?q=pub:" + PUBLISHER);
    }

    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.setType("audio/*");
        start(context, intent);
    }

    /**
     * Calls at once; needs the CALL_PHONE permission.
     */
    public static void callNumber(Context context, String number) {
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
