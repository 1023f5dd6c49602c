// Stand-in for LibVLC (org.videolan.libvlc.LibVLC): a plain stand-in; the real library loads native
// code that the JVM can't, so nothing here decodes media.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
    public LibVLC(Context context) {
        this(context, null);
    }

    public LibVLC(Context context, List<String> options) {}

    /** Nothing is fetched, so the agent is not used. */
    public void setUserAgent(String name, String http) {}

    /** Nothing native is held, so there is nothing to free. */
    public void release() {}
}
