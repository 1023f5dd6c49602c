// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.MediaItem): a plain stand-in holding the
// URI and MIME type the app gives.
package com.google.android.exoplayer2;

import android.net.Uri;

/**
 * Unlike ExoPlayer's MediaItem, this stub has no equals or hashCode, so two items built from the
 * same URI compare unequal.
 */
public final class MediaItem {
    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;

        LocalConfiguration(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    /** Null when the item was built without a URI. */
    public final LocalConfiguration localConfiguration;

    private MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public static final class Builder {
        private String uri;
        private String mimeType;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri == null ? null : new LocalConfiguration(Uri.parse(uri), mimeType));
        }
    }

    @Override
    public String toString() {
        return "MediaItem(" + (localConfiguration == null ? "" : localConfiguration.uri) + ")";
    }
}
