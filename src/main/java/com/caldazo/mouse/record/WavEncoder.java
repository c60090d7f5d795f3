/*
 * Writes raw PCM blocks into a WAV file. open writes a 44-byte header with both size fields zero,
 * and each write appends one block. finish then goes back and fills in the sizes.
 */
package com.caldazo.mouse.record;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class WavEncoder implements Encoder {

    /**
     * Bytes of sample data appended so far; finish uses it for both size fields.
     */
    private int dataLength;

    private RandomAccessFile file;

    @Override
    public void finish() {
        try {
            file.seek(4);
            // The RIFF size counts everything after its own field, which is 36 more header bytes
            // plus the data; for example, 105840 data bytes gives 105876.
            file.writeInt(Integer.reverseBytes(36 + dataLength));
            file.seek(40);
            file.writeInt(Integer.reverseBytes(dataLength));
        } catch (IOException e) {
        } finally {
            try {
                file.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void open(String outputFile) {
        dataLength = 0;
        try {
            file = new RandomAccessFile(outputFile, "rw");
            file.setLength(0); // Truncate an existing file
            file.writeBytes("RIFF");
            file.writeInt(0); // Final file size not known yet, write 0
            file.writeBytes("WAVE");
            file.writeBytes("fmt ");
            // RandomAccessFile writes big-endian, so each number is byte-reversed into the
            // little-endian order WAV uses; the zero placeholders need no reversal.
            file.writeInt(Integer.reverseBytes(16)); // 本块(chunk)的长度，编码是pcm所以一直为16
            file.writeShort(Short.reverseBytes((short) 1)); // 是否采用PCM编码
            file.writeShort(Short.reverseBytes((short) 1)); // Number of channels
            file.writeInt(Integer.reverseBytes(44100)); // Sample rate
            file.writeInt(Integer.reverseBytes(1 * 16 * 44100 / 8)); // Byte rate, SampleRate*NumberOfChannels*BitsPerSample/8
            file.writeShort(Short.reverseBytes((short) (1 * 16 / 8))); // Block align, NumberOfChannels*BitsPerSample/8
            file.writeShort(Short.reverseBytes((short) 16)); // Bits per sample
            file.writeBytes("data");
            file.writeInt(0); // Data chunk size not known yet, write 0
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(ByteBuffer byteBuffer) {
        try {
            byteBuffer.rewind();
            // The file channel shares the file pointer, so after open the data starts right after
            // the 44-byte header and each block follows the last.
            file.getChannel().write(byteBuffer);
            // Adds the whole capacity, which equals the bytes written when the limit equals the
            // capacity, as with Recorder's blocks.
            dataLength += byteBuffer.capacity();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
