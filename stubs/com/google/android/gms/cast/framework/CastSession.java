// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.CastSession): a
// plain stand-in for a session with the one local device.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    boolean connected;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {}

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return !connected;
    }

    /** Null while the session is still connecting. */
    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
