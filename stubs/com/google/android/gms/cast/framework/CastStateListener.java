// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.CastStateListener):
// a plain stand-in.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
