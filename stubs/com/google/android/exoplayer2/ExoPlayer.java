// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayer): a plain stand-in renderer.
// It fetches and decodes nothing: it accepts a media item, reports STATE_BUFFERING then STATE_READY
// (and isPlaying once playWhenReady is set) to its listeners on the main looper, and keeps the
// position (advancing with the clock while playing), a fixed 60-minute duration, the volume and the
// play state. An item without a URI ends in onPlayerError.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The builder ignores its context, and here build() may be called again for another player, while
 * the library's builder throws on a second call.
 */
public interface ExoPlayer extends Player {

    final class Builder {
        public Builder(Context context) {}

        public ExoPlayer build() {
            return new StandInExoPlayer();
        }
    }
}

final class StandInExoPlayer implements ExoPlayer {
    private static final long DURATION_MS = 60 * 60 * 1000L;
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** Nothing is decoded, so a ready video reports this nominal size. */
    private static final VideoSize NOMINAL_SIZE = new VideoSize(1280, 720);

    /**
     * Events always go to the main looper here; ExoPlayer uses the application looper, which is
     * the building thread's looper when it has one.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem item;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private long positionMs;
    private long positionAt = SystemClock.elapsedRealtime();
    private float volume = 1f;
    /** Counts loads, so that the READY step of an older load is dropped. */
    private int loads;

    @Override public void addListener(Player.Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override public void setMediaItem(MediaItem mediaItem) {
        item = mediaItem;
        seekTo(0);
        if (state != STATE_IDLE) load();
    }

    @Override public MediaItem getCurrentMediaItem() {
        return item;
    }

    @Override public void removeMediaItem(int index) {
        if (index != 0 || item == null) return;
        item = null;
        loads++;
        change(STATE_ENDED, playWhenReady);
    }

    @Override public void prepare() {
        if (state == STATE_IDLE) load();
    }

    private void load() {
        if (released) return;
        final int load = ++loads;
        if (item == null) {
            change(STATE_ENDED, playWhenReady);
            return;
        }
        if (item.localConfiguration == null || item.localConfiguration.uri.toString().isEmpty()) {
            change(STATE_IDLE, playWhenReady);
            PlaybackException error = new PlaybackException("Source has no URI", null,
                    PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            main.post(() -> {
                for (Player.Listener l : listeners) l.onPlayerError(error);
            });
            return;
        }
        change(STATE_BUFFERING, playWhenReady);
        main.post(() -> {
            if (load == loads) change(STATE_READY, playWhenReady);
        });
    }

    /** Applies a new state at once and tells the listeners on the main looper. */
    private void change(int newState, boolean newPlayWhenReady) {
        boolean wasPlaying = isPlaying();
        boolean pwrChanged = newPlayWhenReady != playWhenReady;
        boolean stateChanged = newState != state;
        positionMs = getCurrentPosition();
        positionAt = SystemClock.elapsedRealtime();
        state = newState;
        playWhenReady = newPlayWhenReady;
        boolean playing = isPlaying();
        if (!pwrChanged && !stateChanged) return;
        main.post(() -> {
            for (Player.Listener l : listeners) {
                if (pwrChanged) {
                    l.onPlayWhenReadyChanged(newPlayWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
                }
                l.onPlayerStateChanged(newPlayWhenReady, newState);
                if (playing != wasPlaying) l.onIsPlayingChanged(playing);
            }
        });
    }

    @Override public void setPlayWhenReady(boolean playWhenReady) {
        change(state, playWhenReady);
    }

    @Override public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override public void pause() {
        setPlayWhenReady(false);
    }

    @Override public boolean isPlaying() {
        // Unlike ExoPlayer, which also requires no playback suppression, this is true whenever the
        // player is ready and set to play.
        return playWhenReady && state == STATE_READY;
    }

    @Override public int getPlaybackState() {
        return state;
    }

    @Override public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(DURATION_MS, positionMs));
        positionAt = SystemClock.elapsedRealtime();
    }

    @Override public long getCurrentPosition() {
        if (!isPlaying()) return positionMs;
        // Position stops at the duration while the state stays READY and isPlaying stays true; a
        // real player moves to STATE_ENDED at the end.
        return Math.min(DURATION_MS, positionMs + SystemClock.elapsedRealtime() - positionAt);
    }

    @Override public long getDuration() {
        return item == null || state == STATE_IDLE ? TIME_UNSET : DURATION_MS;
    }

    @Override public VideoSize getVideoSize() {
        return state == STATE_READY ? NOMINAL_SIZE : VideoSize.UNKNOWN;
    }

    @Override public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override public float getVolume() {
        return volume;
    }

    @Override public void release() {
        released = true;
        loads++;
        main.removeCallbacksAndMessages(null);
        listeners.clear();
        change(STATE_IDLE, playWhenReady);
    }
}
