/*
 * Plays one recording and keeps the play button, seek bar and time labels in step with it. bind
 * stores the model, wires the button and seek bar, takes the application-wide AudioPlayManager,
 * loads the recording's file and registers playListener. onUnbind removes that listener and pauses
 * if still playing, so bind must run before onUnbind. The play button switches between play and
 * pause and swaps its icon. The seek bar seeks by percentage when a drag ends, and the player's
 * progress callbacks drive the seek bar and labels in the other direction.
 */
package com.caldazo.mouse.presenter;

import android.view.View;
import android.widget.SeekBar;

import com.caldazo.mouse.AppResources.DrawableRes;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.manager.AudioPlayManager;
import com.caldazo.mouse.model.Model;

/**
 * 录音文件播放的UI显示逻辑。
 * 主要负责播放录音，显示播放进度等。
 */
public class AudioPlayPresenter extends BasePresenter {

    private Model model;

    /**
     * The shared player comes from the application and is assigned in bind, so it is null until
     * then.
     */
    private AudioPlayManager player;
    /**
     * Set by the play button and cleared on completion; onUnbind uses it to decide whether to
     * pause, and clears it.
     */
    private boolean playing = false;

    @Override
    protected void onUnbind() {
        // The listener is removed first so that progress callbacks from the shared player stop
        // reaching these views once the presenter is unbound.
        player.removeListener(playListener);
        if (playing) {
            player.pause();
            playing = false;
        }
    }

    /**
     * 播放暂停按钮的点击监听器
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (playing) { // 如果正在播放，则进行暂停
                player.pause();
                playing = false;
                query.id(ViewIds.play)
                        .imageRes(DrawableRes.icon_play);

            } else { // 否则进行播放
                player.play();
                playing = true;
                query.id(ViewIds.play)
                        .imageRes(DrawableRes.icon_pause);
            }
        }
    };

    /**
     * 进度条拖动的监听器
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 调整播放进度
            player.seekToPercent(seekBar.getProgress());
            // The time label is derived from the percentage. For example, duration 200 at progress
            // 25 gives 200 * 25 / 100 = 50. Multiplying before the integer division keeps the
            // result from truncating to zero.
            query.id(ViewIds.progress_time)
                    .text(TimeUtils.formatDuration(model.recorderInfo.duration * seekBar.getProgress() / 100));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }
    };

    /**
     * 进度改变时的监听器
     */
    AudioPlayManager.PlayListener playListener = new AudioPlayManager.PlayListener() {
        // The player position is turned into the percentage the seek bar shows. For example,
        // current 30 of max 120 gives 30 * 100 / 120 = 25. Both time labels are refreshed on every
        // call.
        @Override
        public void onProgress(int current, int max) {
            // 进度条和显示更新
            query.id(ViewIds.seekbar).progress(current * 100 / max);
            query.id(ViewIds.progress_time).text(TimeUtils.formatDuration(current));
            query.id(ViewIds.total_time).text(TimeUtils.formatDuration(max));
        }

        @Override
        public void onPlaybackComplete() {
            // 播放结束，标记播放状态
            query.id(ViewIds.play).imageRes(DrawableRes.icon_play);
            playing = false;
        }
    };

    /**
     * 初始化点击监听器，同时加载播放源，设置进度改变的监听器。
     */
    @Override
    protected void bind(Model model) {
        this.model = model;

        query.id(ViewIds.play).clicked(playClickListener);
        query.id(ViewIds.total_time).text(
                TimeUtils.formatDuration(model.recorderInfo.duration));
        query.id(ViewIds.progress_time).text(TimeUtils.formatDuration(0));
        query.id(ViewIds.seekbar).getSeekBar()
                .setOnSeekBarChangeListener(seekBarListener);

        player = MouseApplication.getInstance().getAudioPlayManager();

        // 每次加载都要重新进行资源的加载
        player.loadSource(model.recorderInfo.filePath);
        player.addListener(playListener);
    }

}
