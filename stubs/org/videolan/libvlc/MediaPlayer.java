// Stand-in for LibVLC (org.videolan.libvlc.MediaPlayer): a plain stand-in player. It fetches and
// decodes nothing: play() reports Buffering, Playing and LengthChanged, then TimeChanged every
// 500 ms while the clock runs, and EndReached at the end of a fixed 60-minute length; pause, stop
// and errors are reported as events too, all on the main looper. An error is reported for a media
// whose URI has no scheme, and for an http(s) media on this machine (the stand-in server) that is not
// answered with success (checked once, when it is opened); other hosts are not called. Tracks: one video track (id 0), one audio track (id 1) and the
// subtitle tracks "Disable" (id -1) plus those added with addSlave.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int LengthChanged = 0x111;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL
    }

    private static final long LENGTH_MS = 60 * 60 * 1000L;
    private static final long TICK_MS = 500;
    private static final int SLAVE_SUBTITLE = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final IVLCVout vout = () -> this.viewsAttached;
    private final List<TrackDescription> spuTracks = new ArrayList<>();
    private EventListener listener;
    private IMedia media;
    /** The media being opened: its URL is checked before it plays. */
    private IMedia opening;
    private boolean checked;
    private boolean opened;
    private boolean playing;
    private boolean released;
    private boolean viewsAttached;
    private long timeMs;
    private long timeAt;
    private ScaleType scale = ScaleType.SURFACE_BEST_FIT;
    private int audioTrack = 1;
    private int videoTrack = 0;
    private int spuTrack = -1;

    public MediaPlayer(LibVLC libVLC) {
        resetSpuTracks();
    }

    private void emit(int type) {
        main.post(() -> {
            if (listener != null) listener.onEvent(new Event(type));
        });
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(IMedia media) {
        if (this.media == media) return;
        if (playing) emit(Event.Stopped);
        halt();
        this.media = media;
        timeMs = 0;
        opened = false;
        checked = false;
        resetSpuTracks();
    }

    public IMedia getMedia() {
        return media;
    }

    private synchronized void resetSpuTracks() {
        spuTracks.clear();
        spuTracks.add(new TrackDescription(-1, "Disable"));
        spuTrack = -1;
    }

    public void play() {
        if (released || media == null || playing) return;
        Uri uri = media.getUri();
        if (uri == null || uri.getScheme() == null) {
            emit(Event.EncounteredError);
            return;
        }
        if (!opened && !checked && uri.getScheme().startsWith("http")
                && ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()))) {
            IMedia checking = opening = media;
            emit(Event.Buffering);
            new Thread(() -> {
                boolean served = served(uri);
                main.post(() -> {
                    if (opening != checking || this.media != checking || released) return;
                    opening = null;
                    checked = served;
                    if (served) play();
                    else if (listener != null) listener.onEvent(new Event(Event.EncounteredError));
                });
            }, "libvlc open").start();
            return;
        }
        if (timeMs >= LENGTH_MS) timeMs = 0;
        playing = true;
        timeAt = SystemClock.elapsedRealtime();
        emit(Event.Buffering);
        emit(Event.Playing);
        if (!opened) {
            opened = true;
            emit(Event.LengthChanged);
        }
        main.removeCallbacks(tick);
        main.post(tick);
    }

    /** Whether the server answers the stream's URL with success, as the real player needs to open it. */
    private static boolean served(Uri uri) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(uri.toString()).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try {
                return c.getResponseCode() < 400;
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException | RuntimeException e) {
            return false;
        }
    }

    private void tick() {
        if (!playing) return;
        if (getTime() >= LENGTH_MS) {
            halt();
            timeMs = LENGTH_MS;
            emit(Event.EndReached);
            return;
        }
        emit(Event.TimeChanged);
        main.postDelayed(tick, TICK_MS);
    }

    /** Stops the clock, keeping the time reached. */
    private void halt() {
        opening = null;
        timeMs = Math.max(0, getTime());
        playing = false;
        main.removeCallbacks(tick);
    }

    public void pause() {
        opening = null;
        if (!playing) return;
        halt();
        emit(Event.Paused);
    }

    public void stop() {
        if (media == null || released) return;
        halt();
        timeMs = 0;
        emit(Event.Stopped);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        if (media == null) return -1;
        if (!playing) return timeMs;
        return Math.min(LENGTH_MS, timeMs + SystemClock.elapsedRealtime() - timeAt);
    }

    public void setTime(long time) {
        if (media == null) return;
        timeMs = Math.max(0, Math.min(LENGTH_MS, time));
        timeAt = SystemClock.elapsedRealtime();
        emit(Event.TimeChanged);
    }

    public long getLength() {
        if (media == null) return -1;
        return opened ? LENGTH_MS : 0;
    }

    public float getPosition() {
        long length = getLength();
        return length > 0 ? (float) getTime() / length : -1f;
    }

    public void release() {
        released = true;
        halt();
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    /** The second argument is a DisplayManager in the library; the app passes null. */
    public void attachViews(VLCVideoLayout surfaceFrame, Object displayManager, boolean enableSubtitles,
                            boolean useTextureView) {
        viewsAttached = true;
    }

    public void detachViews() {
        viewsAttached = false;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** Null until the media has been opened by play(), as the track lists are. */
    public IMedia.VideoTrack getCurrentVideoTrack() {
        if (!opened || videoTrack == -1) return null;
        IMedia.Track track = media.getTrack(0);
        return track instanceof IMedia.VideoTrack ? (IMedia.VideoTrack) track : null;
    }

    public TrackDescription[] getAudioTracks() {
        return opened ? new TrackDescription[]{new TrackDescription(1, "Track 1")} : null;
    }

    public TrackDescription[] getVideoTracks() {
        return opened ? new TrackDescription[]{new TrackDescription(0, "Track 1")} : null;
    }

    public synchronized TrackDescription[] getSpuTracks() {
        return opened ? spuTracks.toArray(new TrackDescription[0]) : null;
    }

    public boolean setAudioTrack(int index) {
        if (index != 1 && index != -1) return false;
        audioTrack = index;
        return true;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public boolean setVideoTrack(int index) {
        if (index != 0 && index != -1) return false;
        videoTrack = index;
        return true;
    }

    public int getVideoTrack() {
        return videoTrack;
    }

    public synchronized boolean setSpuTrack(int index) {
        for (TrackDescription t : spuTracks) {
            if (t.id == index) {
                spuTrack = index;
                return true;
            }
        }
        return false;
    }

    public synchronized int getSpuTrack() {
        return spuTrack;
    }

    /** A subtitle slave becomes a subtitle track named after its file (the app adds them off the main thread). */
    public synchronized boolean addSlave(int type, Uri uri, boolean select) {
        if (type != SLAVE_SUBTITLE || uri == null) return false;
        int id = Math.max(2, spuTracks.get(spuTracks.size() - 1).id + 1);
        spuTracks.add(new TrackDescription(id, uri.getLastPathSegment()));
        if (select) spuTrack = id;
        return true;
    }

    public void setVideoScale(ScaleType type) {
        scale = type;
    }

    public ScaleType getVideoScale() {
        return scale;
    }
}
