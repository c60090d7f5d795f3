package com.caldazo.mouse.record;

import java.nio.ByteBuffer;

/**
 * For each file: open once, write for each captured block, then finish once.
 */
public interface Encoder {

    void open(String outputFile);

    void write(ByteBuffer byteBuffer);

    void finish();
}
