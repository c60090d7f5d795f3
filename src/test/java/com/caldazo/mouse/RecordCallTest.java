/*
 * Robolectric tests of call recording. Calls are driven through the shadow TelephonyManager's call
 * states, a ShadowAudioRecord source fills each read with a fixed sample pattern, and reflective
 * postEventFromNative calls deliver the recorder's period events. Results are read as rows from
 * the app's DataManager or storedRows and as the bytes of the written file. Other tests call
 * CallUtils and CommonUtils directly for file name parsing and day grouping, and start
 * MouseService to check auto delete. Prefs set before each call choose the format, gain, mode and
 * lists.
 */
package com.caldazo.mouse;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.helper.DBHelper.RecorderInfo;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.service.MouseService;
import com.caldazo.mouse.util.CallUtils;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Recording calls, its rules, and auto delete. */
public class RecordCallTest extends AppTestBase {

    /**
     * Captured when the app creates its AudioRecord, because the period events must name that
     * record.
     */
    private AudioRecord mic;
    /**
     * Size of the most recent read, used to work out the expected length of the WAV data.
     */
    private int periodBytes;

    @After
    public void clearMic() {
        // Removes the sample source, so no other test reads this one's microphone.
        ShadowAudioRecord.clearSource();
    }


    /** The microphone: every read fills the buffer with the pattern, 16-bit little-endian. */
    private void micSamples(short... pattern) {
        // The provider runs for each AudioRecord the app creates, so mic always holds the latest
        // one.
        ShadowAudioRecord.setSourceProvider(record -> {
            mic = record;
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Writes size / 2 shorts while cycling the pattern; (1000, -20000) gives 1000,
                    // -20000, 1000, -20000 and so on.
                    for (int i = 0; i < size / 2; i++) buffer.putShort(pattern[i % pattern.length]);
                    periodBytes = size;
                    return size;
                }
            };
        });
    }

    /** Delivers n position notifications the way the native side does. */
    private void micPeriods(int n) throws Exception {
        // postEventFromNative is private and static, so reflection calls it with a null receiver.
        Method post = AudioRecord.class.getDeclaredMethod("postEventFromNative",
                Object.class, int.class, int.class, int.class, Object.class);
        post.setAccessible(true);
        // The record is passed inside a WeakReference, as the method's first argument takes it
        // that way.
        for (int i = 0; i < n; i++) post.invoke(null, new WeakReference<>(mic), 3, 0, 0, null);
        idle();
    }

    private static void phone(int state, String number) {
        // Setting the call state on the shadow notifies the app's call listeners.
        shadowOf(MouseApplication.getInstance().getSystemService(TelephonyManager.class)).setCallState(state, number);
    }

    private static void later(int seconds) {
        // Moves the main looper's clock forward, so delayed work such as the speaker toggle runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private List<RecorderInfo> rows() {
        List<RecorderInfo> rows = new ArrayList<>();
        // Reads the in-memory rows that the app's data manager holds, not the database.
        for (Model model : app.getDataManager().getRecords()) rows.add(model.recorderInfo);
        return rows;
    }

    /** An incoming call is recorded as WAV with gain, stored with the contact, notified. */
    @Test
    public void incomingCallIsRecordedAsWav() throws Exception {
        useContacts();
        prefs().putString("KEY_RECORD_FORMAT", "KEY_FORMAT_WAV");
        prefs().putInt("KEY_RECORD_GAIN", 6);
        prefs().putBoolean("KEY_AUTO_SPEAKER", true);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The voice volume starts at 1, so the later check shows the app raised it to the maximum.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 1, 0);
        micSamples((short) 1000, (short) -20000);

        // before and after bracket the call's start, so the stored time can be checked without a
        // fixed clock.
        long before = TimeUtils.toUtc(System.currentTimeMillis());
        phone(CALL_STATE_RINGING, "5551234");
        // RINGING followed by OFFHOOK marks an incoming call.
        phone(CALL_STATE_OFFHOOK, "5551234");
        long after = TimeUtils.toUtc(System.currentTimeMillis());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertTrue(ShadowToast.showedCustomToast("Recording started", AppResources.ViewIds.toast_content));
        later(1);
        // Speaker and call mode are checked only after a second, so they are set after a delay and
        // not at once.
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());

        // Two periods give two reads of periodBytes each into the file.
        micPeriods(2);
        // The device reports the file's length; the shadow stands in for the media framework.
        File[] files = new File(CallUtils.getRecordingDir()).listFiles();
        assertEquals(1, files.length);
        // The stored duration comes from this metadata when the call ends, so it must be in place
        // before IDLE.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(files[0].getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "240");
        phone(CALL_STATE_IDLE, "5551234");

        RecorderInfo row = rows().get(0);
        assertEquals("5551234", row.number);
        assertEquals("Alice", row.name);
        assertTrue(row.time >= before && row.time <= after);
        assertFalse(row.outGoing);
        assertEquals(240, row.duration);
        // The file name is the call time, the number and the outgoing flag, joined with
        // underscores.
        assertEquals(CallUtils.getRecordingDir() + row.time + "_5551234_false.wav", row.filePath);
        assertEquals(files[0].getPath(), row.filePath);

        // Two periods, the samples scaled by 10^(6/20) = 1.995 and clamped: 1000 -> 1995, -20000 -> -32768.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(files[0].toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The data length is two periods of bytes, and the file adds a 44-byte header to it.
        int data = 2 * periodBytes;
        assertEquals(44 + data, wav.limit());
        assertEquals("RIFF", new String(wav.array(), 0, 4));
        // The RIFF size counts everything after its first 8 bytes: 36 header bytes plus the data.
        assertEquals(36 + data, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8));
        // The header fields checked are PCM format 1, one channel, 44100 Hz and 16 bits per
        // sample.
        assertEquals(1, wav.getShort(20));
        assertEquals(1, wav.getShort(22));
        assertEquals(44100, wav.getInt(24));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", new String(wav.array(), 36, 4));
        assertEquals(data, wav.getInt(40));
        // Every 4 bytes hold one pattern pair, so each pair must read 1995 and then the clamped
        // minimum.
        for (int i = 44; i < wav.limit(); i += 4) {
            assertEquals(1995, wav.getShort(i));
            assertEquals(Short.MIN_VALUE, wav.getShort(i + 2));
        }

        // The saved notification uses id 1000; its RemoteViews are inflated to read the contact
        // name.
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1000);
        TextView name = done.contentView.apply(app, new FrameLayout(app)).findViewById(AppResources.ViewIds.contact_name);
        assertEquals("Alice", name.getText().toString());
        assertTrue(ShadowToast.showedCustomToast("Recording saved", AppResources.ViewIds.toast_content));
        later(1);
        // A second after the call ends the speaker is off again.
        assertFalse(audio.isSpeakerphoneOn());
    }

    /** An outgoing call (OFFHOOK without RINGING) is recorded as MP3 frames by default. */
    @Test
    public void outgoingCallIsRecordedAsMp3() throws Exception {
        micSamples((short) 8000, (short) 8000, (short) -8000, (short) -8000);
        // OFFHOOK without a prior RINGING, and with no number, is taken as an outgoing call.
        phone(CALL_STATE_OFFHOOK, null);
        micPeriods(5);
        phone(CALL_STATE_IDLE, null);

        RecorderInfo row = rows().get(0);
        assertTrue(row.outGoing);
        assertTrue(row.filePath, row.filePath.endsWith("_true.mp3"));
        byte[] mp3 = Files.readAllBytes(new File(row.filePath).toPath());
        assertTrue(mp3.length > 1000);
        // The file starts with an MPEG frame sync: 0xFF and then the top three bits of the next
        // byte set.
        assertEquals((byte) 0xFF, mp3[0]);
        assertEquals(0xE0, mp3[1] & 0xE0);

        // A call that ends before the first period still gets its row.
        later(1);
        // The clock moved a second since the first call, and file names carry the call time.
        phone(CALL_STATE_OFFHOOK, null);
        phone(CALL_STATE_IDLE, null);
        assertEquals(2, rows().size());
    }

    /**
     * Sets the switch and mode, runs one full incoming call and reports whether a row was added.
     */
    private boolean recorded(boolean on, String mode, String number) {
        prefs().putBoolean("KEY_RECORD_SWITCH", on);
        prefs().putString("KEY_RECORD_MODE", mode);
        int before = rows().size();
        later(1);
        phone(CALL_STATE_RINGING, number);
        phone(CALL_STATE_OFFHOOK, number);
        phone(CALL_STATE_IDLE, number);
        return rows().size() > before;
    }

    /** Rules: the record switch and the normal, white and black modes decide what is recorded. */
    @Test
    public void recordsWhatSwitchAndModeAllow() {
        prefs().putString("KEY_RECORD_FORMAT", "KEY_FORMAT_WAV");
        prefs().putStringSet("KEY_WHITE_LIST", Set.of("111"));
        prefs().putStringSet("KEY_BLACK_LIST", Set.of("222"));
        // With the switch off, nothing is recorded, whatever the mode.
        assertFalse(recorded(false, "KEY_MODE_NORMAL", "333"));
        assertTrue(recorded(true, "KEY_MODE_NORMAL", "333"));
        // Black mode skips only numbers in the black list.
        assertFalse(recorded(true, "KEY_MODE_BLACK", "222"));
        assertTrue(recorded(true, "KEY_MODE_BLACK", "333"));
        // White mode records only numbers in the white list.
        assertFalse(recorded(true, "KEY_MODE_WHITE", "333"));
        assertTrue(recorded(true, "KEY_MODE_WHITE", "111"));
        // Switching off during a call must still end that call's recording, so the next call gets its own file.
        prefs().putString("KEY_RECORD_MODE", "KEY_MODE_NORMAL");
        phone(CALL_STATE_RINGING, "444");
        phone(CALL_STATE_OFFHOOK, "444");
        prefs().putBoolean("KEY_RECORD_SWITCH", false);
        phone(CALL_STATE_IDLE, "444");
        assertTrue(recorded(true, "KEY_MODE_NORMAL", "555"));
        // Every row has a file named for its own number and the incoming WAV format, so no two
        // calls share a file.
        for (RecorderInfo row : rows()) {
            assertTrue(row.filePath, row.filePath.endsWith("_" + row.number + "_false.wav"));
        }
    }

    /** Rule: file names parse back to rows only as time_number_direction. */
    @Test
    public void parsesRecordingFileNames() {
        // A name with an extra underscore part does not parse and gives null.
        assertNull(CallUtils.parseRecorderInfo("1500000000000_55_12_true.mp3"));
        RecorderInfo info = CallUtils.parseRecorderInfo("1500000000000_12345_true.mp3");
        assertEquals(1500000000000L, info.time);
        assertEquals("12345", info.number);
        // With no contact lookup, the name falls back to the number.
        assertEquals("12345", info.name);
        assertTrue(info.outGoing);
        assertEquals(CallUtils.getRecordingDir() + "1500000000000_12345_true.mp3", info.filePath);
    }

    /** A day header goes before the first row of each day; no rows, no headers. */
    @Test
    public void groupsRowsByDay() {
        long noon = TimeUtils.toUtc(20000 * 86400000L + 12 * 3600000L);
        // Three rows, newest first: two an hour apart on one day and one a day earlier.
        List<Model> rows = rowsAt(noon, noon - 3600000L, noon - 86400000L);
        List<Model> grouped = CommonUtils.groupByDay(rows);
        // Two headers plus three rows make five items.
        assertEquals(5, grouped.size());
        assertEquals(Model.Type.CALL_GROUP, grouped.get(0).type);
        // Each header carries the time of the first row under it.
        assertEquals(noon, grouped.get(0).data);
        assertSame(rows.get(1), grouped.get(2));
        assertEquals(Model.Type.CALL_GROUP, grouped.get(3).type);
        assertEquals(noon - 86400000L, grouped.get(3).data);
        assertSame(rows.get(2), grouped.get(4));
        // An empty list gives an empty result, with no headers.
        assertTrue(CommonUtils.groupByDay(new ArrayList<>()).isEmpty());

        // Days split at local midnight: in UTC+8, calls at 10:00 and 07:00 share one header.
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed for this check only and is restored in finally, so other
        // tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            long morning = TimeUtils.toUtc(20000 * 86400000L - 3600000L);
            // One header plus two rows makes three items, so both calls fall on the same local
            // day.
            assertEquals(3, CommonUtils.groupByDay(rowsAt(morning + 3 * 3600000L, morning)).size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static List<Model> rowsAt(long... times) {
        List<Model> rows = new ArrayList<>();
        for (long time : times) {
            // Only the time is set, which is all groupByDay reads in these tests.
            Model model = new Model(Model.Type.CALL_ITEM);
            model.recorderInfo = new RecorderInfo();
            model.recorderInfo.time = time;
            rows.add(model);
        }
        return rows;
    }

    /** With auto delete on, starting MouseService deletes recordings older than N days. */
    @Test
    public void serviceDeletesOldRecordings() throws Exception {
        long now = TimeUtils.toUtc(System.currentTimeMillis());
        // One recording ten days old and one an hour old straddle the three-day limit.
        addRecording("111", now - 10 * 86400000L, false);
        addRecording("222", now - 3600000L, false);
        prefs().putInt("KEY_AUTO_DAYS", 3);
        // KEY_AUTO_DELETE is still off here, so starting the service keeps both rows.
        Robolectric.buildService(MouseService.class).create().startCommand(0, 1);
        assertEquals(2, rows().size());

        prefs().putBoolean("KEY_AUTO_DELETE", true);
        // A newly built service started with auto delete on removes the ten-day-old row and keeps
        // the recent one.
        Robolectric.buildService(MouseService.class).create().startCommand(0, 1);
        List<RecorderInfo> rows = storedRows();
        assertEquals(1, rows.size());
        assertEquals("222", rows.get(0).number);
    }
}
