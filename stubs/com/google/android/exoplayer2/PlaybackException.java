// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackException): a plain stand-in.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    /**
     * Unlike ExoPlayer's constructor, this one records no timestampMs.
     */
    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
