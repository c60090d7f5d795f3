/*
 * Encodes 16-bit PCM blocks into an MP3 file through the static LameUtil calls. open sets up
 * LameUtil and the output stream. Each write turns one block into shorts and appends whatever MP3
 * bytes come back, and finish flushes the rest and closes both.
 */
package com.caldazo.mouse.record;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class Mp3Encoder implements Encoder {

    private FileOutputStream outputStream;
    /**
     * Sized anew by each write; finish reuses the last one for the flush output.
     */
    private byte[] mp3Buffer;

    @Override
    public void finish() {
        // A call that ends before the first period has encoded nothing, so there is no buffer yet.
        if (mp3Buffer == null) {
            mp3Buffer = new byte[7200];
        }
        // Returns the count of bytes still held back by the encoder; zero or less means there is
        // nothing to append.
        int outputSize = LameUtil.flush(mp3Buffer);
        try {
            if (outputSize > 0) {
                outputStream.write(mp3Buffer, 0, outputSize);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream and LameUtil sits in finally, so both happen even when the last
            // write fails.
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            LameUtil.close();
        }
    }

    @Override
    public void open(String outputFile) {
        // Must run before write or finish is called on this encoder.
        LameUtil.init(44100, 1, 44100, 32, 5);
        try {
            outputStream = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
        }
    }

    @Override
    public void write(ByteBuffer byteBuffer) {
        byteBuffer.rewind();
        // The short view uses the ByteBuffer's byte order, which Recorder sets to little-endian.
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        short[] shorts = new short[shortBuffer.capacity()];
        shortBuffer.get(shorts, 0, shorts.length);

        // 7200 + (1.25 * shorts.length)
        int estimatedSize = (int) (7200 + shorts.length * 1.25);
        // For 5292 samples this gives 7200 + 6615 = 13815 bytes.
        mp3Buffer = new byte[estimatedSize];

        // The same array is passed for both sample arguments.
        int outputSize = LameUtil.encode(shorts, shorts, shorts.length, mp3Buffer);

        if (outputSize > 0) {
            try {
                outputStream.write(mp3Buffer, 0, outputSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
