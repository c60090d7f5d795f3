package com.caldazo.mouse.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps one MediaPlayer. state is what the player is in now; targetState is what callers last
 * asked for, applied once asynchronous preparation finishes.
 */
public class AudioPlayManager {

    private MediaPlayer player;
    private Context context;
    private PlayHandler handler;
    private State state;
    private State targetState;
    /**
     * Percent of the duration to seek to once prepared; -1 means no seek is pending.
     */
    private int seekPercent;

    private List<WeakReference<PlayListener>> listeners;

    public interface PlayListener {

        void onProgress(int position, int length);

        void onPlaybackComplete();
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Applies a play() or pause() request made while the player was still IDLE. A prepared
            // player has not started, so a pause request needs no call on it; play() starts it.
            if (targetState == State.PLAYING) {
                player.start();
                scheduleMessage(PlayHandler.UPDATE_PROGRESS, 500L);
                state = State.PLAYING;
            } else if (targetState == State.PAUSED) {
                state = State.PAUSED;
            } else {
                targetState = State.PREPARED;
                state = State.PREPARED;
            }
            if (seekPercent >= 0) {
                int length = player.getDuration();
                // Example: 40 percent of a 180000 ms track gives 72000 ms. Multiplying before
                // dividing keeps integer precision.
                int target = seekPercent * length / 100;
                player.seekTo(target);
                seekPercent = -1;
            }
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // After completion, play() can restart the track from PREPARED.
            state = State.PREPARED;
            targetState = State.PREPARED;
            for (WeakReference<PlayListener> listener : listeners) {
                if (listener.get() != null) {
                    listener.get().onPlaybackComplete();
                }
            }
        }
    };

    public AudioPlayManager(Context context) {
        this.context = context;
        player = new MediaPlayer();
        handler = new PlayHandler(this);
        listeners = new ArrayList<>();
        state = State.IDLE;
        targetState = State.IDLE;
        seekPercent = -1;
    }

    private void scheduleMessage(int what, long delay) {
        Message message = handler.obtainMessage();
        message.what = what;
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * 更新进度会进行递归，播放停止后不再继续
     */
    private void updateProgress() {
        // Progress is reported every 500 ms only while playing. Pausing or completion ends the
        // chain, and play() starts a new one.
        if (player.isPlaying()) {
            for (WeakReference<PlayListener> listener : listeners) {
                if (listener.get() != null) {
                    listener.get().onProgress(player.getCurrentPosition(), player.getDuration());
                }
            }
            scheduleMessage(PlayHandler.UPDATE_PROGRESS, 500L);
        }
    }

    public void play() {
        if (state == State.PREPARED || state == State.PAUSED) {
            player.start();
            // An update still queued from before a pause would run a second chain beside this one.
            handler.removeMessages(PlayHandler.UPDATE_PROGRESS);
            scheduleMessage(PlayHandler.UPDATE_PROGRESS, 500L);
            targetState = State.PLAYING;
            state = State.PLAYING;
        } else if (state == State.IDLE) {
            // Only remembered here; the prepared listener starts playback.
            targetState = State.PLAYING;
        }
    }

    public void seekToPercent(int percent) {
        // The duration is unknown before preparation, so the percent is kept until onPrepared.
        if (state == State.IDLE) {
            seekPercent = percent;
        } else {
            player.seekTo(player.getDuration() * percent / 100);
        }
    }

    public void addListener(PlayListener listener) {
        this.listeners.add(new WeakReference<>(listener));
    }

    public void loadSource(String audioPath) {
        try {
            player.reset();
            state = State.IDLE;
            player.setVolume(1.0f, 1.0f);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(preparedListener);
            player.setOnCompletionListener(completionListener);
            player.setDataSource(context, Uri.parse(audioPath));
            player.prepareAsync();
            // This overwrites any earlier play() or pause() request, so call those after
            // loadSource for them to take effect.
            targetState = State.PREPARED;
        } catch (IOException ioe) {
            // On failure, state stays as it was and listeners are not told.
            ioe.printStackTrace();
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            player.pause();
            targetState = State.PAUSED;
            state = State.PAUSED;
        } else if (state == State.IDLE || state == State.PREPARED) {
            targetState = State.PAUSED;
        }
    }

    public void removeListener(PlayListener playListener) {
        for (Iterator<WeakReference<PlayListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            WeakReference<PlayListener> listener = iterator.next();
            // Matches by identity and removes only the first matching entry.
            if (listener.get() == playListener) {
                iterator.remove();
                break;
            }
        }
    }

    private enum State {
        IDLE, PREPARED, PLAYING, PAUSED
    }

    private static class PlayHandler extends Handler {

        private static final int UPDATE_PROGRESS = 1000;

        /**
         * A weak reference, so queued progress messages do not keep the manager alive.
         */
        private WeakReference<AudioPlayManager> manager;

        PlayHandler(AudioPlayManager manager) {
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    if (manager.get() != null) {
                        manager.get().updateProgress();
                    }
                    break;
            }
        }

    }

}
