// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.media
// .RemoteMediaClient): a plain stand-in for the one local device's player. load() records the
// media and its start, reports it playing (with autoplay) and tells the callbacks on the main looper.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    public abstract static class Callback {
        public void onStatusUpdated() {}
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private MediaInfo mediaInfo;
    private long startPosition;
    private boolean playing;

    public RemoteMediaClient() {}

    public void load(MediaLoadRequestData loadRequestData) {
        mediaInfo = loadRequestData.getMediaInfo();
        startPosition = loadRequestData.getCurrentTime();
        playing = mediaInfo != null && Boolean.TRUE.equals(loadRequestData.getAutoplay());
        notifyStatus();
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** The position, in ms, the last load asked to start at. */
    public long getApproximateStreamPosition() {
        return startPosition;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void togglePlayback() {
        if (mediaInfo == null) return;
        playing = !playing;
        notifyStatus();
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void notifyStatus() {
        main.post(() -> {
            for (Callback c : callbacks) c.onStatusUpdated();
        });
    }
}
