// Stand-in for LibVLC (org.videolan.libvlc.interfaces.IMedia): a plain stand-in with the track
// types the app reads.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

public interface IMedia {
    /**
     * Holds only the type and codec; the library's Track also carries id, bitrate, language and
     * description, and its Type also defines Unknown.
     */
    abstract class Track {
        public static class Type {
            public static final int Audio = 0;
            public static final int Video = 1;
            public static final int Text = 2;
        }

        public final int type;
        public final String originalCodec;

        protected Track(int type, String originalCodec) {
            this.type = type;
            this.originalCodec = originalCodec;
        }
    }

    class AudioTrack extends Track {
        public final int rate;

        public AudioTrack(String codec, int rate) {
            super(Type.Audio, codec);
            this.rate = rate;
        }
    }

    class VideoTrack extends Track {
        public final int width;
        public final int height;

        public VideoTrack(String codec, int width, int height) {
            super(Type.Video, codec);
            this.width = width;
            this.height = height;
        }
    }

    class SubtitleTrack extends Track {
        public final String encoding;

        public SubtitleTrack(String codec, String encoding) {
            super(Type.Text, codec);
            this.encoding = encoding;
        }
    }

    Uri getUri();

    /** The track at that index, or null. */
    Track getTrack(int idx);

    void release();
}
