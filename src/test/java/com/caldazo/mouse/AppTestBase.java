/*
 * Base for the app's Robolectric tests. Before each test it takes the application and makes
 * AsyncTask work run inline. After each test it clears static fields of EventBus and PrefsStore by
 * reflection. Helpers let subclasses start HomeActivity and settle the main looper, seed a
 * recording file with its database row, read the stored rows back, and register a fake address
 * book. The fake provider answers the contact list, per-contact phones and phone lookups; for any
 * other path it returns an empty cursor.
 */
package com.caldazo.mouse;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import com.caldazo.mickey.HomeActivity;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.mouse.util.CallUtils;
import de.greenrobot.event.EventBus;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Boots MouseApplication from the manifest; each test starts from a clean bus and settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MouseApplication app;

    @Before
    public void setUpApp() {
        // Read at the start of every test; the helpers below use it as their Context and for
        // settings.
        app = MouseApplication.getInstance();
        // List loads run at once, so their results reach the main looper in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** EventBus and PrefsStore keep static state that would outlive this test's application. */
    @After
    public void resetStatics() throws Exception {
        // With the field null, the next EventBus.getDefault builds a new bus. Subscribers
        // registered by an earlier test's activities then no longer receive events.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(PrefsStore.class, "prefs", null);
    }

    /**
     * Works on private fields too. It throws NoSuchFieldException if the class declares no field
     * of that name, which fails the teardown.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the tasks already due on the paused main looper without moving the clock, so messages
     * posted with a delay stay queued.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected PrefsStore prefs() {
        return app.getSettings();
    }

    /**
     * Kept so a subclass can drive the started activity through later lifecycle steps.
     */
    protected ActivityController<HomeActivity> homeController;

    protected HomeActivity startHome() {
        // setup creates, starts and resumes the activity; idle then delivers the work it posted,
        // such as the list loads made inline above.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return homeController.get();
    }

    /** Writes a recording file and its row, as a finished call leaves them. */
    protected DBHelper.RecorderInfo addRecording(String number, long time, boolean star) throws IOException {
        DBHelper.RecorderInfo info = new DBHelper.RecorderInfo();
        info.number = number;
        info.name = number;
        info.time = time;
        info.label = "";
        info.star = star;
        // 61000 ms, which the detail screen shows as 00:01:01.
        info.duration = 61000;
        // Joins time and number with underscores: time 1700000000000 and number 5550101 give
        // 1700000000000_5550101_true.wav in the recording directory.
        info.filePath = CallUtils.getRecordingDir() + time + "_" + number + "_true.wav";
        try (FileOutputStream out = new FileOutputStream(new File(info.filePath))) {
            // The file only needs to exist at filePath; it holds 44 zero bytes.
            out.write(new byte[44]);
        }
        // try-with-resources closes the helper once the row is inserted.
        try (DBHelper db = new DBHelper(app)) {
            db.insertRecord(info);
        }
        return info;
    }

    /** The rows as stored in the database, newest first. */
    protected List<DBHelper.RecorderInfo> storedRows() {
        // The list is built before try-with-resources closes the helper.
        try (DBHelper db = new DBHelper(app)) {
            return db.getAllRecords();
        }
    }

    /** Serves the test address book to the app's contact queries. */
    protected static void useContacts() {
        // Binds Contacts to the ContactsContract authority, so the app's contact queries reach it
        // instead of a real address book.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * The address book: Ann (111, 444), Bo without a phone and Cy (555); phone lookups also know
     * Alice (3003, 5551234), who is not listed.
     */
    public static class Contacts extends ContentProvider {

        /**
         * Numbers absent from this map get an empty lookup cursor, which reads as an unknown
         * caller.
         */
        private static final Map<String, String> NAMES =
                Map.of("111", "Ann", "444", "Ann", "3003", "Alice", "5551234", "Alice");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the URI path picks the answer; projection, selection and sort order are
            // ignored.
            String path = uri.getPath();
            if (path.equals("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                // has_phone_number 0 marks Bo as having no phone, while Ann and Cy have 1.
                c.addRow(new Object[]{1, "Ann", 1});
                c.addRow(new Object[]{2, "Bo", 0});
                c.addRow(new Object[]{3, "Cy", 1});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1", "display_name", "photo_id"});
            if (path.equals("/data/phones")) {
                // args[0] is read as the contact id. Id 1 gives Ann's two numbers, and any other
                // id gives 555.
                for (String n : "1".equals(args[0]) ? new String[]{"111", "444"} : new String[]{"555"}) {
                    c.addRow(new Object[]{n, "", 0});
                }
            } else if (path.startsWith("/phone_lookup/") && NAMES.containsKey(uri.getLastPathSegment())) {
                // Only display_name is filled here; data1 stays empty.
                c.addRow(new Object[]{"", NAMES.get(uri.getLastPathSegment()), 0});
            }
            return c;
        }

        /**
         * Returning true reports the provider as loaded. The write methods change nothing and
         * return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
