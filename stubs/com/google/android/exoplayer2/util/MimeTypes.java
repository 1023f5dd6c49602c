// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.MimeTypes): a plain stand-in.
package com.google.android.exoplayer2.util;

public final class MimeTypes {
    public static final String APPLICATION_MP4 = "application/mp4";

    private MimeTypes() {}
}
