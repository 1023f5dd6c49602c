// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.CastContext): a plain
// stand-in for a Cast device. One local device is always present, so the state starts at
// NOT_CONNECTED; the route button connects it (see CastButtonFactory). State changes reach the
// listeners on the main looper.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastContext {
    private static CastContext shared;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private CastContext() {}

    public static synchronized CastContext getSharedInstance(Context context) {
        if (shared == null) shared = new CastContext();
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session == null) return CastState.NOT_CONNECTED;
        return session.isConnected() ? CastState.CONNECTED : CastState.CONNECTING;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    void notifyCastState() {
        int state = getCastState();
        main.post(() -> {
            for (CastStateListener l : listeners) l.onCastStateChanged(state);
        });
    }

    void post(Runnable action) {
        main.post(action);
    }
}
