// Stand-in for LibVLC (org.videolan.libvlc.Media): a plain stand-in. It reads nothing from the
// source; it describes any media as one nominal 1280x720 video track (index 0) and one 48 kHz audio
// track (index 1).
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IMedia;

import java.io.File;

public class Media implements IMedia {
    private final Uri uri;
    private final Track[] tracks = {
            new VideoTrack("h264", 1280, 720),
            new AudioTrack("mp4a", 48000)
    };

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Media(LibVLC libVLC, String path) {
        this(libVLC, Uri.fromFile(new File(path)));
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Track getTrack(int idx) {
        return idx >= 0 && idx < tracks.length ? tracks[idx] : null;
    }

    /** Nothing native to free: a player that holds this media keeps using it. */
    @Override
    public void release() {}

    @Override
    public String toString() {
        return "Media(" + uri + ")";
    }
}
