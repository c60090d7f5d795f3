package com.caldazo.mouse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.caldazo.mickey.HomeActivity;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.store.PrefsStore;
import com.caldazo.mouse.util.CallUtils;
import de.greenrobot.event.EventBus;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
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
        app = MouseApplication.getInstance();
        // List loads run at once, so their results reach the main looper in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** EventBus and PrefsStore keep static state that would outlive this test's application. */
    @After
    public void resetStatics() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(PrefsStore.class, "prefs", null);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected PrefsStore prefs() {
        return app.getSettings();
    }

    protected HomeActivity startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Writes a recording file and its row, as a finished call leaves them. */
    protected DBHelper.RecorderInfo addRecording(String number, long time, boolean star) throws IOException {
        DBHelper.RecorderInfo info = new DBHelper.RecorderInfo();
        info.number = number;
        info.name = number;
        info.time = time;
        info.label = "";
        info.star = star;
        info.duration = 61000;
        info.filePath = CallUtils.getRecordingDir() + time + "_" + number + "_true.wav";
        try (FileOutputStream out = new FileOutputStream(new File(info.filePath))) {
            out.write(new byte[44]);
        }
        try (DBHelper db = new DBHelper(app)) {
            db.insertRecord(info);
        }
        return info;
    }
}
