/*
 * Captures 16-bit mono microphone audio at 44100 Hz and feeds it block by block to an MP3 or WAV
 * encoder. prepare creates the AudioRecord with a callback every periodSize frames. setOutputPath
 * picks the file and gain and makes the recorder READY, start opens the encoder and begins
 * capture, and stop closes the file and builds a new AudioRecord. Each callback reads one period
 * into byteBuffer, scales it through shortBuffer, a view of the same memory, and hands it to the
 * encoder.
 */
package com.caldazo.mouse.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.caldazo.mouse.MouseApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class Recorder implements RecorderBase {

    private AudioRecord audioRecord = null;
    private ByteBuffer byteBuffer;
    private ShortBuffer shortBuffer;
    private Encoder encoder;
    /**
     * Linear amplitude factor taken from the stored gain as decibels, 10^(dB/20): 0 gives 1, 20
     * gives 10 and 60 gives 1000.
     */
    private double gain;
    private int bufferSize;
    private int periodSize;

    /**
     * Null until setOutputPath first runs; start only acts in READY, so setOutputPath must run
     * again before each take.
     */
    private State state;

    private AudioRecord.OnRecordPositionUpdateListener positionListener = new AudioRecord.OnRecordPositionUpdateListener() {
        @Override
        public void onPeriodicNotification(AudioRecord recorder) {
            // Reads always land at the start of the buffer, and a block is read even outside
            // RECORDING, so audio captured then is taken from the recorder and dropped.
            byteBuffer.rewind();
            shortBuffer.rewind();

            audioRecord.read(byteBuffer, byteBuffer.capacity());

            if (getState() == State.RECORDING) {
                // 缩放音频
                for (int i = 0, len = shortBuffer.capacity(); i < len; ++i) {
                    // get(i) reads by index while put advances from position 0, so each sample is
                    // written back in place; for example, 20000 with gain 2 gives 40000, clamped
                    // to 32767.
                    int amp = (int) (shortBuffer.get(i) * gain);
                    if (amp > Short.MAX_VALUE) {
                        amp = Short.MAX_VALUE;
                    } else if (amp < Short.MIN_VALUE) {
                        amp = Short.MIN_VALUE;
                    }
                    shortBuffer.put((short) amp);
                }

                // byteBuffer and shortBuffer share memory, so the encoder receives the scaled
                // samples.
                encoder.write(byteBuffer);
                byteBuffer.rewind();
                shortBuffer.rewind();
            }
        }

        @Override
        public void onMarkerReached(AudioRecord recorder) {
        }
    };

    private String outputPath = null;

    @Override
    public void prepare() {
        int RECORDING_RATE = 44100;
        int SAMPLE_DURATION_MS = 120;
        int channel = AudioFormat.CHANNEL_IN_DEFAULT;
        int format = AudioFormat.ENCODING_PCM_16BIT;
        periodSize = RECORDING_RATE * SAMPLE_DURATION_MS / 1000; // 5292
        // Two periods of 16-bit mono samples: 5292 * 2 * 2 = 21168 bytes.
        bufferSize = periodSize * 2 * 16 * 1 / 8;
        if (bufferSize < AudioRecord.getMinBufferSize(RECORDING_RATE, channel, format)) {
            bufferSize = AudioRecord.getMinBufferSize(RECORDING_RATE, channel, format);
            // When the device needs a larger buffer, the period becomes a quarter of it in
            // samples, which is half of it in bytes, so the buffer still holds two periods.
            periodSize = bufferSize / 4;
        }
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDING_RATE, AudioFormat.CHANNEL_CONFIGURATION_MONO, format, bufferSize);
            audioRecord.setRecordPositionUpdateListener(positionListener);
            audioRecord.setPositionNotificationPeriod(periodSize);
        } catch (Exception e) {
        }
    }

    @Override
    public void setOutputPath(String outputFile) {
        gain = Math.pow(10, MouseApplication.getInstance().getSettings().getRecordGain() * 0.05);
        outputPath = outputFile;
        state = State.READY;
    }

    @Override
    public void start() {
        if (this.state == State.READY) {
            // The format is read at each start, so a settings change applies from the next
            // recording on.
            String format = MouseApplication.getInstance().getSettings().getRecordFormat();
            if (format.equals("KEY_FORMAT_MP3")) {
                encoder = new Mp3Encoder();
            } else {
                encoder = new WavEncoder();
            }
            encoder.open(outputPath);
            // One period of 16-bit mono samples, for example 5292 * 2 = 10584 bytes;
            // AudioRecord.read needs a direct buffer.
            byteBuffer = ByteBuffer.allocateDirect(periodSize * 16 / 8 * 1);
            // 小端模式，little-endian
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.rewind();
            // A short view takes the byte order in force when it is created, so the order must be
            // set first.
            shortBuffer = byteBuffer.asShortBuffer();
            audioRecord.startRecording();
            // This first block is read while the state is not yet RECORDING, so it never reaches
            // the encoder.
            audioRecord.read(byteBuffer, byteBuffer.capacity());
            byteBuffer.rewind();
            state = State.RECORDING;
        }
    }

    @Override
    public void stop() {
        if (state == State.RECORDING) {
            audioRecord.stop();
            audioRecord.release();

            encoder.finish();

            try {
                // A new AudioRecord with the same settings replaces the released one, so prepare
                // need not run again before the next start; if it cannot be built the state
                // becomes ERROR.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                audioRecord.setRecordPositionUpdateListener(positionListener);
                audioRecord.setPositionNotificationPeriod(periodSize);
                state = State.STOPPED;
            } catch (Exception e) {
                state = State.ERROR;
            }
        }
    }

    @Override
    public State getState() {
        return state;
    }
}
