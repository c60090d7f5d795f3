/*
 * Recorder contract: set up, given a file, started and stopped, with progress reported as a State.
 */
package com.caldazo.mouse.record;

public interface RecorderBase {

    void setOutputPath(String outputFile);

    void prepare();

    void start();

    void stop();

    State getState();

    enum State {
        IDLE,
        READY,
        RECORDING,
        STOPPED,
        ERROR
    }
}
