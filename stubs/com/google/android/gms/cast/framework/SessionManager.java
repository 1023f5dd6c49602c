// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.SessionManager): a
// plain stand-in holding at most one session with the one local device.
package com.google.android.gms.cast.framework;

public class SessionManager {
    private final CastContext castContext;
    private CastSession session;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    /** Null until the route button has connected the device. */
    public CastSession getCurrentCastSession() {
        return session;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (session == null) return;
        session = null;
        castContext.notifyCastState();
    }

    /** What choosing the device from the route button does: connects it, or ends its session. */
    void toggleSession() {
        if (session != null) {
            endCurrentSession(true);
            return;
        }
        CastSession connecting = new CastSession();
        session = connecting;
        castContext.notifyCastState();
        castContext.post(() -> {
            if (session != connecting) return;
            connecting.connected = true;
            castContext.notifyCastState();
        });
    }
}
